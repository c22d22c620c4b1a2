// Stand-in for Minecraft 1.18.2 (host): buffers that draw nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	/**
	 * The builder is ignored and buffers discard all vertices, unlike Minecraft's.
	 */
	static BufferSource m_109898_(BufferBuilder builder) {
		return new BufferSource();
	}

	VertexConsumer m_6299_(RenderType type);

	class BufferSource implements MultiBufferSource {
		public BufferSource() {
		}

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			return VertexConsumer.NOOP;
		}

		public void m_109911_() {
		}

		public void m_109912_(RenderType type) {
		}
	}
}
