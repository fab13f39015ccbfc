/*
 * Defines three empty client-to-server request payloads and the code on both sides that uses them.
 * On the server, registerServer registers each payload's ID and codec and attaches a receiver that
 * hands the sending player to the matching RefillerServerLogic handler. The payload carries
 * nothing, so the request's meaning comes only from which ID arrived. On the client, each send
 * method asks ClientPlayNetworking.canSend whether the server accepts that ID. If it does, the
 * method sends a fresh payload; if not, it shows a notice to the local player.
 */
package sh.redkey.refiller.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import sh.redkey.refiller.RefillerMod;
import sh.redkey.refiller.server.RefillerServerLogic;

public class RefillerPackets {
    public static void registerServer() {
        // Each ID is paired with its codec in the client-to-server direction only, which is the
        // direction the send methods below use.
        PayloadTypeRegistry.playC2S().register(QuickStackPayload.ID, QuickStackPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(PlayerSortPayload.ID, PlayerSortPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ContainerSortPayload.ID, ContainerSortPayload.CODEC);

        // The payload argument is ignored. Each receiver takes only context.player() and queues
        // the matching handler through context.server().execute, so the handler runs as a server
        // task rather than inside the receiver callback.
        ServerPlayNetworking.registerGlobalReceiver(QuickStackPayload.ID, (payload, context) ->
                context.server().execute(() -> RefillerServerLogic.handleQuickStack(context.player()))
        );
        ServerPlayNetworking.registerGlobalReceiver(PlayerSortPayload.ID, (payload, context) ->
                context.server().execute(() -> RefillerServerLogic.handlePlayerSort(context.player()))
        );
        ServerPlayNetworking.registerGlobalReceiver(ContainerSortPayload.ID, (payload, context) ->
                context.server().execute(() -> RefillerServerLogic.handleContainerSort(context.player()))
        );
    }

    public static void registerClient() {
    }

    /**
     * Prints the local player's inventory to standard output, grouped by the slot ranges named in
     * the labels below, and then sends the quick-stack request. The dump only reads slots and has
     * no effect on what is sent.
     */
    public static void sendQuickStackRequest() {
        System.out.println("[Refiller] sendQuickStackRequest called");
        class_310 mc = class_310.method_1551();

        // Debug: Dump client's inventory
        if (mc != null && mc.field_1724 != null) {
            System.out.println("[Refiller CLIENT] === INVENTORY DUMP ===");
            class_1661 inv = mc.field_1724.method_31548();
            System.out.println("[Refiller CLIENT] Total slots: " + inv.method_5439());

            System.out.println("[Refiller CLIENT] Hotbar (slots 0-8):");
            // Empty stacks are skipped in every range, so a fully empty inventory prints only the
            // headers.
            for (int i = 0; i < 9; i++) {
                class_1799 stack = inv.method_5438(i);
                if (!stack.method_7960()) {
                    System.out.println("  Slot " + i + ": " + stack.method_7909() + " x" + stack.method_7947());
                }
            }

            System.out.println("[Refiller CLIENT] Main Inventory (slots 9-35):");
            for (int i = 9; i < 36; i++) {
                class_1799 stack = inv.method_5438(i);
                if (!stack.method_7960()) {
                    System.out.println("  Slot " + i + ": " + stack.method_7909() + " x" + stack.method_7947());
                }
            }

            System.out.println("[Refiller CLIENT] Armor (slots 36-39):");
            for (int i = 36; i < 40; i++) {
                class_1799 stack = inv.method_5438(i);
                if (!stack.method_7960()) {
                    System.out.println("  Slot " + i + ": " + stack.method_7909() + " x" + stack.method_7947());
                }
            }

            System.out.println("[Refiller CLIENT] Offhand (slot 40):");
            class_1799 offhand = inv.method_5438(40);
            if (!offhand.method_7960()) {
                System.out.println("  Slot 40: " + offhand.method_7909() + " x" + offhand.method_7947());
            }

            System.out.println("[Refiller CLIENT] === END INVENTORY DUMP ===");
        }

        // canSend is false when the connected server has not declared a receiver for this ID, for
        // example a server without the mod. In that case nothing is sent and the player only gets
        // the notice.
        if (ClientPlayNetworking.canSend(QuickStackPayload.ID)) {
            System.out.println("[Refiller CLIENT] Sending QuickStack packet to server");
            ClientPlayNetworking.send(new QuickStackPayload());
        } else {
            System.out.println("[Refiller CLIENT] Cannot send packet - server doesn't support Refiller");
            if (mc != null && mc.field_1724 != null) {
                // Uses the same call and flag as the server's quick-stack result message, so both
                // appear to the player the same way.
                mc.field_1724.method_7353(class_2561.method_43470("Refiller: Server support not detected (limited functionality)."), true);
            }
        }
    }

    /**
     * Same send-or-notify pattern as the quick-stack request, without the inventory dump. The
     * notice lacks only the limited-functionality remark.
     */
    public static void sendPlayerSortRequest() {
        System.out.println("[Refiller] sendPlayerSortRequest called");
        class_310 mc = class_310.method_1551();

        if (ClientPlayNetworking.canSend(PlayerSortPayload.ID)) {
            System.out.println("[Refiller CLIENT] Sending PlayerSort packet to server");
            ClientPlayNetworking.send(new PlayerSortPayload());
        } else {
            System.out.println("[Refiller CLIENT] Cannot send packet - server doesn't support Refiller");
            if (mc != null && mc.field_1724 != null) {
                mc.field_1724.method_7353(class_2561.method_43470("Refiller: Server support not detected."), true);
            }
        }
    }

    /**
     * Which container gets sorted is decided on the server from the player's open screen, not from
     * anything in the payload.
     */
    public static void sendContainerSortRequest() {
        System.out.println("[Refiller] sendContainerSortRequest called");
        class_310 mc = class_310.method_1551();

        if (ClientPlayNetworking.canSend(ContainerSortPayload.ID)) {
            System.out.println("[Refiller CLIENT] Sending ContainerSort packet to server");
            ClientPlayNetworking.send(new ContainerSortPayload());
        } else {
            System.out.println("[Refiller CLIENT] Cannot send packet - server doesn't support Refiller");
            if (mc != null && mc.field_1724 != null) {
                mc.field_1724.method_7353(class_2561.method_43470("Refiller: Server support not detected."), true);
            }
        }
    }

    /**
     * Has no components, so every instance is equal and there is nothing to encode; the codec is
     * built around one fixed instance.
     */
    public record QuickStackPayload() implements class_8710 {
        /**
         * The ID path given to RefillerMod.id must be the same string on client and server for
         * canSend and the receiver to match.
         */
        public static final class_8710.class_9154<QuickStackPayload> ID =
                new class_8710.class_9154<>(RefillerMod.id("quickstack_c2s"));
        public static final class_9139<class_2540, QuickStackPayload> CODEC =
                class_9139.method_56431(new QuickStackPayload());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Same shape as QuickStackPayload; only the ID path differs, and that ID alone selects
     * handlePlayerSort on the server.
     */
    public record PlayerSortPayload() implements class_8710 {
        public static final class_8710.class_9154<PlayerSortPayload> ID =
                new class_8710.class_9154<>(RefillerMod.id("player_sort_c2s"));
        public static final class_9139<class_2540, PlayerSortPayload> CODEC =
                class_9139.method_56431(new PlayerSortPayload());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Same shape again; its ID selects handleContainerSort on the server.
     */
    public record ContainerSortPayload() implements class_8710 {
        public static final class_8710.class_9154<ContainerSortPayload> ID =
                new class_8710.class_9154<>(RefillerMod.id("container_sort_c2s"));
        public static final class_9139<class_2540, ContainerSortPayload> CODEC =
                class_9139.method_56431(new ContainerSortPayload());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
