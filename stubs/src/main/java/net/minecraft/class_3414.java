package net.minecraft;

/** Stand-in for Minecraft's SoundEvent: a sound that can be played. */
public final class class_3414 {
}
