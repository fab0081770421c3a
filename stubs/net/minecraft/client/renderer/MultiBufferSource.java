// Minecraft stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {

    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {

        @Override
        public VertexConsumer m_6299_(RenderType type) { return new VertexConsumer() {}; }
        /**
         * Ending batches draws nothing here, unlike Minecraft.
         */
        public void m_109912_(RenderType type) {}
        public void m_109911_() {}
    }
}
