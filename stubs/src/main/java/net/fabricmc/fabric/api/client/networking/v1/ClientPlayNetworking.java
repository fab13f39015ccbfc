package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's ClientPlayNetworking: sends payloads to the server the game joined. */
public class ClientPlayNetworking {
    public static boolean canSend(class_8710.class_9154<?> id) {
        MinecraftServer server = class_310.method_1551().server;
        return server != null && server.receivers.containsKey(id);
    }

    /** Written with the payload's codec, read back by the server and handed to its receiver with the sender. */
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_310 client = class_310.method_1551();
        class_8710.class_9154<?> id = payload.method_56479();
        var codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(id);
        var receiver = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) client.server.receivers.get(id);
        if (codec == null || receiver == null) {
            throw new IllegalStateException("Cannot send " + id);
        }
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        receiver.receive(codec.decode(buf), new ServerPlayNetworking.Context(client.server, (class_3222) client.field_1724));
    }
}
