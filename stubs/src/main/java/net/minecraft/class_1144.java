package net.minecraft;

/** Stand-in for Minecraft's SoundManager: counts the button clicks it played. */
public class class_1144 {
    public int clicks;
}
