// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block {

    public final VoxelShape shape;

    /** shape: the block's bounds in its cell, null for none (air). */
    public Block(AABB shape) { this.shape = new VoxelShape(shape); }
}
