/*
 * Base for the tests. Each test starts with the config file deleted, a fresh game, and a joined
 * server that has the mod, and it gets game, server, player and inv to work with. Helpers place
 * filled containers in the server world, build stacks, and print an inventory as text for
 * assertions.
 */
package sh.redkey.refiller;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Plays the host: a new game with the mod and no config file, joined to a server, the player at the origin. */
abstract class GameTest {
    /**
     * The path is relative to the working directory, and startGame deletes the file, so every test
     * begins without a saved config.
     */
    static final Path CONFIG = Path.of("config", "refiller.json");
    static final class_1792 COBBLE = new class_1792("cobblestone", 64);
    static final class_1792 DIRT = new class_1792("dirt", 64);
    static final class_1792 EGG = new class_1792("egg", 16);
    static final class_1792 SWORD = new class_1792("sword", 1);
    static final class_1792 COAL = new class_1792("coal", 64);

    class_310 game;
    MinecraftServer server;
    class_3222 player;
    class_1661 inv;

    @BeforeEach
    void startGame() throws IOException {
        // The folder must exist for tests that write the file themselves, as LoadTest does.
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        game = class_310.start();
        join(true);
    }

    /**
     * Replaces server, player and inv together, so helpers called afterwards use the new server;
     * join(false) is how a test gets a server without the mod.
     */
    void join(boolean serverHasMod) {
        server = new MinecraftServer(serverHasMod);
        player = new class_3222("Steve", server.world, new class_2338(0, 64, 0));
        inv = player.method_31548();
        game.join(server, player);
    }

    /** A chest x blocks east of the player, holding these stacks from slot 0. */
    class_2595 chest(int x, class_1799... stacks) {
        class_2595 chest = new class_2595();
        for (int i = 0; i < stacks.length; i++) {
            chest.method_5447(i, stacks[i]);
        }
        // The chest is at the same height and z as the player at (0, 64, 0), so x alone is its
        // distance.
        server.world.blockEntities.put(new class_2338(x, 64, 0), chest);
        return chest;
    }

    /** A furnace: input, fuel (coal only) and output, which takes nothing. */
    static class Furnace extends class_2586 implements class_1263 {
        final List<class_1799> stacks = class_1263.emptySlots(3);

        public List<class_1799> stacks() {
            return stacks;
        }

        public boolean method_5437(int slot, class_1799 stack) {
            // && binds tighter than ||, so slot 0 takes anything, slot 1 takes only COAL, and slot
            // 2 takes nothing.
            return slot == 0 || slot == 1 && stack.method_7909() == COAL;
        }
    }

    static class_1799 stack(class_1792 item, int count) {
        return new class_1799(item, count);
    }

    /**
     * Lists only non-empty slots, by index, joined with ", "; an inventory with nothing in it
     * gives an empty string.
     */
    static String slots(class_1263 inventory) {
        return IntStream.range(0, inventory.method_5439()).filter(i -> !inventory.method_5438(i).method_7960())
                .mapToObj(i -> i + "=" + inventory.method_5438(i)).collect(Collectors.joining(", "));
    }
}
