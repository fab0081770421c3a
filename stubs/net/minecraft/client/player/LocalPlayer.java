// Minecraft stand-in.
package net.minecraft.client.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** serverPlayer: this player on the integrated server; shown: its action bar, oldest first. */
public record LocalPlayer(ServerPlayer serverPlayer, List<String> shown) {

    public void m_5661_(Component message, boolean actionBar) { shown.add((actionBar ? "" : "chat: ") + message.getString()); }
}
