package sh.redkey.refiller.client.keybind;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import sh.redkey.refiller.RefillerMod;
import sh.redkey.refiller.config.RefillerConfig;
import sh.redkey.refiller.network.RefillerPackets;

/**
 * Registers one quick-stack key binding in the mod's own category and, at the end of every client
 * tick, sends a quick-stack request for each press, provided the mod is enabled.
 */
public class Keybinds {
    private static class_304 quickstack;

    private static final class_304.class_11900 CATEGORY =
        class_304.class_11900.method_74698(RefillerMod.id("category"));

    public static void register() {
        System.out.println("[Refiller] Registering keybind for QuickStack (default: K)");
        quickstack = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.refiller.quickstack",
                class_3675.class_307.field_1668,
                75,
                CATEGORY
        ));
        System.out.println("[Refiller] Keybind registered successfully");

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops while method_1436 reports a press, so several fast presses each send a
            // request; presses made while the mod is disabled are still drained here and never
            // replayed later.
            while (quickstack.method_1436()) {
                if (RefillerConfig.get().enabled) {
                    RefillerPackets.sendQuickStackRequest();
                }
            }
        });
    }
}
