// Forge stand-in.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent {

    public static class KeyPressed {

        /** Posted after the screen left the key unhandled. */
        public record Post(Screen getScreen, int getKeyCode, int getScanCode, int getModifiers) {}
    }
}
