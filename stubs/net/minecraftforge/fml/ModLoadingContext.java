// Stand-in for Forge.
package net.minecraftforge.fml;

import net.minecraftforge.common.*;
import net.minecraftforge.fml.config.*;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Only records the file name; Forge builds a ModConfig.
        ModLoader.configs.put(spec, ModLoader.modId + "-" + type.name().toLowerCase() + ".toml");
    }
}
