// Minecraft stand-in. The client's block states, air where none is set.
package net.minecraft.client.multiplayer;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel {

    private static final BlockState AIR = new BlockState(new Block(null));

    public final Map<BlockPos, BlockState> states = new HashMap<>();

    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, AIR); }
}
