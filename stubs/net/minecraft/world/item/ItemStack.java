// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    private final int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Reads a stack saved as id, Count and an optional tag; an unknown id gives the empty stack. */
    public static ItemStack m_41712_(CompoundTag saved) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.getString("id")));
        return item == null ? EMPTY : new ItemStack(item, saved.getByte("Count")).setTag(saved.m_128425_("tag", 10) ? saved.m_128469_("tag") : null);
    }

    public CompoundTag save() {
        return new CompoundTag().put("id", ForgeRegistries.ITEMS.getKey(item).toString()).put("Count", (byte) count).put("tag", tag);
    }

    public ItemStack setTag(CompoundTag tag) {
        this.tag = tag;
        return this;
    }

    public boolean m_41619_() { return item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public CompoundTag m_41783_() { return tag; }

    /**
     * This builds only the item's translation key, while Minecraft first uses a custom display
     * name from the tag.
     */
    public Component m_41786_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        return Component.m_237115_("item." + id.m_135827_() + "." + id.m_135815_());
    }
}
