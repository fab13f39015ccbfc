package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's Item: a named item whose default components hold its max stack size. */
public class class_1792 {
    private final String name;
    final int maxCount;
    private final class_9323 components;

    /** Host: a new item. */
    public class_1792(String name, int maxCount) {
        this.name = name;
        this.maxCount = maxCount;
        this.components = new class_9323(Map.of("max_stack_size", maxCount));
    }

    public class_9323 method_57347() {
        return components;
    }

    @Override
    public String toString() {
        return name;
    }
}
