package net.minecraft;

/** Stand-in for Minecraft's InventoryScreen: the player's own inventory. */
public class class_490 extends class_465<class_1723> {
    public class_490(class_1657 player) {
        super(player.field_7498, player.method_31548(), class_2561.method_43470("Inventory"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }
}
