// Minecraft stand-in. Chests and barrels alike: slots and a loot table not yet rolled.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class RandomizableContainerBlockEntity extends BlockEntity implements Container {

    public final ItemStack[] items;
    public String lootTable;

    public RandomizableContainerBlockEntity(BlockPos pos, int size) {
        super(pos);
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
    }

    @Override
    public int m_6643_() { return items.length; }

    /**
     * The slot is read without rolling lootTable, while Minecraft's rolls it into the items first.
     */
    @Override
    public ItemStack m_8020_(int slot) { return items[slot]; }

    @Override
    public CompoundTag m_187482_() { return super.m_187482_().put("LootTable", lootTable); }
}
