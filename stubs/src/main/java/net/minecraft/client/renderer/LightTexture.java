// Stand-in for Minecraft 1.18.2 (host): packed light values; no texture.
package net.minecraft.client.renderer;

public class LightTexture {
	public static final int f_173040_ = 15728880;
	public static final int f_173041_ = 15728640;

	public static int m_109885_(int blockLight, int skyLight) {
		return blockLight << 4 | skyLight << 20;
	}

	public void m_109896_() {
	}

	public void m_109891_() {
	}
}
