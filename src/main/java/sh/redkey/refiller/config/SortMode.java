package sh.redkey.refiller.config;

/**
 * How a sort orders the stacks; right-clicking a sort button moves to the next mode.
 */
public enum SortMode {
    NAME("Name", "By item name, larger stacks first"),
    CATEGORY("Category", "Grouped by item kind, then by name");

    private final String displayName;
    private final String description;

    SortMode(String displayName, String description) {
        this.displayName = displayName;
        this.description = description;
    }

    /** The mode after this one, wrapping round to the first. */
    public SortMode next() {
        return values()[(ordinal() + 1) % values().length];
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }
}
