/*
 * The max count comes from the item, not from the stack's own components as in Minecraft.
 */
package net.minecraft;

import java.util.Objects;

/** Stand-in for Minecraft's ItemStack: a count of an item, with its components. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final class_9323 components;

    /** Host: a stack with the item's default components. */
    public class_1799(class_1792 item, int count) {
        this(item, count, item == null ? null : item.method_57347());
    }

    /** Host: a stack with its own components. */
    public class_1799(class_1792 item, int count, class_9323 components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7914() {
        return item.maxCount;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    /**
     * The copy shares this stack's components, where Minecraft's copy copies them.
     */
    public class_1799 method_7972() {
        return new class_1799(item, count, components);
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(item.toString());
    }

    public class_9323 method_57353() {
        return components;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.item == b.item && Objects.equals(a.components, b.components);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
