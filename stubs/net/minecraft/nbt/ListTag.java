// Minecraft stand-in.
package net.minecraft.nbt;

public class ListTag extends java.util.ArrayList<Object> {

    /**
     * A bad index throws here; Minecraft returns an empty tag.
     */
    public CompoundTag m_128728_(int index) { return get(index) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
