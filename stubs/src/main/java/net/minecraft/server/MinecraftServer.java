package net.minecraft.server;

import java.util.Map;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3218;
import net.minecraft.class_8710;

/** Stand-in for Minecraft's MinecraftServer: one world, the payload receivers it has, and its tasks. */
public class MinecraftServer implements Executor {
    /** Host: its world, and the receiver of each payload id it knows. */
    public final class_3218 world = new class_3218();
    public final Map<class_8710.class_9154<?>, ServerPlayNetworking.PlayPayloadHandler<?>> receivers;

    /** Host: a server that runs the mod (and so has its receivers), or one without it. */
    public MinecraftServer(boolean withMod) {
        receivers = withMod ? ServerPlayNetworking.RECEIVERS : Map.of();
    }

    /** The host has one thread, which is the server's too. */
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
