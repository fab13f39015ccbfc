package net.minecraft;

/** Stand-in for Minecraft's BlockEntity: the data of a block in the world. */
public class class_2586 {
}
