// Stand-in for Minecraft 1.18.2 (host): a sprite with its atlas coordinates; nothing is loaded.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
	private final ResourceLocation name;

	public TextureAtlasSprite(ResourceLocation name) {
		this.name = name;
	}

	public ResourceLocation m_118413_() {
		return name;
	}

	/**
	 * Fixed to the full 0 to 1 range, unlike Minecraft's per-sprite atlas region.
	 */
	public float m_118409_() {
		return 0.0F;
	}

	public float m_118410_() {
		return 1.0F;
	}

	public float m_118411_() {
		return 0.0F;
	}

	public float m_118412_() {
		return 1.0F;
	}

	public float m_118367_(double u) {
		return (float) (u / 16.0D);
	}

	public float m_118393_(double v) {
		return (float) (v / 16.0D);
	}
}
