// Minecraft stand-in. Keeps each box it is asked to draw, after the pose transform (so relative to the
// camera), with its colour and alpha.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.world.phys.AABB;

import org.joml.Vector3f;

public class LevelRenderer {

    public static final List<String> DRAWN = new ArrayList<>();

    public static void m_109608_(PoseStack pose, VertexConsumer consumer, double minX, double minY, double minZ,
            double maxX, double maxY, double maxZ, float r, float g, float b, float a) {
        keep("fill", pose, new AABB(minX, minY, minZ, maxX, maxY, maxZ), r, g, b, a);
    }

    public static void m_109646_(PoseStack pose, VertexConsumer consumer, AABB box, float r, float g, float b, float a) {
        keep("outline", pose, box, r, g, b, a);
    }

    private static void keep(String kind, PoseStack pose, AABB box, float r, float g, float b, float a) {
        // Only the two transformed corners are kept and nothing is written to the consumer, unlike
        // Minecraft.
        Vector3f min = new Vector3f((float) box.f_82288_, (float) box.f_82289_, (float) box.f_82290_).mulPosition(pose.m_85850_().m_252922_());
        Vector3f max = new Vector3f((float) box.f_82291_, (float) box.f_82292_, (float) box.f_82293_).mulPosition(pose.m_85850_().m_252922_());
        DRAWN.add(String.format(Locale.ROOT, "%s %.2f %.2f %.2f to %.2f %.2f %.2f colour %06X alpha %.2f", kind, min.x, min.y, min.z,
                max.x, max.y, max.z, Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255), a));
    }
}
