/*
 * Loads and saves the mod's settings as pretty-printed JSON through Gson. load builds a default
 * RefillerConfig, swaps in the parsed file when it exists and parses to an object, and installs
 * the result with RefillerConfig.set. save writes back whatever RefillerConfig.get returns, at the
 * same path load reads.
 */
package sh.redkey.refiller.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

import sh.redkey.refiller.RefillerMod;

/**
 * Keeps RefillerConfig as JSON in refiller.json in the game's config folder. A missing file, or a
 * field missing from it, gives the default.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(RefillerMod.MOD_ID + ".json");
    }

    public static void load() {
        RefillerConfig cfg = new RefillerConfig();
        Path file = file();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                // Gson returns null for an empty file, and the check below turns that into the
                // defaults.
                RefillerConfig read = GSON.fromJson(reader, RefillerConfig.class);
                if (read != null) {
                    cfg = read;
                }
            } catch (IOException | JsonParseException e) {
                RefillerMod.LOGGER.error("Could not read " + file + ", using the defaults", e);
            }
        }
        // Runs on every path, so a load without the file resets any settings read earlier to the
        // defaults.
        RefillerConfig.set(cfg);
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(RefillerConfig.get()));
        } catch (IOException e) {
            RefillerMod.LOGGER.error("Could not save " + file, e);
        }
    }
}
