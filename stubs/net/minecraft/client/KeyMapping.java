// Minecraft stand-in, with Forge's conflict contexts.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.*;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {

    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final KeyConflictContext context;
    private final int key;
    private int clicks;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {
        this.context = context;
        this.key = key;
        ALL.add(this);
    }

    /** A press of key counts for each mapping of it whose conflict context is active. */
    public static void click(int key) {
        ALL.stream().filter(mapping -> mapping.key == key && mapping.context.isActive()).forEach(mapping -> mapping.clicks++);
    }

    public boolean m_90859_() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }

    public boolean m_90832_(int keyCode, int scanCode) { return keyCode == key; }
}
