/*
 * Opens screens and clicks the mod's buttons and slots by screen coordinates. It checks where the
 * buttons are placed, quick stack and sort from the inventory screen, switching the sort mode,
 * container sorts, and the double click on an empty slot.
 */
package sh.redkey.refiller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_476;
import net.minecraft.class_490;
import net.minecraft.class_495;

import sh.redkey.refiller.network.RefillerPackets;

/** The game's screens are 427x240, so a 176x166 background starts at (125, 37). */
class ScreenTest extends GameTest {
    /**
     * (427 - 176) / 2 = 125.5, which rounds down to 125, and (240 - 166) / 2 = 37.
     */
    static final int X = 125;
    static final int Y = 37;
    static final class_2561 TITLE = class_2561.method_43470("Chest");

    class_4185 button(String label) {
        return game.currentScreen.method_25396().stream().map(class_4185.class::cast)
                .filter(button -> button.message.getString().equals(label)).findFirst().orElseThrow();
    }

    /**
     * Clicks 4 pixels in from the button's corner and returns whether the click was handled, which
     * the right-click test asserts.
     */
    boolean click(class_4185 button, int mouseButton) {
        return game.click(button.x + 4, button.y + 4, mouseButton);
    }

    /** A left click on the slot drawn at (x, y) of the background. */
    void clickSlot(int x, int y) {
        // The +8 moves the click inside the slot drawn at (x, y) rather than onto its corner.
        game.click(X + x + 8, Y + y + 8, 0);
    }

    @Test
    void inventoryScreenGainsQuickStackAndSortButtons() {
        class_2595 chest = chest(1, stack(DIRT, 1));
        inv.method_5447(15, stack(COBBLE, 60));
        inv.method_5447(20, stack(EGG, 3));
        inv.method_5447(25, stack(COBBLE, 10));
        inv.method_5447(30, stack(DIRT, 5));
        game.setScreen(new class_490(player));
        class_4185 quickStack = button("↓");
        class_4185 sort = button("⇅N");
        assertEquals(List.of(X + 138, Y + 5, X + 156, Y + 5), List.of(quickStack.x, quickStack.y, sort.x, sort.y));
        click(quickStack, 0);
        assertEquals("0=6 dirt", slots(chest));
        // Name order merges 60 + 10 cobblestone into stacks of 64 and 6 ahead of the eggs,
        // starting at slot 9.
        click(sort, 0);
        assertEquals("9=64 cobblestone, 10=6 cobblestone, 11=3 egg", slots(inv));
    }

    @Test
    void rightClickChangesTheSortModeAndMiddleClickSorts() throws IOException {
        inv.method_5447(9, stack(COBBLE, 5));
        inv.method_5447(10, stack(SWORD, 1));
        inv.method_5447(11, stack(EGG, 3));
        game.setScreen(new class_490(player));
        class_4185 sort = button("⇅N");
        // A right click moves NAME to CATEGORY, updates the label and tooltip, saves the mode to
        // the file and plays one click, but leaves the slots as they were.
        assertTrue(click(sort, 1));
        assertEquals("⇅C", sort.message.getString());
        assertTrue(sort.tooltip.message().getString().startsWith("Sort: Category"));
        assertTrue(Files.readString(CONFIG).contains("CATEGORY"));
        assertEquals(1, game.method_1483().clicks);
        assertEquals("9=5 cobblestone, 10=1 sword, 11=3 egg", slots(inv));
        // Category mode gives egg, sword, cobblestone, where name order would have kept
        // cobblestone first.
        assertTrue(click(sort, 2));
        assertEquals("9=3 egg, 10=1 sword, 11=5 cobblestone", slots(inv));
    }

    @Test
    void chestAndShulkerBoxScreensGainASortButtonForTheContainer() {
        for (boolean shulker : new boolean[] {false, true}) {
            class_2595 box = chest(1, stack(EGG, 2), stack(DIRT, 3), stack(EGG, 4));
            class_1703 handler = new class_1703(box, inv);
            game.setScreen(shulker ? new class_495(handler, inv, TITLE) : new class_476(handler, inv, TITLE));
            class_4185 sort = button("⇅N");
            // Both screen types place the button at (X + 162, Y + 5); sorting merges 2 + 4 eggs
            // into 6 and puts dirt first by name.
            assertEquals(List.of(X + 162, Y + 5, 9), List.of(sort.x, sort.y, sort.width));
            click(sort, 0);
            assertEquals("0=3 dirt, 1=6 egg", slots(box));
        }
        game.setScreen(new class_465<>(new class_1703(new class_2595(), inv), inv, TITLE) { });
        assertEquals(List.of(), game.currentScreen.method_25396());
    }

    @Test
    void twoQuickClicksOnTheSameEmptySlotSortItsInventory() throws InterruptedException {
        class_2595 box = chest(1, stack(EGG, 2), class_1799.field_8037, stack(DIRT, 3));
        inv.method_5447(20, stack(DIRT, 5));
        game.setScreen(new class_476(new class_1703(box, inv), inv, TITLE));
        // The box's slot 1 is empty; two quick clicks there sort only the box, leaving the
        // player's dirt in slot 20.
        clickSlot(26, 18);
        clickSlot(26, 18);
        assertEquals("0=3 dirt, 1=2 egg", slots(box));
        assertEquals("20=5 dirt", slots(inv));

        // (44, 102) is clicked twice first, so the next click on (62, 120) has no earlier click on
        // that slot to pair with.
        clickSlot(44, 102);
        clickSlot(44, 102);
        clickSlot(62, 120);
        // A 550 ms gap is too slow to count, so the second click sorts nothing; a third click
        // right after it completes the pair and sorts the player's inventory.
        Thread.sleep(550);
        clickSlot(62, 120);
        assertEquals("20=5 dirt", slots(inv));
        clickSlot(62, 120);
        assertEquals("9=5 dirt", slots(inv));

        inv.method_5447(9, class_1799.field_8037);
        inv.method_5447(20, stack(DIRT, 5));
        // After a pair has sorted, the next click starts a new pair, so one click alone changes
        // nothing.
        clickSlot(62, 120);
        assertEquals("20=5 dirt", slots(inv));
        clickSlot(62, 120);
        assertEquals("9=5 dirt", slots(inv));
    }

    @Test
    void containerSortLeavesAFurnaceWhoseSlotsCannotHoldTheSortedItems() {
        Furnace furnace = new Furnace();
        furnace.method_5447(1, stack(COAL, 5));
        furnace.method_5447(2, stack(COBBLE, 3));
        game.setScreen(new class_465<>(new class_1703(furnace, inv), inv, TITLE) { });
        // By name, coal would go to slot 0 and cobblestone to slot 1, but slot 1 takes only coal,
        // so the furnace is left as it was.
        clickSlot(8, 18);
        clickSlot(8, 18);
        assertEquals("1=5 coal, 2=3 cobblestone", slots(furnace));
    }

    @Test
    void containerSortWithNoContainerOpenChangesNothing() {
        inv.method_5447(20, stack(DIRT, 5));
        ClientPlayNetworking.send(new RefillerPackets.ContainerSortPayload());
        assertEquals("20=5 dirt", slots(inv));
        assertEquals(List.of(), server.world.sounds);
    }
}
