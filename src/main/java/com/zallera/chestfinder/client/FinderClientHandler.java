/*
 * Applies a search result on the client: an empty result clears any highlight and reports the
 * searched radius; otherwise the hits replace the current highlight for the client-configured
 * duration, a summary message is shown and a sound plays.
 */
package com.zallera.chestfinder.client;

import com.zallera.chestfinder.ContainerScanner;
import com.zallera.chestfinder.FinderConfig;
import com.zallera.chestfinder.network.FindResultPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public final class FinderClientHandler {

    private FinderClientHandler() {}

    public static void onResult(FindResultPacket packet) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        // Results that arrive with no local player are dropped.
        if (player == null) {
            return;
        }

        if (packet.hits().isEmpty()) {
            Highlights.clear();
            player.m_5661_(Component.m_237110_("chestfinder.result.none", packet.radius())
                    .m_130940_(ChatFormatting.GRAY), true);
            return;
        }

        // The total sums every hit, so containers holding 3 and 7 give 10; the container count is
        // hits().size(), which counts each matching double-chest half separately.
        int total = 0;
        for (ContainerScanner.Hit hit : packet.hits()) {
            total += hit.count();
        }
        Highlights.show(packet.hits(), FinderConfig.HIGHLIGHT_SECONDS.get());
        player.m_5661_(Component.m_237110_("chestfinder.result.found",
                total, packet.hits().size()).m_130940_(ChatFormatting.AQUA), true);
        minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(SoundEvents.f_144243_, 1.4F, 0.8F));
    }
}
