package com.zallera.chestfinder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

/**
 * Finds container block entities (chests, barrels, shulkers, ...) that hold matching items. Only
 * chunks already in memory are considered and unopened loot containers are skipped, so a search
 * can never force world generation or roll loot.
 */
public final class ContainerScanner {

    /** Maximum depth of item-in-item inventories (e.g. shulker boxes) that is searched. */
    private static final int MAX_NESTING = 2;

    /** A matching container: its block position and how many matching items it holds. */
    public record Hit(BlockPos pos, int count) {}

    private ContainerScanner() {}

    /**
     * Returns containers within radius blocks of the player holding any of the items, nearest
     * first, at most maxResults. An empty item set finds nothing.
     */
    public static List<Hit> scan(ServerPlayer player, Set<Item> items, int radius, int maxResults) {
        ServerLevel level = player.m_284548_();
        BlockPos origin = player.m_20183_();
        // Squared distances are compared, so no square root is needed; the double cast keeps
        // radius * radius clear of int overflow.
        double radiusSq = (double) radius * radius;
        List<Hit> hits = new ArrayList<>();

        // Arithmetic shift maps blocks to 16-wide chunks and rounds negatives down: x -1 gives
        // chunk -1. Example: x 100, radius 24 gives chunks 4 to 7.
        int minChunkX = (origin.m_123341_() - radius) >> 4;
        int maxChunkX = (origin.m_123341_() + radius) >> 4;
        int minChunkZ = (origin.m_123343_() - radius) >> 4;
        int maxChunkZ = (origin.m_123343_() + radius) >> 4;
        for (int cx = minChunkX; cx <= maxChunkX; cx++) {
            for (int cz = minChunkZ; cz <= maxChunkZ; cz++) {
                // Only scan chunks that are already loaded: never force generation.
                LevelChunk chunk = level.m_7726_().m_7131_(cx, cz);
                if (chunk == null) {
                    continue;
                }

                for (BlockEntity blockEntity : chunk.m_62954_().values()) {
                    BlockPos pos = blockEntity.m_58899_();
                    // The chunk square reaches past the radius at its corners; those block
                    // entities are dropped here.
                    if (pos.m_123331_(origin) > radiusSq) {
                        continue;
                    }
                    int count = countIn(blockEntity, items);
                    if (count > 0) {
                        hits.add(new Hit(pos.m_7949_(), count));
                    }
                }
            }
        }

        // Closest first, so if results are truncated the nearest containers always survive.
        Comparator<Hit> byDistance = Comparator.comparingDouble(hit -> hit.pos().m_123331_(origin));
        hits.sort(byDistance);
        if (hits.size() > maxResults) {
            // Copies the range so the result is not a view backed by the full list.
            return new ArrayList<>(hits.subList(0, maxResults));
        }
        return hits;
    }

    /**
     * Containers are read slot by slot; any other block entity falls back to the item-handler
     * capability, and yields 0 without one. Pending loot is checked first so unopened containers
     * are never read.
     */
    private static int countIn(BlockEntity blockEntity, Set<Item> items) {
        int count = 0;

        if (blockEntity instanceof Container container) {
            // A container still carrying a loot table has not generated its contents yet.
            if (blockEntity instanceof RandomizableContainerBlockEntity && hasPendingLoot(blockEntity)) {
                return 0;
            }
            for (int slot = 0; slot < container.m_6643_(); slot++) {
                count += countStack(container.m_8020_(slot), items, 0);
            }
            return count;
        }

        IItemHandler itemHandler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        if (itemHandler != null) {
            for (int slot = 0; slot < itemHandler.getSlots(); slot++) {
                count += countStack(itemHandler.getStackInSlot(slot), items, 0);
            }
        }
        return count;
    }

    /**
     * depth 0 is a stack lying in the container. Nested lists are read while depth is below
     * MAX_NESTING, so stacks at depth 2 still count but their own contents are not read.
     */
    private static int countStack(ItemStack stack, Set<Item> items, int depth) {
        if (stack.m_41619_()) {
            return 0;
        }
        // A matching stack counts even if it also holds matching items, so both are added.
        int count = items.contains(stack.m_41720_()) ? stack.m_41613_() : 0;

        CompoundTag tag = stack.m_41783_();
        if (tag == null || depth >= MAX_NESTING) {
            return count;
        }

        // BlockEntityTag wraps the inventory of containers-as-items (shulker boxes); otherwise a
        // top-level "Items" list is read.
        ListTag nested = null;
        // NBT type ids: 10 is compound, 9 is list, 8 is string.
        if (tag.m_128425_("BlockEntityTag", 10)) {
            CompoundTag blockEntityTag = tag.m_128469_("BlockEntityTag");
            if (blockEntityTag.m_128425_("Items", 9)) {
                nested = blockEntityTag.m_128437_("Items", 10);
            }
        } else if (tag.m_128425_("Items", 9)) {
            nested = tag.m_128437_("Items", 10);
        }
        if (nested != null) {
            for (int i = 0; i < nested.size(); i++) {
                count += countStack(ItemStack.m_41712_(nested.m_128728_(i)), items, depth + 1);
            }
        }
        return count;
    }

    private static boolean hasPendingLoot(BlockEntity blockEntity) {
        return blockEntity.m_187482_().m_128425_("LootTable", 8);
    }
}
