// Stand-in for Forge 40 (Minecraft 1.18.2).
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.eventbus.api.Event;

/**
 * Only FieldOfView is defined in this stub; Forge also has the fog and camera setup subclasses.
 */
public abstract class EntityViewRenderEvent extends Event {
	private final GameRenderer renderer;
	private final Camera camera;
	private final double partialTick;

	public EntityViewRenderEvent(GameRenderer renderer, Camera camera, double partialTick) {
		this.renderer = renderer;
		this.camera = camera;
		this.partialTick = partialTick;
	}

	public GameRenderer getRenderer() {
		return renderer;
	}

	public Camera getCamera() {
		return camera;
	}

	public double getPartialTicks() {
		return partialTick;
	}

	public static class FieldOfView extends EntityViewRenderEvent {
		private double fov;

		public FieldOfView(GameRenderer renderer, Camera camera, double partialTick, double fov) {
			super(renderer, camera, partialTick);
			this.fov = fov;
		}

		public double getFOV() {
			return fov;
		}

		public void setFOV(double fov) {
			this.fov = fov;
		}
	}
}
