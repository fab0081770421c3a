// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public record Camera(Vec3 m_90583_) {

    /**
     * Always the identity rotation here, unlike Minecraft's camera, which follows the view.
     */
    public Quaternionf m_253121_() { return new Quaternionf(); }
}
