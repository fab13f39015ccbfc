package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Stand-in for Cloth Config's settings screen: its categories, and the Save button. */
public class ClothConfigScreen extends class_437 {
    /** Host: the screen it goes back to, and its categories. */
    public final class_437 parent;
    public final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    ClothConfigScreen(class_437 parent, class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    /** Host: the user sets the entry whose label has that translation key. */
    public void set(String labelKey, Object value) {
        categories.stream().flatMap(category -> category.entries.stream())
                .filter(entry -> entry.label.content.equals(labelKey)).findFirst().orElseThrow().set(value);
    }

    /** Host: Save: every entry hands its value to its save consumer, then the saving runnable runs. */
    public void save() {
        categories.forEach(category -> category.entries.forEach(ClothConfigScreen::save));
        savingRunnable.run();
    }

    private static <T> void save(AbstractConfigListEntry<T> entry) {
        entry.saveConsumer.accept(entry.value);
    }
}
