package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen: a titled screen with child elements. */
public class class_437 implements class_364 {
    /** Host: the title, and the size the game gave it. */
    public final class_2561 title;
    public int width;
    public int height;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<? extends class_364> method_25396() {
        return children;
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.width = width;
        this.height = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    /** The first child under the mouse that takes the click ends it. */
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_364 child : children) {
            if (child.method_25402(click, doubled)) {
                return true;
            }
        }
        return false;
    }
}
