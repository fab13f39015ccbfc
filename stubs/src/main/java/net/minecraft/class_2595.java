package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's ChestBlockEntity: a block entity with 27 slots. */
public class class_2595 extends class_2586 implements class_1263 {
    private final List<class_1799> stacks = class_1263.emptySlots(27);

    @Override
    public List<class_1799> stacks() {
        return stacks;
    }
}
