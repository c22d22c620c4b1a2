// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
	protected final float f_25985_;

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this(mob, speedModifier, 0.001F);
	}

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
		super(mob, speedModifier);
		// Stored only; Minecraft uses it to choose land positions.
		this.f_25985_ = probability;
	}
}
