package net.minecraft;

/** Stand-in for Minecraft's GenericContainerScreen: a chest's screen. */
public class class_476 extends class_465<class_1703> {
    public class_476(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
