// Minecraft stand-in.
package net.minecraft.server.level;

public class ServerLevel {

    /**
     * Changes only when the host sets it; nothing here ticks it.
     */
    public long gameTime;
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerChunkCache m_7726_() { return chunkSource; }
    public long m_46467_() { return gameTime; }
}
