// Stand-in for Minecraft 1.18.2 (host): no rendering; holds the camera, the light texture and the hand renderer.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;

public class GameRenderer {
	private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
	private static final ShaderInstance PARTICLE = new ShaderInstance("particle");
	private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");
	private final Minecraft minecraft;
	private final LightTexture lightTexture = new LightTexture();
	private final Camera mainCamera = new Camera();
	public final ItemInHandRenderer f_109055_;

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
		this.f_109055_ = new ItemInHandRenderer(minecraft);
	}

	public static ShaderInstance m_172817_() {
		return POSITION_TEX;
	}

	public static ShaderInstance m_172829_() {
		return PARTICLE;
	}

	public static ShaderInstance m_172811_() {
		return POSITION_COLOR;
	}

	public LightTexture m_109154_() {
		return lightTexture;
	}

	public Camera m_109153_() {
		return mainCamera;
	}
}
