// Stand-in for Minecraft 1.18.2 (host): no rendering; holds the camera, the light texture and the hand renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
	private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
	private static final ShaderInstance PARTICLE = new ShaderInstance("particle");
	private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");
	private final Minecraft minecraft;
	private final LightTexture lightTexture = new LightTexture();
	private final Camera mainCamera = new Camera();
	private final LevelRenderer levelRenderer = new LevelRenderer();
	private int renderTick;
	private double fov;
	public final ItemInHandRenderer f_109055_;

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
		this.f_109055_ = new ItemInHandRenderer(minecraft);
		this.fov = minecraft.f_91066_.f_92068_;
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

	/** The field of view of the last frame (after Forge's FieldOfView event); the options' before the first. */
	public double getFov() {
		return fov;
	}

	/**
	 * render: one frame with nothing drawn. It places the camera at the player's eyes, asks the
	 * field of view, and (renderLevel) posts every RenderLevelStageEvent stage, renders the level's
	 * entities through their renderers, the first-person hands; then the HUD overlay events and
	 * the open screen's render.
	 */
	public void m_109093_(float partialTick, long nanoTime, boolean renderLevel) {
		AbstractClientPlayer player = this.minecraft.f_91074_;
		if (player == null || this.minecraft.f_91073_ == null)
			return;
		this.renderTick++;
		this.mainCamera.set(player.m_20299_(partialTick), player.m_146909_(), player.m_146908_());
		this.fov = ForgeHooksClient.getFieldOfView(this, this.mainCamera, partialTick, this.minecraft.f_91066_.f_92068_);
		MultiBufferSource.BufferSource buffers = this.minecraft.m_91269_().m_110104_();
		if (renderLevel) {
			PoseStack poseStack = new PoseStack();
			for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.ALL)
				MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, this.levelRenderer, poseStack, new Matrix4f(), this.renderTick, partialTick, this.mainCamera));
			for (Entity e : this.minecraft.f_91073_.m_104735_()) {
				EntityRenderer<? super Entity> r = this.minecraft.m_91290_().m_114382_(e);
				if (r != null)
					r.m_7392_(e, e.m_146908_(), partialTick, new PoseStack(), buffers, LightTexture.f_173040_);
			}
			this.f_109055_.m_109314_(partialTick, new PoseStack(), buffers, this.minecraft.f_91074_, LightTexture.f_173040_);
		}
		PoseStack hud = new PoseStack();
		RenderGameOverlayEvent parent = new RenderGameOverlayEvent(hud, partialTick, this.minecraft.m_91268_());
		if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(hud, parent, RenderGameOverlayEvent.ElementType.ALL)))
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(hud, parent, RenderGameOverlayEvent.ElementType.ALL));
		if (this.minecraft.f_91080_ != null)
			this.minecraft.f_91080_.m_6305_(new PoseStack(), 0, 0, partialTick);
	}
}
