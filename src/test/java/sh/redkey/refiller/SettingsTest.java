/*
 * Checks the settings screen built for Mod Menu. It also checks that saving it writes values the
 * next start reads, and that a load without the file falls back to every default.
 */
package sh.redkey.refiller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ClothConfigScreen;
import net.minecraft.class_310;

import sh.redkey.refiller.config.ConfigManager;
import sh.redkey.refiller.config.RefillerConfig;

class SettingsTest extends GameTest {
    @Test
    void modMenuOpensTheSettingsAndSaveKeepsThemForTheNextStart() {
        ClothConfigScreen screen = (ClothConfigScreen) ModMenuApi.openConfigScreen(null);
        assertEquals(List.of("General: Enabled", "Behavior: Range, Vertical Range, Ignore Hotbar, Allow Empty Deposit",
                "Feedback: Play Sound, Show Message"), screen.categories.stream().map(category -> category.name.getString() + ": "
                + category.entries.stream().map(entry -> entry.label.getString()).collect(Collectors.joining(", "))).toList());
        // A key that translates gives text different from the key itself, so each tooltip and the
        // title must have a translation.
        screen.categories.forEach(category -> category.entries.forEach(entry ->
                assertNotEquals(entry.tooltip[0].content, entry.tooltip[0].getString())));
        assertNotEquals(screen.title.content, screen.title.getString());

        screen.set("text.config.refiller.range", 10);
        screen.set("text.config.refiller.playSound", false);
        screen.save();
        // Starting again reloads from the saved file; the untouched rangeY keeps its default of 3.
        class_310.start();
        assertEquals(10, RefillerConfig.get().range);
        assertFalse(RefillerConfig.get().playSound);
        assertEquals(3, RefillerConfig.get().rangeY);
    }

    @Test
    void missingFileGivesTheDefaults() throws IOException {
        Files.writeString(CONFIG, "{\"range\": 9}");
        ConfigManager.load();
        // The second load runs with the file gone and must drop the range of 9 read before;
        // comparing the Gson output checks every field at once.
        Files.delete(CONFIG);
        ConfigManager.load();
        assertEquals(new Gson().toJson(new RefillerConfig()), new Gson().toJson(RefillerConfig.get()));
    }
}
