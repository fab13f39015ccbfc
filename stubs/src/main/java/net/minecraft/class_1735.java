package net.minecraft;

/** Stand-in for Minecraft's Slot: one slot of an inventory, placed inside a screen. */
public class class_1735 {
    public final class_1263 field_7871;
    /** Host: the slot's index in its inventory, and its position inside the screen. */
    public final int index;
    public final int x;
    public final int y;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }
}
