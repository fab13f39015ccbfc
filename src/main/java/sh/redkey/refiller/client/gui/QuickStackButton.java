package sh.redkey.refiller.client.gui;

import net.minecraft.class_2561;
import net.minecraft.class_4185;

import sh.redkey.refiller.network.RefillerPackets;

/**
 * A button to trigger quick stack functionality.
 */
public class QuickStackButton extends class_4185 {

    /**
     * Creates a quick stack button at the specified position.
     *
     * @param x Screen X position
     * @param y Screen Y position
     * @param width Button width
     * @param height Button height
     */
    public QuickStackButton(int x, int y, int width, int height) {
        // The click only sends a request; the quick stack itself happens where that request is
        // handled.
        super(x, y, width, height, class_2561.method_43470("↓"), btn -> {
            RefillerPackets.sendQuickStackRequest();
        }, class_4185.field_40754);
    }

    /**
     * Creates a quick stack button with default size (16x16).
     *
     * @param x Screen X position
     * @param y Screen Y position
     */
    public QuickStackButton(int x, int y) {
        // The default 16x16 size matches the player-inventory sort button placed 18 pixels to its
        // right.
        this(x, y, 16, 16);
    }
}
