// Forge stand-in.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Path;
import java.util.*;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.config.ModConfig;

public record FMLJavaModLoadingContext(String modId, EventBus getModEventBus, Map<ModConfig.Type, ForgeConfigSpec> configs) {

    public FMLJavaModLoadingContext(String modId) { this(modId, new EventBus(), new EnumMap<>(ModConfig.Type.class)); }
    /**
     * Only stores the spec, one per type; Forge loads it itself, here loadConfig must.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }

    /** Loads that config from <dir>/<modid>-<type>.toml; a null dir unloads it. */
    public void loadConfig(ModConfig.Type type, Path dir) {
        configs.get(type).load(dir == null ? null : dir.resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
