package net.minecraft;

/** Stand-in for Minecraft's PlayerScreenHandler: the player's own inventory slots. */
public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(null, inventory);
    }
}
