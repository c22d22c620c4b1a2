// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
	protected final PathfinderMob f_25725_;
	protected double f_25726_;
	protected double f_25727_;
	protected double f_25728_;
	protected final double f_25729_;
	protected int f_25730_;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this(mob, speedModifier, 120);
	}

	public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
		this.f_25725_ = mob;
		this.f_25729_ = speedModifier;
		this.f_25730_ = interval;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if (this.f_25725_.m_20160_())
			return false;
		if (this.f_25725_.m_21187_().nextInt(this.f_25730_) != 0)
			return false;
		// From here it always succeeds; Minecraft also skips mobs idle 100 or more ticks and can
		// find no position.
		double angle = this.f_25725_.m_21187_().nextDouble() * Math.PI * 2;
		double dist = 1 + this.f_25725_.m_21187_().nextInt(10);
		this.f_25726_ = this.f_25725_.m_20185_() + Math.cos(angle) * dist;
		this.f_25727_ = this.f_25725_.m_20186_();
		this.f_25728_ = this.f_25725_.m_20189_() + Math.sin(angle) * dist;
		return true;
	}

	@Override
	public boolean m_8045_() {
		return !this.f_25725_.m_21573_().m_26571_() && !this.f_25725_.m_20160_();
	}

	@Override
	public void m_8056_() {
		this.f_25725_.m_21573_().m_26519_(this.f_25726_, this.f_25727_, this.f_25728_, this.f_25729_);
	}

	@Override
	public void m_8041_() {
		this.f_25725_.m_21573_().m_26573_();
	}
}
