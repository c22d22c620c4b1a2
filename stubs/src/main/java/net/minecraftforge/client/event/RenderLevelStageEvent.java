// Stand-in for Forge 40 (Minecraft 1.18.2).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
	private final Stage stage;
	private final LevelRenderer levelRenderer;
	private final PoseStack poseStack;
	private final Matrix4f projectionMatrix;
	private final int renderTick;
	private final float partialTick;
	private final Camera camera;

	public RenderLevelStageEvent(Stage stage, LevelRenderer levelRenderer, PoseStack poseStack, Matrix4f projectionMatrix, int renderTick, float partialTick, Camera camera) {
		this.stage = stage;
		this.levelRenderer = levelRenderer;
		this.poseStack = poseStack;
		this.projectionMatrix = projectionMatrix;
		this.renderTick = renderTick;
		this.partialTick = partialTick;
		this.camera = camera;
	}

	public Stage getStage() {
		return stage;
	}

	public LevelRenderer getLevelRenderer() {
		return levelRenderer;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public Matrix4f getProjectionMatrix() {
		return projectionMatrix;
	}

	public int getRenderTick() {
		return renderTick;
	}

	public float getPartialTick() {
		return partialTick;
	}

	public Camera getCamera() {
		return camera;
	}

	public static final class Stage {
		public static final Stage AFTER_SKY = new Stage("after_sky");
		public static final Stage AFTER_SOLID_BLOCKS = new Stage("after_solid_blocks");
		public static final Stage AFTER_CUTOUT_MIPPED_BLOCKS_BLOCKS = new Stage("after_cutout_mipped_blocks");
		public static final Stage AFTER_CUTOUT_BLOCKS = new Stage("after_cutout_blocks");
		public static final Stage AFTER_ENTITIES = new Stage("after_entities");
		public static final Stage AFTER_BLOCK_ENTITIES = new Stage("after_block_entities");
		public static final Stage AFTER_TRANSLUCENT_BLOCKS = new Stage("after_translucent_blocks");
		public static final Stage AFTER_TRIPWIRE_BLOCKS = new Stage("after_tripwire_blocks");
		public static final Stage AFTER_PARTICLES = new Stage("after_particles");
		public static final Stage AFTER_WEATHER = new Stage("after_weather");
		public static final Stage[] ALL = { AFTER_SKY, AFTER_SOLID_BLOCKS, AFTER_CUTOUT_MIPPED_BLOCKS_BLOCKS, AFTER_CUTOUT_BLOCKS, AFTER_ENTITIES, AFTER_BLOCK_ENTITIES, AFTER_TRANSLUCENT_BLOCKS, AFTER_TRIPWIRE_BLOCKS, AFTER_PARTICLES, AFTER_WEATHER };
		private final String name;

		private Stage(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
