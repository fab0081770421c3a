// Minecraft stand-in. Each character is 6 pixels wide; nothing is drawn, only kept.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

import org.joml.*;

public class Font {

    public enum DisplayMode { NORMAL }

    public final int f_92710_ = 9;
    public final List<String> drawn = new ArrayList<>();

    public int m_92852_(Component text) { return text.getString().length() * 6; }

    public void m_272077_(Component text, float x, float y, int color, boolean shadow, Matrix4f pose,
            MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        // Only the text and its transformed start point are kept; colour, shadow, buffers, mode
        // and light are ignored.
        Vector3f at = pose.transformPosition(x, y, 0, new Vector3f());
        drawn.add(String.format(Locale.ROOT, "label %s at %.2f %.2f %.2f", text.getString(), at.x, at.y, at.z));
    }
}
