// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public record Slot(Container container, int index) {

    public ItemStack m_7993_() { return container.m_8020_(index); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
}
