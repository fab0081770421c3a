// Minecraft stand-in. A shape is its bounds, null when empty.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public record VoxelShape(AABB m_83215_) {

    public boolean m_83281_() { return m_83215_ == null; }
}
