/*
 * Carries scan hits back to the requesting client. Each hit is written as its position and then
 * its count, with the radius after the list, and decode reads them back in that same order.
 */
package com.zallera.chestfinder.network;

import com.zallera.chestfinder.ContainerScanner;
import com.zallera.chestfinder.client.FinderClientHandler;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server → client: inventories containing the requested items. */
public record FindResultPacket(List<ContainerScanner.Hit> hits, int radius) {

    public void encode(FriendlyByteBuf buf) {
        buf.m_236828_(hits, (b, hit) -> {
            b.m_130064_(hit.pos());
            b.m_130130_(hit.count());
        });
        buf.m_130130_(radius);
    }

    public static FindResultPacket decode(FriendlyByteBuf buf) {
        List<ContainerScanner.Hit> hits = buf.m_236845_(b -> new ContainerScanner.Hit(b.m_130135_(), b.m_130242_()));
        return new FindResultPacket(hits, buf.m_130242_());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // Calls the client handler only on the client side, so FinderClientHandler is never
        // reached on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> FinderClientHandler.onResult(this));
    }
}
