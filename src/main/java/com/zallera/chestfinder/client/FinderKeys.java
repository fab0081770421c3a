/*
 * Defines the single find key mapping and registers it on the mod event bus during key-mapping
 * registration, on the client only; FinderClientEvents polls and matches this same static
 * instance.
 */
package com.zallera.chestfinder.client;

import com.zallera.chestfinder.ChestFinder;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ChestFinder.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class FinderKeys {

    /** Defaults to Y (GLFW key code 89). */
    public static final KeyMapping FIND = new KeyMapping(
            "key.chestfinder.find",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            89,
            "key.categories.chestfinder");

    private FinderKeys() {}

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        // Registering the same instance lets the other handlers use FIND directly without looking
        // it up.
        event.register(FIND);
    }
}
