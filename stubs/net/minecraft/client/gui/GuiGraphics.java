// Minecraft stand-in. Keeps the text, items and tooltips drawn; fills are not kept.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {

    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {}
    public void m_280637_(int x, int y, int width, int height, int color) {}

    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        if (!text.getString().isEmpty()) {
            drawn.add("text " + text.getString());
        }
    }

    public void m_280480_(ItemStack stack, int x, int y) { drawn.add("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_())); }
    /**
     * Records only the stack's name, where Minecraft's tooltip shows all the item's tooltip lines.
     */
    public void m_280153_(Font font, ItemStack stack, int x, int y) { drawn.add("tooltip " + stack.m_41786_().getString()); }
}
