package net.minecraft;

/** Stand-in for Minecraft's HandledScreen: a screen of slots on a centred background. */
public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2776;
    protected int field_2800;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    /** Host: the handler whose slots it shows. */
    public final T handler;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.handler = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (width - field_2792) / 2;
        field_2800 = (height - field_2779) / 2;
    }

    /** The click goes to the children first, then to the slot under the mouse. */
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        return super.method_25402(click, doubled) || method_64240(click.comp_4798(), click.comp_4799()) != null;
    }

    protected class_1735 method_64240(double x, double y) {
        for (class_1735 slot : handler.field_7761) {
            int left = field_2776 + slot.x;
            int top = field_2800 + slot.y;
            if (x >= left && x < left + 16 && y >= top && y < top + 16) {
                return slot;
            }
        }
        return null;
    }
}
