/*
 * Carries a client's item ids to the server, which rejects empty or oversized lists, applies a
 * per-player cooldown, resolves the ids against the item registry and has ContainerScanner search
 * nearby containers. The hits and the radius used go back to the sender alone as a
 * FindResultPacket. Cooldown times live in a static map keyed by player UUID, and forget is the
 * only place that removes entries.
 */
package com.zallera.chestfinder.network;

import com.zallera.chestfinder.ContainerScanner;
import com.zallera.chestfinder.FinderConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/** Client → server: search for these items. */
public record FindRequestPacket(List<ResourceLocation> itemIds) {

    /**
     * Upper bound on ids per request: decode passes it to the list factory, and handle drops any
     * request larger than it.
     */
    public static final int MAX_ITEMS = 512;

    /** Per-player last-search timestamps for the cooldown. */
    private static final Map<UUID, Long> LAST_SEARCH = new HashMap<>();

    public void encode(FriendlyByteBuf buf) {
        buf.m_236828_(itemIds, FriendlyByteBuf::m_130085_);
    }

    public static FindRequestPacket decode(FriendlyByteBuf buf) {
        return new FindRequestPacket(buf.m_236838_(FriendlyByteBuf.m_182695_(ArrayList::new, MAX_ITEMS), FriendlyByteBuf::m_130281_));
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        if (player == null || itemIds.isEmpty() || itemIds.size() > MAX_ITEMS) return;

        long now = player.m_284548_().m_46467_();
        Long last = LAST_SEARCH.get(player.m_20148_());
        // With a cooldown of 20, last 100 and now 110 gives 10, so the request is dropped, while
        // now 125 passes. If now is below last, the request is let through.
        if (last != null && now >= last && now - last < FinderConfig.COOLDOWN_TICKS.get()) {
            return;
        }
        // Stored before the ids are checked, so a request naming only unknown items still starts
        // the cooldown.
        LAST_SEARCH.put(player.m_20148_(), now);

        // Registry lookups happen here, against the items the client asked for.
        Set<Item> items = new HashSet<>();
        for (ResourceLocation id : itemIds) {
            Item item = ForgeRegistries.ITEMS.getValue(id);
            // The set drops duplicate ids and skips ids that resolve to null or to Items.f_41852_.
            if (item != null && item != Items.f_41852_) items.add(item);
        }
        if (items.isEmpty()) return;

        int radius = FinderConfig.SEARCH_RADIUS.get();
        List<ContainerScanner.Hit> hits = ContainerScanner.scan(
                player, items, radius, FinderConfig.MAX_RESULTS.get());

        FinderNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new FindResultPacket(hits, radius));
    }

    public static void forget(UUID player) {
        LAST_SEARCH.remove(player);
    }
}
