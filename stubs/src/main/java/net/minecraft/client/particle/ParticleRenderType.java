// Stand-in for Minecraft 1.18.2 (host): no rendering.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.Tesselator;

import net.minecraft.client.renderer.texture.TextureManager;

public interface ParticleRenderType {
	ParticleRenderType f_107429_ = new Named("TERRAIN_SHEET");
	ParticleRenderType f_107430_ = new Named("PARTICLE_SHEET_OPAQUE");
	ParticleRenderType f_107431_ = new Named("PARTICLE_SHEET_TRANSLUCENT");
	ParticleRenderType f_107432_ = new Named("PARTICLE_SHEET_LIT");
	ParticleRenderType f_107433_ = new Named("CUSTOM");
	ParticleRenderType f_107434_ = new Named("NO_RENDER");

	void m_6505_(BufferBuilder builder, TextureManager textureManager);

	void m_6294_(Tesselator tesselator);

	final class Named implements ParticleRenderType {
		private final String name;

		Named(String name) {
			this.name = name;
		}

		/**
		 * Begin and end do nothing here; Minecraft's sheets set render state, start the buffer and
		 * draw it.
		 */
		@Override
		public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
		}

		@Override
		public void m_6294_(Tesselator tesselator) {
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
