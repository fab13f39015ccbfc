/*
 * Drives quick stack through key 75 and checks where items end up, along with the sound and the
 * action-bar message. The cases cover topping up and filling chests, a furnace's slot rules, range
 * and empty containers, protected slots, a server without the mod, and the enabled switch.
 */
package sh.redkey.refiller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3417;
import net.minecraft.class_490;

import sh.redkey.refiller.config.RefillerConfig;
import sh.redkey.refiller.network.RefillerPackets;

class QuickStackTest extends GameTest {
    void pressK() {
        game.pressKey(75);
        game.tick();
    }

    @Test
    void kTopsUpTheChestsStacksThenFillsEmptySlots() {
        // 60 + 30 + 40 = 130 cobblestone: slot 0 is topped up to 64, then empty slots take 64 and
        // 2; the dirt stays because the chest holds none.
        class_2595 chest = chest(2, stack(COBBLE, 60));
        inv.method_5447(9, stack(COBBLE, 30));
        inv.method_5447(10, stack(COBBLE, 40));
        inv.method_5447(11, stack(DIRT, 5));
        pressK();
        assertEquals("0=64 cobblestone, 1=64 cobblestone, 2=2 cobblestone", slots(chest));
        assertEquals("11=5 dirt", slots(inv));
        assertEquals(List.of(class_3417.field_14823), server.world.sounds);
        assertEquals(List.of("QuickStack: sorted into 1 container(s)"), player.actionBar);

        // The furnace at x = -1 takes 59 coal, bringing its fuel from 5 to 64 and leaving 70 - 59
        // = 11 in the inventory; the chest at x = 2 holds no coal and gets none.
        Furnace furnace = new Furnace();
        furnace.method_5447(0, stack(COBBLE, 3));
        furnace.method_5447(1, stack(COAL, 5));
        server.world.blockEntities.put(new class_2338(-1, 64, 0), furnace);
        inv.method_5447(9, stack(COAL, 70));
        pressK();
        assertEquals("0=3 cobblestone, 1=64 coal", slots(furnace));
        assertEquals("9=11 coal, 11=5 dirt", slots(inv));
    }

    @Test
    void onlyContainersInRangeThatHoldTheItemGetItUnlessEmptyDepositIsAllowed() {
        class_2595 empty = chest(1);
        class_2595 far = chest(7, stack(DIRT, 1));
        inv.method_5447(9, stack(DIRT, 5));
        // Nothing moved, so no message is shown.
        pressK();
        assertEquals("9=5 dirt", slots(inv));
        assertEquals(List.of(), player.actionBar);
        RefillerConfig.get().allowEmptyDeposit = true;
        // Empty deposit fills the empty chest, but the chest 7 blocks away still has 1 dirt, so
        // the default range does not reach it.
        pressK();
        assertEquals("0=5 dirt", slots(empty));
        assertEquals("0=1 dirt", slots(far));
    }

    @Test
    void hotbarStaysUnlessIgnoreHotbarIsOffAndArmorAndOffhandAlwaysStay() {
        class_2595 chest = chest(1, stack(DIRT, 1), stack(SWORD, 1), stack(EGG, 1));
        inv.method_5447(0, stack(DIRT, 5));
        inv.method_5447(36, stack(SWORD, 1));
        inv.method_5447(40, stack(EGG, 3));
        pressK();
        assertEquals("0=5 dirt, 36=1 sword, 40=3 egg", slots(inv));
        // Only the hotbar dirt moves (5 + 1 = 6); slots 36 and 40 keep the sword and egg even
        // though the chest has room for more eggs.
        RefillerConfig.get().ignoreHotbar = false;
        pressK();
        assertEquals("0=6 dirt, 1=1 sword, 2=1 egg", slots(chest));
        assertEquals("36=1 sword, 40=3 egg", slots(inv));
    }

    @Test
    void serverWithoutTheModGetsNoPacket() {
        join(false);
        chest(1, stack(DIRT, 1));
        inv.method_5447(9, stack(DIRT, 5));
        pressK();
        assertEquals("9=5 dirt", slots(inv));
        assertEquals(List.of("Refiller: Server support not detected (limited functionality)."), player.actionBar);
    }

    @Test
    void disabledModDropsKeyPressesIgnoresPacketsAndAddsNoButtons() {
        chest(1, stack(DIRT, 1));
        inv.method_5447(9, stack(DIRT, 5));
        RefillerConfig.get().enabled = false;
        pressK();
        ClientPlayNetworking.send(new RefillerPackets.QuickStackPayload());
        game.setScreen(new class_490(player));
        assertEquals(List.of(), game.currentScreen.method_25396());
        // Re-enabling and then ticking shows that the earlier key press was dropped rather than
        // held back.
        RefillerConfig.get().enabled = true;
        game.tick();
        assertEquals("9=5 dirt", slots(inv));
    }
}
