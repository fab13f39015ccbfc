/*
 * Mixin into every class_465 screen that adds a container SortButton to class_476 and class_495
 * screens and intercepts mouse clicks before the screen handles them. Right-click on any
 * SortButton cycles and saves the sort mode, middle-click runs its sort, and a left double-click
 * on an empty slot sorts the inventory that owns the slot; each handled case sets a return value
 * so the original method is skipped.
 */
package sh.redkey.refiller.mixin;

import net.minecraft.class_11909;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_476;
import net.minecraft.class_495;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import sh.redkey.refiller.client.gui.SortButton;
import sh.redkey.refiller.config.ConfigManager;
import sh.redkey.refiller.config.RefillerConfig;
import sh.redkey.refiller.network.RefillerPackets;

@Mixin(class_465.class)
public abstract class HandledScreenMixin extends class_437 {

    @Shadow protected int field_2776;
    @Shadow protected int field_2800;
    @Shadow protected int field_2792;
    @Shadow protected int field_2779;

    /**
     * Double-click tracking: time and slot of the last left-click on an empty slot, cleared after
     * a double-click fires or on any left-click that misses an empty slot.
     */
    @Unique private long refiller$lastClickTime = 0;
    @Unique private class_1735 refiller$lastClickedSlot = null;

    @Unique private SortButton refiller$sortButton = null;

    @Shadow protected abstract class_1735 method_64240(double mouseX, double mouseY);

    protected HandledScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void refiller$addContainerButtons(CallbackInfo ci) {
        // The enabled check runs only at init, so turning the mod on later adds the button only
        // once init runs again.
        if (!RefillerConfig.get().enabled) return;

        class_465<?> self = (class_465<?>) (Object) this;

        if (self instanceof class_476 || self instanceof class_495) {
            int buttonSize = 9;
            // Example: with field_2776 = 100, field_2792 = 176 and field_2800 = 40, the 9-pixel
            // button lands at x 100 + 176 - 9 - 5 = 262, y 45.
            int buttonX = this.field_2776 + this.field_2792 - buttonSize - 5;
            int buttonY = this.field_2800 + 5;

            this.refiller$sortButton = new SortButton(buttonX, buttonY, true, buttonSize, buttonSize);
            this.method_37063(this.refiller$sortButton);
        }
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void refiller$onMouseClicked(class_11909 click, boolean doubled, CallbackInfoReturnable<Boolean> cir) {
        RefillerConfig cfg = RefillerConfig.get();
        if (!cfg.enabled) return;

        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        int button = click.method_74245();

        // Right-click on a sort button cycles the sort mode
        if (button == 1) {
            // Every element is checked, so this also catches the player SortButton that
            // InventoryScreenMixin adds, since that screen is a class_465 as well.
            for (class_364 element : this.method_25396()) {
                if (element instanceof SortButton sortBtn && sortBtn.method_25405(mouseX, mouseY)) {
                    cfg.sortMode = cfg.sortMode.next();
                    sortBtn.updateTooltip();
                    // The new mode is saved at once, but only this button's label is refreshed.
                    ConfigManager.save();

                    class_310 client = class_310.method_1551();
                    sortBtn.method_25354(client.method_1483());

                    cir.setReturnValue(true);
                    return;
                }
            }
        }

        if (button == 2) {
            for (class_364 element : this.method_25396()) {
                if (element instanceof SortButton sortBtn && sortBtn.method_25405(mouseX, mouseY)) {
                    class_310 client = class_310.method_1551();
                    sortBtn.method_25354(client.method_1483());

                    if (sortBtn.isContainerSort()) {
                        RefillerPackets.sendContainerSortRequest();
                    } else {
                        RefillerPackets.sendPlayerSortRequest();
                    }

                    cir.setReturnValue(true);
                    return;
                }
            }
        }

        // Double-click sorting needs the toggle on and the left button.
        if (!cfg.enableDoubleClickSort) return;
        if (button != 0) return;

        class_1735 slot = this.method_64240(mouseX, mouseY);

        // Double-clicking the same empty slot within 500 ms sorts the inventory that slot belongs to
        if (slot != null && slot.method_7677().method_7960()) {
            long currentTime = System.currentTimeMillis();
            long timeSinceLastClick = currentTime - this.refiller$lastClickTime;

            // Example: a click at 1000 ms stores the slot; a second on the same slot at 1400 ms
            // (400 < 500) sorts, while one at 1600 ms becomes the new first click instead.
            if (timeSinceLastClick < 500 && slot == this.refiller$lastClickedSlot) {
                // A slot counts as the player's only when its inventory is the very same object as
                // the player's inventory; any other inventory gets a container sort.
                boolean isPlayerSlot = slot.field_7871 == class_310.method_1551().field_1724.method_31548();

                if (cfg.sortHighlightedItem) {
                    if (isPlayerSlot) {
                        RefillerPackets.sendPlayerSortRequest();
                    } else {
                        RefillerPackets.sendContainerSortRequest();
                    }
                } else {
                    if (isPlayerSlot) {
                        RefillerPackets.sendPlayerSortRequest();
                    } else {
                        RefillerPackets.sendContainerSortRequest();
                    }
                }

                // Resetting stops a quick third click from firing another sort.
                this.refiller$lastClickTime = 0;
                this.refiller$lastClickedSlot = null;

                cir.setReturnValue(true);
            } else {
                this.refiller$lastClickTime = currentTime;
                this.refiller$lastClickedSlot = slot;
            }
        } else {
            this.refiller$lastClickTime = 0;
            this.refiller$lastClickedSlot = null;
        }
    }
}
