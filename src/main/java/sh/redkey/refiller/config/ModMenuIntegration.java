/*
 * Supplies Mod Menu with a Cloth Config screen that edits the shared RefillerConfig instance in
 * three categories: general, behavior and feedback. Each entry starts from the current field
 * value; on save, its consumer writes the field back and the saving runnable persists everything
 * through ConfigManager.save. The sort mode and the other sorting flags are not offered on this
 * screen.
 */
package sh.redkey.refiller.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The factory runs each time the screen is opened, so entries are seeded from the config
        // as it is at that moment rather than at mod load.
        return parent -> {
            RefillerConfig cfg = RefillerConfig.get();

            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("text.config.refiller.title"))
                    .setSavingRunnable(() -> {
                        ConfigManager.save();
                        System.out.println("[Refiller] Configuration saved via Mod Menu");
                    });

            ConfigEntryBuilder entryBuilder = builder.entryBuilder();
            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("text.config.refiller.category.general"));

            // These default values mirror the field initializers in RefillerConfig and have to be
            // kept in step with them by hand.
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.refiller.enabled"), cfg.enabled)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("text.config.refiller.enabled.tooltip"))
                    .setSaveConsumer(val -> cfg.enabled = val)
                    .build());

            ConfigCategory behavior = builder.getOrCreateCategory(class_2561.method_43471("text.config.refiller.category.behavior"));
            // The slider limits horizontal range to 1 through 16; RefillerConfig itself places no
            // bound on the field.
            behavior.addEntry(entryBuilder.startIntSlider(class_2561.method_43471("text.config.refiller.range"), cfg.range, 1, 16)
                    .setDefaultValue(6)
                    .setTooltip(class_2561.method_43471("text.config.refiller.range.tooltip"))
                    .setSaveConsumer(val -> cfg.range = val)
                    .build());
            // Vertical range is limited to 1 through 8, half the horizontal maximum.
            behavior.addEntry(entryBuilder.startIntSlider(class_2561.method_43471("text.config.refiller.rangeY"), cfg.rangeY, 1, 8)
                    .setDefaultValue(3)
                    .setTooltip(class_2561.method_43471("text.config.refiller.rangeY.tooltip"))
                    .setSaveConsumer(val -> cfg.rangeY = val)
                    .build());
            behavior.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.refiller.ignoreHotbar"), cfg.ignoreHotbar)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("text.config.refiller.ignoreHotbar.tooltip"))
                    .setSaveConsumer(val -> cfg.ignoreHotbar = val)
                    .build());
            // allowEmptyDeposit is the only toggle on this screen whose default is false.
            behavior.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.refiller.allowEmptyDeposit"), cfg.allowEmptyDeposit)
                    .setDefaultValue(false)
                    .setTooltip(class_2561.method_43471("text.config.refiller.allowEmptyDeposit.tooltip"))
                    .setSaveConsumer(val -> cfg.allowEmptyDeposit = val)
                    .build());

            ConfigCategory feedback = builder.getOrCreateCategory(class_2561.method_43471("text.config.refiller.category.feedback"));
            feedback.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.refiller.playSound"), cfg.playSound)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("text.config.refiller.playSound.tooltip"))
                    .setSaveConsumer(val -> cfg.playSound = val)
                    .build());
            feedback.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.refiller.showToast"), cfg.showToast)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43471("text.config.refiller.showToast.tooltip"))
                    .setSaveConsumer(val -> cfg.showToast = val)
                    .build());

            return builder.build();
        };
    }
}
