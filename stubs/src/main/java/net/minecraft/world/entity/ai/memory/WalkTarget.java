// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.phys.Vec3;

public class WalkTarget {
	/**
	 * A fixed position; the game keeps a position tracker.
	 */
	private final Vec3 target;
	private final float speedModifier;
	private final int closeEnoughDist;

	public WalkTarget(Vec3 target, float speedModifier, int closeEnoughDist) {
		this.target = target;
		this.speedModifier = speedModifier;
		this.closeEnoughDist = closeEnoughDist;
	}

	public Vec3 standinTarget() {
		return target;
	}

	public float m_26420_() {
		return speedModifier;
	}

	public int m_26421_() {
		return closeEnoughDist;
	}
}
