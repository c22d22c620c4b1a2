// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
	private final Mob mob;
	private double relX;
	private double relZ;
	private int lookTime;

	public RandomLookAroundGoal(Mob mob) {
		this.mob = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		return this.mob.m_21187_().nextFloat() < 0.02F;
	}

	@Override
	public boolean m_8045_() {
		return this.lookTime >= 0;
	}

	@Override
	public void m_8056_() {
		double d = Math.PI * 2 * this.mob.m_21187_().nextDouble();
		this.relX = Math.cos(d);
		this.relZ = Math.sin(d);
		this.lookTime = 20 + this.mob.m_21187_().nextInt(20);
	}

	@Override
	public void m_8037_() {
		--this.lookTime;
		// Sets rotation directly; Minecraft aims via the look control at a point one block away.
		this.mob.m_146922_((float) (Math.atan2(relZ, relX) * (180D / Math.PI)) - 90.0F);
		this.mob.m_5616_(this.mob.m_146908_());
	}
}
