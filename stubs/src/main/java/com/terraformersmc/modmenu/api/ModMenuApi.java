package com.terraformersmc.modmenu.api;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_437;

/** Stand-in for Mod Menu's API: the "modmenu" entrypoint, whose factory gives a mod's settings screen. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();

    /** Host: what Mod Menu does when the player opens the mod's settings from the parent screen. */
    static class_437 openConfigScreen(class_437 parent) {
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        class_437 screen = api.getModConfigScreenFactory().create(parent);
        class_310.method_1551().setScreen(screen);
        return screen;
    }
}
