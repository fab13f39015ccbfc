/*
 * Unlike ButtonWidget, no active or visible check guards a press, the down sound only counts a
 * click, and the narration supplier is ignored.
 */
package net.minecraft;

import java.util.function.Supplier;

/** Stand-in for Minecraft's ButtonWidget: a labelled box that a left click presses. */
public class class_4185 implements class_364 {
    public static final class_7841 field_40754 = Supplier::get;

    /** Host: position, size, label and tooltip. */
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public class_2561 message;
    public class_7919 tooltip;
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void method_25354(class_1144 soundManager) {
        soundManager.clicks++;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (click.method_74245() != 0 || !method_25405(click.comp_4798(), click.comp_4799())) {
            return false;
        }
        method_25354(class_310.method_1551().method_1483());
        onPress.onPress(this);
        return true;
    }

    /** Stand-in for ButtonWidget.PressAction. */
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** Stand-in for ButtonWidget.NarrationSupplier. */
    public interface class_7841 {
        class_2561 narrate(Supplier<class_2561> message);
    }
}
