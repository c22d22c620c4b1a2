// Stand-in for Minecraft 1.18.2 (host): nothing is loaded.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	public void m_174784_(ResourceLocation location) {
	}
}
