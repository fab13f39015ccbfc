package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's ComponentMap: an item's data components, equal when their entries are. */
public record class_9323(Map<String, Object> components) {
}
