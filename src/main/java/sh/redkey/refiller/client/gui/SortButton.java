/*
 * Small GUI button that sends a container-sort or player-sort request on click, chosen by the
 * isContainerSort flag, and shows the current SortMode from RefillerConfig as its label and
 * tooltip. The label is computed once during construction and recomputed whenever updateTooltip
 * runs, which callers invoke after changing the sort mode.
 */
package sh.redkey.refiller.client.gui;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_7919;

import sh.redkey.refiller.config.RefillerConfig;
import sh.redkey.refiller.config.SortMode;
import sh.redkey.refiller.network.RefillerPackets;

public class SortButton extends class_4185 {
    private final boolean isContainerSort;

    public SortButton(int x, int y, boolean isContainerSort, int width, int height) {
        // getButtonText must be static because it runs inside the super call, before this object's
        // fields are set; for the same reason the click lambda reads the constructor parameter
        // rather than the field.
        super(x, y, width, height, getButtonText(), btn -> {
            if (isContainerSort) {
                RefillerPackets.sendContainerSortRequest();
            } else {
                RefillerPackets.sendPlayerSortRequest();
            }
        }, class_4185.field_40754);
        this.isContainerSort = isContainerSort;
        updateTooltip();
    }

    private static class_2561 getButtonText() {
        RefillerConfig cfg = RefillerConfig.get();
        // A switch expression over an enum with no default must cover every constant, so adding a
        // SortMode needs a new case here.
        String icon = switch (cfg.sortMode) {
            case NAME -> "⇅N";
            case CATEGORY -> "⇅C";
        };
        return class_2561.method_43470(icon);
    }

    public SortButton(int x, int y, boolean isContainerSort) {
        this(x, y, isContainerSort, 16, 16);
    }

    /**
     * Rebuilds both the label and the tooltip from the live config, so the button reflects a sort
     * mode changed after it was built.
     */
    public void updateTooltip() {
        RefillerConfig cfg = RefillerConfig.get();
        SortMode currentMode = cfg.sortMode;

        method_25355(getButtonText());

        class_2561 tooltip = class_2561.method_43473()
                .method_10852(class_2561.method_43470("Sort: ").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470(currentMode.getDisplayName()).method_27695(class_124.field_1054, class_124.field_1067))
                .method_10852(class_2561.method_43470("\n"))
                .method_10852(class_2561.method_43470(currentMode.getDescription()).method_27692(class_124.field_1063))
                .method_10852(class_2561.method_43470("\n\n"))
                .method_10852(class_2561.method_43470("Left-Click").method_27692(class_124.field_1075))
                .method_10852(class_2561.method_43470(" to sort").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470("\n"))
                .method_10852(class_2561.method_43470("Right-Click").method_27692(class_124.field_1075))
                .method_10852(class_2561.method_43470(" to change mode").method_27692(class_124.field_1080));

        method_47400(class_7919.method_47407(tooltip));
    }

    public boolean isContainerSort() {
        return isContainerSort;
    }
}
