/*
 * Client entry point that loads the saved config first, then registers the quick-stack keybind and
 * the client packet handlers, printing a progress line to standard output after each step.
 */
package sh.redkey.refiller.client;

import net.fabricmc.api.ClientModInitializer;

import sh.redkey.refiller.client.keybind.Keybinds;
import sh.redkey.refiller.config.ConfigManager;
import sh.redkey.refiller.network.RefillerPackets;

public class RefillerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        System.out.println("[Refiller] Client initializing...");
        ConfigManager.load();
        System.out.println("[Refiller] Config loaded");
        Keybinds.register();
        System.out.println("[Refiller] Keybinds registered");
        RefillerPackets.registerClient();
        System.out.println("[Refiller] Client initialized successfully!");
    }
}
