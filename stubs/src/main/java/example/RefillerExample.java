package example;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4185;
import net.minecraft.class_490;
import net.minecraft.server.MinecraftServer;

/**
 * The example: plays the host's part, and no more. It starts the game with the mods on the class
 * path, places a chest beside the player, presses K, then clicks the inventory screen's sort button.
 */
public class RefillerExample {
    public static void main(String[] args) {
        class_310 game = class_310.start();
        MinecraftServer server = new MinecraftServer(true);
        class_3222 player = new class_3222("Steve", server.world, new class_2338(0, 64, 0));
        game.join(server, player);

        class_1792 cobblestone = new class_1792("cobblestone", 64);
        class_1792 torch = new class_1792("torch", 64);
        class_2595 chest = new class_2595();
        chest.method_5447(0, new class_1799(cobblestone, 20));
        server.world.blockEntities.put(new class_2338(2, 64, 1), chest);
        class_1661 inventory = player.method_31548();
        inventory.method_5447(0, new class_1799(new class_1792("iron_pickaxe", 1), 1));
        inventory.method_5447(12, new class_1799(cobblestone, 64));
        inventory.method_5447(14, new class_1799(torch, 20));
        inventory.method_5447(20, new class_1799(new class_1792("egg", 16), 5));
        inventory.method_5447(25, new class_1799(cobblestone, 33));
        inventory.method_5447(30, new class_1799(torch, 30));
        inventory.method_5447(35, new class_1799(new class_1792("apple", 64), 3));
        System.out.println("Before K, chest: " + contents(chest) + "; player: " + contents(inventory));

        game.pressKey(75);
        game.tick();
        System.out.println("After K, chest: " + contents(chest) + "; player: " + contents(inventory));
        System.out.println("Action bar: " + player.actionBar);

        game.setScreen(new class_490(player));
        class_4185 sort = game.currentScreen.method_25396().stream()
                .filter(child -> child instanceof class_4185 button && button.message.getString().startsWith("⇅"))
                .map(class_4185.class::cast).findFirst().orElseThrow(() -> new IllegalStateException("The inventory screen has no sort button"));
        game.click(sort.x + 8, sort.y + 8, 0);
        System.out.println("After the sort button, player: " + contents(inventory));
    }

    private static String contents(class_1263 inventory) {
        return IntStream.range(0, inventory.method_5439()).filter(slot -> !inventory.method_5438(slot).method_7960())
                .mapToObj(slot -> slot + "=" + inventory.method_5438(slot)).collect(Collectors.joining(", ", "[", "]"));
    }
}
