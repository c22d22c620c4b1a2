// Stand-in for Minecraft 1.18.2 (host): no shaders.
package net.minecraft.client.renderer;

public class ShaderInstance {
	private final String name;

	public ShaderInstance(String name) {
		this.name = name;
	}

	public String m_173365_() {
		return name;
	}
}
