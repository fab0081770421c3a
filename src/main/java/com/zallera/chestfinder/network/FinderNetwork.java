/*
 * Creates the mod's one network channel and registers both packets on it. register must run before
 * either packet is sent.
 */
package com.zallera.chestfinder.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class FinderNetwork {

    private static final String PROTOCOL = "1";

    /**
     * Both sides report protocol "1" and accept a peer only if its version equals it exactly, so
     * changing PROTOCOL cuts off peers that still use another value.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("chestfinder", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    private FinderNetwork() {}

    public static void register() {
        // Ids follow registration order, request 0 and result 1, so both sides must register the
        // same packets in the same order.
        int id = 0;
        CHANNEL.messageBuilder(FindRequestPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(FindRequestPacket::encode)
                .decoder(FindRequestPacket::decode)
                .consumerMainThread(FindRequestPacket::handle)
                .add();
        CHANNEL.messageBuilder(FindResultPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(FindResultPacket::encode)
                .decoder(FindResultPacket::decode)
                .consumerMainThread(FindResultPacket::handle)
                .add();
    }
}
