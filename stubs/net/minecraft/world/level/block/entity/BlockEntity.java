// Minecraft stand-in, with Forge's capabilities.
package net.minecraft.world.level.block.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {

    private final BlockPos pos;
    /** What the block entity offers by capability; nothing unless the host gives it something. */
    public final Map<Capability<?>, Object> capabilities = new HashMap<>();

    public BlockEntity(BlockPos pos) { this.pos = pos; }
    public BlockPos m_58899_() { return pos; }

    /** What the block entity saves; a plain one saves nothing. */
    public CompoundTag m_187482_() { return new CompoundTag(); }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability) { return LazyOptional.of(() -> (T) capabilities.get(capability)); }
}
