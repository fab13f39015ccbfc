/*
 * Moves items from a player's main inventory into a container, grouping stacks by item plus
 * components so that variants with different data count as different kinds. snapshotPlayerStacks
 * totals the player's stack counts per key, and quickStackInto uses such a map as a filter: only
 * stacks whose key is in it may move. Unless empty-slot filling is allowed, a stack moves only if
 * the container already holds a stack with the same key. Each eligible stack first tops up
 * matching container stacks, then fills empty slots, and finally the player's slot is shrunk or
 * cleared by the amount placed.
 */
package sh.redkey.refiller.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_9323;

public class InvUtil {
    /**
     * Grouping key for stacks: two keys are equal when they hold the same item object and equal
     * components, so stack count plays no part.
     */
    public static class StackKey {
        public final class_1792 item;
        public final class_9323 components;

        public StackKey(class_1799 stack) {
            this.item = stack.method_7909();
            this.components = stack.method_57353();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof StackKey sk)) return false;
            // Items are compared by reference, not with equals.
            if (this.item != sk.item) return false;
            return this.components.equals(sk.components);
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, so equal keys always share a hash.
            int result = item.hashCode();
            result = 31 * result + components.hashCode();
            return result;
        }
    }

    /**
     * Returns the total count per key over the scanned slots; for example, slots holding 64 and 10
     * of the same item with equal components give one entry of 74. Empty slots are skipped, so an
     * empty inventory yields an empty map.
     */
    public static Map<StackKey, Integer> snapshotPlayerStacks(class_1657 player, boolean ignoreHotbar) {
        Map<StackKey, Integer> counts = new HashMap<>();
        class_1661 inv = player.method_31548();
        // Slots 0-8 are the hotbar
        int start = ignoreHotbar ? 9 : 0;

        System.out.println("    [Refiller SERVER] === SNAPSHOTTING INVENTORY ===");
        System.out.println("    [Refiller SERVER] Total slots: " + inv.method_5439() + ", Starting at slot: " + start + " (ignoreHotbar=" + ignoreHotbar + ")");

        // Scans every slot the inventory reports, not just the first 36.
        for (int i = start; i < inv.method_5439(); i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_7960()) continue;
            StackKey key = new StackKey(s);
            counts.put(key, counts.getOrDefault(key, 0) + s.method_7947());
            System.out.println("    [Refiller SERVER] Slot " + i + ": " + s.method_7909() + " x" + s.method_7947() + " (components: " + s.method_57353() + ")");
        }

        System.out.println("    [Refiller SERVER] === END SNAPSHOT === Total unique items: " + counts.size());
        return counts;
    }

    /**
     * Returns true if at least one item was placed in the container. Only the keys of playerCounts
     * are read, never its counts.
     */
    public static boolean quickStackInto(class_1657 player, class_1263 chest,
                                         Map<StackKey, Integer> playerCounts,
                                         boolean allowEmpty, boolean ignoreHotbar) {
        boolean movedAnything = false;

        // Build allowed set from chest contents
        Set<StackKey> allowed = new HashSet<>();
        // When allowEmpty is true this set stays empty and is never consulted, because each later
        // check on it is guarded by allowEmpty.
        if (!allowEmpty) {
            System.out.println("    [Refiller] Scanning chest for existing items (allowEmpty=false)...");
            for (int i = 0; i < chest.method_5439(); i++) {
                class_1799 s = chest.method_5438(i);
                if (s.method_7960()) continue;
                StackKey key = new StackKey(s);
                allowed.add(key);
                System.out.println("      - Chest has: " + s.method_7909() + " x" + s.method_7947());
            }
            System.out.println("    [Refiller] Chest allows " + allowed.size() + " different item types");
        }

        // Move items from player inventory
        class_1661 inv = player.method_31548();
        // Slots 0-8 are the hotbar; armor (36-39) and offhand (40) stay on the player
        int startSlot = ignoreHotbar ? 9 : 0;
        System.out.println("    [Refiller] Attempting to move items from player inventory (starting at slot " + startSlot + ", ignoreHotbar=" + ignoreHotbar + ")...");
        for (int i = startSlot; i < 36; i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_7960()) continue;
            StackKey key = new StackKey(s);
            System.out.println("      [Refiller] Checking slot " + i + ": " + s.method_7909() + " x" + s.method_7947());

            if (!playerCounts.containsKey(key)) {
                System.out.println("        -> Not in snapshot (should not happen)");
                continue;
            }
            if (!allowEmpty && !allowed.contains(key)) {
                System.out.println("        -> Chest doesn't contain this item (allowEmpty=false)");
                continue;
            }

            System.out.println("        -> Item is eligible for transfer");

            // toMove holds what is still unplaced; s keeps its full count until both passes
            // finish.
            int toMove = s.method_7947();

            // Move to existing stacks in chest first
            for (int slot = 0; slot < chest.method_5439() && toMove > 0; slot++) {
                class_1799 ci = chest.method_5438(slot);
                if (ci.method_7960()) continue;
                // Only stacks that match both item and components receive items, and a full stack
                // gives can = 0. Example: a chest stack of 60 with a maximum of 64 and toMove 10
                // gives can 4, leaving toMove 6.
                if (class_1799.method_31577(s, ci)) {
                    int max = ci.method_7914();
                    int can = Math.min(max - ci.method_7947(), toMove);
                    if (can > 0) {
                        ci.method_7933(can);
                        toMove -= can;
                        movedAnything = true;
                    }
                }
            }

            // Move to empty slots in chest
            if (toMove > 0 && (allowEmpty || allowed.contains(key))) {
                for (int slot = 0; slot < chest.method_5439() && toMove > 0; slot++) {
                    class_1799 ci = chest.method_5438(slot);
                    // An empty slot must also accept the stack by the container's own slot check.
                    // Each placement is a copy capped at the maximum stack size, so a large
                    // leftover can spread over several empty slots.
                    if (ci.method_7960() && chest.method_5437(slot, s)) {
                        int place = Math.min(s.method_7914(), toMove);
                        class_1799 moved = s.method_7972();
                        moved.method_7939(place);
                        chest.method_5447(slot, moved);
                        toMove -= place;
                        movedAnything = true;
                    }
                }
            }

            // moved is the amount placed; for example, count 10 with 6 left gives 4, and the slot
            // keeps 6. If nothing is left, the slot is set to the empty stack, and if moved is 0
            // the slot is left alone.
            int moved = s.method_7947() - toMove;
            if (moved > 0) {
                if (toMove <= 0) {
                    inv.method_5447(i, class_1799.field_8037);
                } else {
                    s.method_7939(toMove);
                    inv.method_5447(i, s);
                }
            }
        }

        // The container is marked as changed once, after all slots, and only when something moved.
        if (movedAnything) chest.method_5431();
        return movedAnything;
    }
}
