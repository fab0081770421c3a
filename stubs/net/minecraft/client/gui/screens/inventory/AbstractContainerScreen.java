// Minecraft stand-in, with Forge's getSlotUnderMouse.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;

public class AbstractContainerScreen<T> extends Screen {

    /** The slot under the mouse, set by the host as the mouse moves. */
    public Slot hoveredSlot;

    public AbstractContainerScreen(Component title) { super(title); }
    public Slot getSlotUnderMouse() { return hoveredSlot; }
}
