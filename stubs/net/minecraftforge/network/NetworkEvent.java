// Forge stand-in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {

    /** getSender is the player who sent a message to the server, null on the client. */
    public record Context(ServerPlayer getSender) {}
}
