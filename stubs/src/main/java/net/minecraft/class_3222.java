package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerEntity: a player on the server. */
public class class_3222 extends class_1657 {
    /** Host: a player standing at pos in that world. */
    public class_3222(String name, class_3218 world, class_2338 pos) {
        super(name, world, pos);
    }
}
