// Minecraft stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {

    int x, y, width, height;
    protected Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int m_252754_() { return x; }
    public int m_252907_() { return y; }

    /**
     * Any mouse button counts, with no active or visible check and no click sound, unlike
     * Minecraft's widgets.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean inside = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        if (inside) {
            m_5716_(mouseX, mouseY);
        }
        return inside;
    }

    public void m_5716_(double mouseX, double mouseY) {}
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }
    public boolean m_5534_(char typed, int modifiers) { return false; }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280614_(Minecraft.m_91087_().f_91062_, message, x, y, -1, false);
    }
}
