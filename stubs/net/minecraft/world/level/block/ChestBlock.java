// Minecraft stand-in. Chests here all face north.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.AABB;

public class ChestBlock extends Block {

    public static final Property<ChestType> f_51479_ = new Property<>();

    public ChestBlock() { super(new AABB(1 / 16D, 0, 1 / 16D, 15 / 16D, 14 / 16D, 15 / 16D)); }

    /**
     * This is fixed for a north-facing chest, while Minecraft turns the result from the block's
     * facing.
     */
    public static Direction m_51584_(BlockState state) { return state.m_61143_(f_51479_) == ChestType.LEFT ? Direction.EAST : Direction.WEST; }
}
