package net.minecraft;

/** Stand-in for Minecraft's PacketByteBuf: the buffer a payload is written to. */
public class class_2540 {
}
