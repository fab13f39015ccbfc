package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.class_2561;

/** Stand-in for Cloth Config's entries: a labelled value, kept within its limits, with its default and tooltip. */
public class AbstractConfigListEntry<T> {
    /** Host: what the screen shows. */
    public final class_2561 label;
    public T value;
    public T defaultValue;
    public class_2561[] tooltip;
    Consumer<T> saveConsumer = saved -> { };
    private final UnaryOperator<T> limit;

    AbstractConfigListEntry(class_2561 label, T value, UnaryOperator<T> limit) {
        this.label = label;
        this.limit = limit;
        this.value = limit.apply(value);
    }

    /** Host: the user changes the value. */
    @SuppressWarnings("unchecked")
    public void set(Object value) {
        this.value = limit.apply((T) value);
    }
}
