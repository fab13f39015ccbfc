/*
 * Common entry point that registers the server-side packet handlers through RefillerPackets on
 * initialization, logging before and after; id() builds identifiers in the refiller namespace for
 * other code, such as the keybind category.
 */
package sh.redkey.refiller;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sh.redkey.refiller.network.RefillerPackets;

public class RefillerMod implements ModInitializer {
	public static final String MOD_ID = "refiller";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Refiller mod initializing (server-side)...");
		RefillerPackets.registerServer();
		LOGGER.info("Refiller mod initialized successfully!");
	}
}
