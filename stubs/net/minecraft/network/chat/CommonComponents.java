// Minecraft stand-in.
package net.minecraft.network.chat;

public class CommonComponents {

    public static final Component f_130656_ = Component.m_237115_("gui.cancel");
}
