/*
 * Mod entry point whose constructor, run once when the mod loads, registers the network channel
 * and then binds FinderConfig's server spec and client spec to their config types.
 */
package com.zallera.chestfinder;

import com.zallera.chestfinder.network.FinderNetwork;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("chestfinder")
public class ChestFinder {

public static final String MODID = "chestfinder";

public ChestFinder(FMLJavaModLoadingContext context) {
FinderNetwork.register();
context.registerConfig(ModConfig.Type.SERVER, FinderConfig.SERVER_SPEC);
context.registerConfig(ModConfig.Type.CLIENT, FinderConfig.CLIENT_SPEC);
}

}
