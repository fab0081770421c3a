// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {

    private final Map<List<Integer>, LevelChunk> chunks = new HashMap<>();

    public LevelChunk chunk(int x, int z) { return chunks.computeIfAbsent(List.of(x, z), key -> new LevelChunk()); }

    /** A loaded chunk or null: never loads or generates one. */
    public LevelChunk m_7131_(int x, int z) {
        LevelChunk chunk = chunks.get(List.of(x, z));
        return chunk != null && chunk.loaded ? chunk : null;
    }
}
