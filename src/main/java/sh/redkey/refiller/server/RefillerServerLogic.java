/*
 * Carries out the three player requests on the server. handleQuickStack scans block entities that
 * expose an inventory in a box around the player and deposits items matching a snapshot of the
 * player's stacks. handlePlayerSort and handleContainerSort each pick a slot range and pass it to
 * sortInventoryRange, which merges like stacks, orders them by the configured mode and writes them
 * back from the start of the range. Every handler reads RefillerConfig.get() on each call, stops
 * when enabled is false, and ends with optional sound or message feedback.
 */
package sh.redkey.refiller.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import sh.redkey.refiller.config.RefillerConfig;
import sh.redkey.refiller.util.InvUtil;

public class RefillerServerLogic {
    public static void handleQuickStack(class_1657 player) {
        System.out.println("[Refiller] handleQuickStack called for player: " + player.method_5477().getString());

        // The world check comes before the config check. The narrowed world is needed both for the
        // block-entity lookups and for playing the sound.
        if (!(player.method_73183() instanceof class_3218 world)) {
            System.out.println("[Refiller] Player not in ServerWorld, aborting");
            return;
        }

        RefillerConfig cfg = RefillerConfig.get();
        if (!cfg.enabled) {
            System.out.println("[Refiller] Mod is disabled in config");
            return;
        }

        class_2338 p = player.method_24515();
        System.out.println("[Refiller] Searching for containers around " + p);

        // Ranges are clamped to at least 1, so a configured 0 or negative value still yields an
        // extent of 1. With range 5 and rangeY 2, the extents passed below are 5, 2, 5, so both
        // horizontal axes share range.
        int rx = Math.max(1, cfg.range);
        int ry = Math.max(1, cfg.rangeY);
        System.out.println("[Refiller] Search range: " + rx + " horizontal, " + ry + " vertical");

        // Snapshot of what player currently has
        Map<InvUtil.StackKey, Integer> snap = InvUtil.snapshotPlayerStacks(player, cfg.ignoreHotbar);
        System.out.println("[Refiller] Player has " + snap.size() + " different item types in inventory (ignoreHotbar=" + cfg.ignoreHotbar + ")");
        snap.forEach((key, count) -> System.out.println("  - " + key.item + " x" + count));

        int containerCount = 0;
        int containersFound = 0;
        // Walk outwards from the player within the configured box
        for (class_2338 pos : class_2338.method_25996(p, rx, ry, rx)) {
            // Positions without a block entity, or whose block entity does not implement
            // class_1263, are skipped and not counted.
            class_2586 be = world.method_8321(pos);
            if (!(be instanceof class_1263 inv)) continue;
            containersFound++;
            System.out.println("[Refiller] Found container #" + containersFound + " at " + pos + " (" + inv.getClass().getSimpleName() + ") with " + inv.method_5439() + " slots");

            // QuickStack: move matching items into this container
            boolean moved = InvUtil.quickStackInto(player, inv, snap, cfg.allowEmptyDeposit, cfg.ignoreHotbar);
            // containersFound counts every inventory visited, while containerCount counts only
            // those where quickStackInto reported a move. All feedback below depends on
            // containerCount.
            if (moved) {
                containerCount++;
                System.out.println("[Refiller] ✓ Items moved into container #" + containersFound + " (total containers with items: " + containerCount + ")");
            } else {
                System.out.println("[Refiller] ✗ No items moved into container #" + containersFound + " (full or no matching items)");
            }
        }

        System.out.println("[Refiller] Summary: Found " + containersFound + " containers, moved items into " + containerCount + " of them");
        System.out.println("[Refiller] QuickStack complete. Sorted into " + containerCount + " container(s)");

        // Sound and message are both skipped when nothing moved. The message additionally requires
        // the player to be a class_3222.
        if (containerCount > 0 && cfg.playSound) {
            world.method_8396(null, p, class_3417.field_14823, class_3419.field_15248, 0.6f, 1.0f);
        }
        if (containerCount > 0 && cfg.showToast && player instanceof class_3222 sp) {
            sp.method_7353(class_2561.method_43470("QuickStack: sorted into " + containerCount + " container(s)"), true);
        }

        if (containerCount == 0) {
            System.out.println("[Refiller] No items moved - check if containers exist and contain matching items");
        }
    }

    public static void handlePlayerSort(class_1657 player) {
        System.out.println("[Refiller] handlePlayerSort called for player: " + player.method_5477().getString());

        RefillerConfig cfg = RefillerConfig.get();
        if (!cfg.enabled) {
            System.out.println("[Refiller] Mod is disabled in config");
            return;
        }

        class_1661 inv = player.method_31548();

        // Sort main inventory (slots 9-35), excluding hotbar (0-8)
        int startSlot = 9;
        // endSlot is exclusive, so 36 stops after slot 35. The armor and offhand slots above it
        // are left alone, as is the hotbar below 9.
        int endSlot = 36;

        System.out.println("[Refiller] Sorting player inventory from slot " + startSlot + " to " + (endSlot - 1));

        sortInventoryRange(inv, startSlot, endSlot);

        // Unlike quick stack, the sort runs even when the player is not in a class_3218; only the
        // sound depends on it.
        if (cfg.playSound && player.method_73183() instanceof class_3218 world) {
            world.method_8396(null, player.method_24515(), class_3417.field_15197,
                    class_3419.field_15248, 0.4f, 1.2f);
        }

        System.out.println("[Refiller] Player inventory sorted");
    }

    public static void handleContainerSort(class_1657 player) {
        System.out.println("[Refiller] handleContainerSort called for player: " + player.method_5477().getString());

        RefillerConfig cfg = RefillerConfig.get();
        if (!cfg.enabled) {
            System.out.println("[Refiller] Mod is disabled in config");
            return;
        }

        if (!(player instanceof class_3222 serverPlayer)) {
            System.out.println("[Refiller] Player is not a ServerPlayerEntity");
            return;
        }

        // Get the container the player is currently accessing
        var handler = serverPlayer.field_7512;
        // Comparing against field_7498 rejects the player's own handler, which the log treats as
        // no container screen being open. Only a different handler is taken as a container.
        if (handler == null || handler == serverPlayer.field_7498) {
            System.out.println("[Refiller] No container screen open");
            return;
        }

        // Find the first non-player inventory
        List<class_1735> containerSlots = new ArrayList<>();
        // A slot is kept when its inventory is any object other than the player's own inventory,
        // so slots of every other inventory in the handler land here in handler order.
        for (class_1735 slot : handler.field_7761) {
            if (slot.field_7871 != player.method_31548()) {
                containerSlots.add(slot);
            }
        }

        if (containerSlots.isEmpty()) {
            System.out.println("[Refiller] No container slots found");
            return;
        }

        // Only the first collected slot's inventory is sorted, over its full size. If the handler
        // holds more than one non-player inventory, the others are left alone.
        class_1263 containerInv = containerSlots.get(0).field_7871;
        System.out.println("[Refiller] Sorting container with " + containerInv.method_5439() + " slots");

        sortInventoryRange(containerInv, 0, containerInv.method_5439());

        if (cfg.playSound && player.method_73183() instanceof class_3218 world) {
            world.method_8396(null, player.method_24515(), class_3417.field_15197,
                    class_3419.field_15248, 0.4f, 1.2f);
        }

        System.out.println("[Refiller] Container sorted");
    }

    /**
     * Rewrites slots startSlot (inclusive) to endSlot (exclusive) of inv as a merged, sorted run
     * beginning at startSlot, with the rest of the range emptied. The sort mode is read from
     * RefillerConfig on each call.
     */
    private static void sortInventoryRange(class_1263 inv, int startSlot, int endSlot) {
        RefillerConfig cfg = RefillerConfig.get();

        // Collect all stacks in the range
        List<class_1799> items = new ArrayList<>();
        // Empty slots are dropped here, so gaps in the range close up once the stacks are written
        // back.
        for (int i = startSlot; i < endSlot; i++) {
            class_1799 stack = inv.method_5438(i);
            if (!stack.method_7960()) {
                items.add(stack.method_7972());
            }
        }

        // Compact: try to merge stacks
        List<class_1799> compacted = new ArrayList<>();
        for (class_1799 stack : items) {
            boolean merged = false;
            // Each incoming stack fills every entry that method_31577 accepts until it is used up,
            // and any remainder becomes a new entry. With a maximum of 64 and stacks of 40, 40 and
            // 10 of one item: the first 40 is added; the second fills it to 64 and leaves 16 as a
            // new entry. The third finds no room in the 64 (toAdd is 0) and tops the 16 up to 26,
            // giving 64 and 26.
            for (class_1799 existing : compacted) {
                if (class_1799.method_31577(stack, existing)) {
                    int space = existing.method_7914() - existing.method_7947();
                    int toAdd = Math.min(space, stack.method_7947());
                    existing.method_7933(toAdd);
                    stack.method_7934(toAdd);
                    if (stack.method_7947() <= 0) {
                        merged = true;
                        break;
                    }
                }
            }
            // A stack counts as merged only once its count reaches zero; a partly merged stack is
            // still appended with what is left.
            if (!merged && !stack.method_7960()) {
                compacted.add(stack.method_7972());
            }
        }

        // Sort according to config
        switch (cfg.sortMode) {
            case NAME:
                compacted.sort(Comparator
                        .comparing((class_1799 s) -> s.method_7964().getString().toLowerCase())
                        .thenComparing(s -> -s.method_7947()) // larger stacks first
                        .thenComparing(s -> s.method_57353().toString())
                );
                break;

            case CATEGORY:
                // Group by the item's default components
                compacted.sort(Comparator
                        .comparing((class_1799 s) -> s.method_7909().method_57347().toString())
                        .thenComparing(s -> s.method_7964().getString().toLowerCase())
                        .thenComparing(s -> -s.method_7947())
                );
                break;

            // Any other mode keeps the compacted order, which follows the slot order in which each
            // stack first appeared.
            default:
                break;
        }

        // Leave the range as it is when a stack would land in a slot that cannot hold it
        for (int i = 0; i < compacted.size(); i++) {
            // Runs before any slot is cleared, and checks only the slots that will receive a
            // stack; the emptied tail of the range is not checked.
            if (!inv.method_5437(startSlot + i, compacted.get(i))) return;
        }

        // Clear the range
        for (int i = startSlot; i < endSlot; i++) {
            inv.method_5447(i, class_1799.field_8037);
        }

        // Write back sorted stacks
        int slotIndex = startSlot;
        for (class_1799 stack : compacted) {
            // Compaction never yields more entries than the non-empty slots collected, so
            // compacted fits in the range and this break never cuts off a stack.
            if (slotIndex >= endSlot) break;
            inv.method_5447(slotIndex, stack.method_7972());
            slotIndex++;
        }

        // method_5431 is called once, after all writes, rather than once per slot.
        inv.method_5431();
    }
}
