package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's MinecraftClient: the running game, which the host starts and drives. */
public class class_310 {
    private static class_310 instance;

    public class_1657 field_1724;
    /** Host: the open screen, the server joined and the game's key bindings. */
    public class_437 currentScreen;
    public MinecraftServer server;
    public final List<class_304> keyBindings = new ArrayList<>();
    private final class_1144 soundManager = new class_1144();

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    /** Host: starts a new game, calling every "main" entrypoint, then every "client" one. */
    public static class_310 start() {
        instance = new class_310();
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        return instance;
    }

    /** Host: joins the server as that player. */
    public void join(MinecraftServer server, class_1657 player) {
        this.server = server;
        this.field_1724 = player;
    }

    /** Host: opens a screen (null closes it); a handled screen's handler becomes the player's current one. */
    public void setScreen(class_437 screen) {
        currentScreen = screen;
        if (field_1724 != null) {
            field_1724.field_7512 = screen instanceof class_465<?> handled ? handled.handler : field_1724.field_7498;
        }
        if (screen != null) {
            screen.method_25423(this, 427, 240);
        }
    }

    /** Host: a mouse click on the open screen. */
    public boolean click(double x, double y, int button) {
        return currentScreen.method_25402(new class_11909(x, y, button), false);
    }

    /** Host: a key press, queued on every binding of that key. */
    public void pressKey(int code) {
        keyBindings.stream().filter(binding -> binding.code == code).forEach(binding -> binding.timesPressed++);
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}
