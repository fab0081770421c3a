/*
 * Listens on the Forge event bus for player logouts and hands each leaving player's identifier to
 * FindRequestPacket.forget, so whatever it keeps for that player can be dropped.
 */
package com.zallera.chestfinder;

import com.zallera.chestfinder.network.FindRequestPacket;

import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ChestFinder.MODID)
public final class ServerEvents {

    private ServerEvents() {}

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        FindRequestPacket.forget(event.getEntity().m_20148_());
    }
}
