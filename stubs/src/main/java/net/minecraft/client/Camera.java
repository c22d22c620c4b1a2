// Stand-in for Minecraft 1.18.2 (host): camera position and angles, set by the host.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
	private Vec3 position = new Vec3(0, 0, 0);
	private float xRot;
	private float yRot;

	public Vec3 m_90583_() {
		return position;
	}

	public float m_90589_() {
		return xRot;
	}

	public float m_90590_() {
		return yRot;
	}

	public void set(Vec3 position, float xRot, float yRot) {
		this.position = position;
		this.xRot = xRot;
		this.yRot = yRot;
	}
}
