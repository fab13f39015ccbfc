package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.class_2561;

/** Stand-in for Cloth Config's entry builders: an entry's default, tooltip and save consumer. */
public class FieldBuilder<T> {
    private final AbstractConfigListEntry<T> entry;

    FieldBuilder(class_2561 label, T value, UnaryOperator<T> limit) {
        entry = new AbstractConfigListEntry<>(label, value, limit);
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        entry.defaultValue = defaultValue;
        return this;
    }

    public FieldBuilder<T> setTooltip(class_2561... tooltip) {
        entry.tooltip = tooltip;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        entry.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Returns the same entry on every call, unlike Cloth Config, which builds a new one.
     */
    public AbstractConfigListEntry<T> build() {
        return entry;
    }
}
