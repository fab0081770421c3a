// Minecraft stand-in. Keys go to the focused widget, clicks to the one under the mouse.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {

    protected final Component f_96539_;
    protected Font f_96547_;
    protected int f_96543_, f_96544_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) { f_96539_ = title; }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_264313_(AbstractWidget widget) { focused = widget; }
    /**
     * Escape and Tab are not handled here, unlike Minecraft, which closes the screen on Escape
     * when allowed.
     */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return focused != null && focused.m_7933_(keyCode, scanCode, modifiers); }
    public boolean m_5534_(char typed, int modifiers) { return focused != null && focused.m_5534_(typed, modifiers); }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // A clicked widget is not focused here, unlike Minecraft's screens.
        return widgets.stream().anyMatch(widget -> widget.m_6375_(mouseX, mouseY, button));
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.m_88315_(graphics, mouseX, mouseY, partialTick));
    }

    public void m_280273_(GuiGraphics graphics) {}
    public boolean m_7043_() { return true; }
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
}
