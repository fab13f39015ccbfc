package net.minecraft;

/** Stand-in for Minecraft's Formatting: GRAY, YELLOW, BOLD, DARK_GRAY, AQUA. */
public enum class_124 { field_1080, field_1054, field_1067, field_1063, field_1075 }
