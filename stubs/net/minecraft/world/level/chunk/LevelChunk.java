// Minecraft stand-in.
package net.minecraft.world.level.chunk;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk {

    /** An unloaded chunk is on disk only: the chunk source does not hand it out. */
    public boolean loaded = true;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Map<BlockPos, BlockEntity> m_62954_() { return blockEntities; }
}
