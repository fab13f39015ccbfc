/*
 * Checks what the mod sets up at start. Its three payload types are registered and sendable, the
 * player-sort receiver works, and a fresh client start reads the config file and registers the
 * quick-stack key.
 */
package sh.redkey.refiller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;

import sh.redkey.refiller.config.RefillerConfig;
import sh.redkey.refiller.network.RefillerPackets;

class LoadTest extends GameTest {
    @Test
    void modStartRegistersThePayloadsAndTheirReceivers() {
        for (var id : List.of(RefillerPackets.QuickStackPayload.ID, RefillerPackets.PlayerSortPayload.ID, RefillerPackets.ContainerSortPayload.ID)) {
            assertTrue(PayloadTypeRegistry.playC2S().codecs.containsKey(id));
            assertTrue(ClientPlayNetworking.canSend(id));
        }
        // Slot 30 is outside the hotbar; after the sort the dirt sits in slot 9, the first slot
        // the sort fills.
        inv.method_5447(30, stack(DIRT, 5));
        ClientPlayNetworking.send(new RefillerPackets.PlayerSortPayload());
        assertEquals("9=5 dirt", slots(inv));
    }

    @Test
    void clientStartReadsTheConfigFileAndRegistersK() throws IOException {
        Files.writeString(CONFIG, "{\"range\": 9}");
        // Starting again after writing the file makes the client read it; rangeY is absent from
        // the file, so it keeps its default of 3.
        game = class_310.start();
        assertEquals(9, RefillerConfig.get().range);
        assertEquals(3, RefillerConfig.get().rangeY);
        class_304 key = game.keyBindings.get(0);
        assertEquals(75, key.code);
        assertEquals("Quick Stack", class_2561.method_43471(key.translationKey).getString());
        assertEquals("Refiller", key.category.label().getString());
    }
}
