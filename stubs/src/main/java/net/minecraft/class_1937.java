package net.minecraft;

/** Stand-in for Minecraft's World, the type an entity's world has. */
public class class_1937 {
}
