// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {

    private final Block block;
    private final Map<Property<?>, Object> values = new HashMap<>();

    public BlockState(Block block) { this.block = block; }

    /**
     * This changes this state in place, while Minecraft's setValue leaves it and returns another
     * state.
     */
    public <T> BlockState with(Property<T> property, T value) {
        values.put(property, value);
        return this;
    }

    public Block m_60734_() { return block; }
    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) { return (T) values.get(property); }
    public VoxelShape m_60808_(ClientLevel level, BlockPos pos) { return block.shape; }
}
