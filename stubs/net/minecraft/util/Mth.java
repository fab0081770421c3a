// Minecraft stand-in.
package net.minecraft.util;

public class Mth {

    /**
     * This is an exact sine, while Minecraft's reads a lookup table.
     */
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }
}
