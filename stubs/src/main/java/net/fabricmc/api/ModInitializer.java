package net.fabricmc.api;

/** Stand-in for Fabric Loader's ModInitializer: the "main" entrypoint, on both sides. */
public interface ModInitializer {
    void onInitialize();
}
