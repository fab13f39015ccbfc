package net.minecraft;

/** Stand-in for Minecraft's ShulkerBoxScreen: a shulker box's screen. */
public class class_495 extends class_465<class_1703> {
    public class_495(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
