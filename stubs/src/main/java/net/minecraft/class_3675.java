package net.minecraft;

/** Stand-in for Minecraft's InputUtil; its Type KEYSYM. */
public class class_3675 {
    public enum class_307 { field_1668 }
}
