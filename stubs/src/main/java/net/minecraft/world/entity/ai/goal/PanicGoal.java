// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
	protected final PathfinderMob f_25684_;
	protected final double f_25685_;
	protected double f_25686_;
	protected double f_25687_;
	protected double f_25688_;

	public PanicGoal(PathfinderMob mob, double speedModifier) {
		this.f_25684_ = mob;
		this.f_25685_ = speedModifier;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if (this.f_25684_.m_21188_() == null && !this.f_25684_.m_6060_())
			return false;
		return this.m_25702_();
	}

	/**
	 * Never fails and never seeks water; Minecraft looks for water when burning and may find no
	 * spot.
	 */
	protected boolean m_25702_() {
		double angle = this.f_25684_.m_21187_().nextDouble() * Math.PI * 2;
		double dist = 2 + this.f_25684_.m_21187_().nextInt(4);
		this.f_25686_ = this.f_25684_.m_20185_() + Math.cos(angle) * dist;
		this.f_25687_ = this.f_25684_.m_20186_();
		this.f_25688_ = this.f_25684_.m_20189_() + Math.sin(angle) * dist;
		return true;
	}

	@Override
	public void m_8056_() {
		this.f_25684_.m_21573_().m_26519_(this.f_25686_, this.f_25687_, this.f_25688_, this.f_25685_);
	}

	@Override
	public boolean m_8045_() {
		return !this.f_25684_.m_21573_().m_26571_();
	}
}
