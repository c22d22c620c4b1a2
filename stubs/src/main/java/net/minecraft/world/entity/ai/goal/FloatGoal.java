// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
	}

	@Override
	public boolean m_8036_() {
		// Minecraft's version also requires the fluid height to exceed the jump threshold; this
		// one does not.
		return this.mob.m_20069_() || this.mob.m_20077_();
	}

	@Override
	public void m_8037_() {
		if (this.mob.m_21187_().nextFloat() < 0.8F)
			this.mob.m_6862_(true);
	}
}
