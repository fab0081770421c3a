// Minecraft stand-in.
package net.minecraft.client.renderer;

public class RenderType {

    private static final RenderType FILLED_BOX = new RenderType(), LINES = new RenderType();

    public static RenderType m_269166_() { return FILLED_BOX; }
    public static RenderType m_110504_() { return LINES; }
}
