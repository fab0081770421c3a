// Minecraft stand-in.
package net.minecraft.client;

public class Options {

    /** The HUD is hidden (F1). */
    public boolean f_92062_;
    public final java.util.Set<KeyMapping> keyMappings = new java.util.LinkedHashSet<>();
}
