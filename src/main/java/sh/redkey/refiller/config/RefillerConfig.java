/*
 * Mutable settings holder whose public fields are read and written directly by buttons, key
 * handlers, mixins and the Mod Menu screen, all through one shared static instance.
 */
package sh.redkey.refiller.config;

public class RefillerConfig {
    public boolean enabled = true;
    public int range = 6;
    public int rangeY = 3;
    public boolean ignoreHotbar = true;
    public boolean allowEmptyDeposit = false;
    public boolean playSound = true;
    public boolean showToast = true;

    public SortMode sortMode = SortMode.NAME;
    public boolean requireModifierToScroll = false;
    public boolean enableDoubleClickSort = true;
    public boolean sortHighlightedItem = true;
    public boolean fallbackOpenContainerOnly = true;

    /**
     * set swaps the whole instance, so code still holding an earlier get() result keeps working on
     * the old object.
     */
    private static RefillerConfig INSTANCE = new RefillerConfig();
    public static RefillerConfig get() { return INSTANCE; }
    public static void set(RefillerConfig c) { INSTANCE = c; }
}
