/*
 * Draws search highlights in world space: drawBoxes fills and then outlines boxes in one 0xRRGGBB
 * colour, and drawLabel writes lines of text at a point, turned to face the camera. Both methods
 * move the pose by minus the camera position so callers pass plain world coordinates, and both
 * restore the pose before returning.
 */
package com.zallera.chestfinder.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** World-space drawing for RenderLevelStageEvent, whose pose stack is relative to the camera. */
public final class RenderUtil {

    private RenderUtil() {}

    /** Each box is filled, then outlined, in the same colour. */
    public static void drawBoxes(PoseStack pose, Vec3 cameraPos, List<AABB> boxes, int rgb, float fillAlpha,
            float lineAlpha) {
        // Splits 0xRRGGBB into 0–1 channels; 0x3DE0FF gives r = 61/255 ≈ 0.24, g = 224/255 ≈ 0.88
        // and b = 1.
        float r = (rgb >> 16 & 0xFF) / 255F;
        float g = (rgb >> 8 & 0xFF) / 255F;
        float b = (rgb & 0xFF) / 255F;
        MultiBufferSource.BufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();

        pose.m_85836_();
        // One translation makes every box corner relative to the camera, so the boxes themselves
        // stay in world coordinates.
        pose.m_85837_(-cameraPos.f_82479_, -cameraPos.f_82480_, -cameraPos.f_82481_);
        VertexConsumer fill = buffers.m_6299_(RenderType.m_269166_());
        for (AABB box : boxes) {
            LevelRenderer.m_109608_(pose, fill, box.f_82288_, box.f_82289_, box.f_82290_,
                    box.f_82291_, box.f_82292_, box.f_82293_, r, g, b, fillAlpha);
        }
        // The fill batch is ended before the line buffer is taken, so all fills go out ahead of
        // the outlines.
        buffers.m_109912_(RenderType.m_269166_());
        VertexConsumer lines = buffers.m_6299_(RenderType.m_110504_());
        for (AABB box : boxes) {
            LevelRenderer.m_109646_(pose, lines, box, r, g, b, lineAlpha);
        }
        buffers.m_109912_(RenderType.m_110504_());
        pose.m_85849_();
    }

    /** Lines are centred on the anchor, one font line apart, facing the camera. */
    public static void drawLabel(PoseStack pose, Camera camera, Vec3 anchor, List<Component> lines, float scale) {
        Minecraft minecraft = Minecraft.m_91087_();
        Font font = minecraft.f_91062_;
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        Vec3 cameraPos = camera.m_90583_();

        pose.m_85836_();
        pose.m_85837_(anchor.f_82479_ - cameraPos.f_82479_, anchor.f_82480_ - cameraPos.f_82480_,
                anchor.f_82481_ - cameraPos.f_82481_);
        pose.m_252781_(camera.m_253121_());
        // Negating x and y flips the font's right-and-down text axes to match the world, and scale
        // turns font pixels into blocks.
        pose.m_85841_(-scale, -scale, scale);
        for (int i = 0; i < lines.size(); i++) {
            Component line = lines.get(i);
            // Each line is centred by starting at minus half its width, so an 18-pixel line starts
            // at x = -9; line i sits i line heights further along the font's downward axis.
            font.m_272077_(line, -font.m_92852_(line) / 2F, i * font.f_92710_, 0xFFFFFFFF, false,
                    pose.m_85850_().m_252922_(), buffers, Font.DisplayMode.NORMAL, 0, 0xF000F0);
        }
        buffers.m_109911_();
        pose.m_85849_();
    }
}
