package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's PlayerInventory: 41 slots, 0-8 hotbar, 9-35 main, 36-39 armor, 40 offhand. */
public class class_1661 implements class_1263 {
    private final List<class_1799> stacks = class_1263.emptySlots(41);

    @Override
    public List<class_1799> stacks() {
        return stacks;
    }
}
