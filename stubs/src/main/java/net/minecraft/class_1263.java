package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Minecraft's Inventory: numbered slots of item stacks, kept in a list. */
public interface class_1263 {
    /** Host: the slots. */
    List<class_1799> stacks();

    /** Host: a list of that many empty slots. */
    static List<class_1799> emptySlots(int size) {
        return new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
    }

    default int method_5439() {
        return stacks().size();
    }

    default class_1799 method_5438(int slot) {
        return stacks().get(slot);
    }

    default void method_5447(int slot, class_1799 stack) {
        stacks().set(slot, stack);
    }

    /** Whether the slot may hold the stack: any slot, unless the inventory limits it. */
    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    /** Nothing is saved to disk here, so there is nothing to mark. */
    default void method_5431() {
    }
}
