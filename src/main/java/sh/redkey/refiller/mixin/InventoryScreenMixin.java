/*
 * Adds a quick-stack button and a player SortButton to the class_490 screen, only if the mod is
 * enabled when init runs.
 */
package sh.redkey.refiller.mixin;

import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import sh.redkey.refiller.client.gui.QuickStackButton;
import sh.redkey.refiller.client.gui.SortButton;
import sh.redkey.refiller.config.RefillerConfig;

@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_465<class_1723> {

    public InventoryScreenMixin(class_1723 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void refiller$addButtons(CallbackInfo ci) {
        if (!RefillerConfig.get().enabled) return;

        // The two 16-pixel buttons sit side by side with a 2-pixel gap: quick stack spans baseX to
        // baseX + 16, and sort starts at baseX + 18 and ends 4 pixels before field_2776 +
        // field_2792.
        int baseX = this.field_2776 + this.field_2792 - 38;
        int baseY = this.field_2800 + 5;

        this.method_37063(new QuickStackButton(baseX, baseY));
        this.method_37063(new SortButton(baseX + 18, baseY, false));
    }
}
