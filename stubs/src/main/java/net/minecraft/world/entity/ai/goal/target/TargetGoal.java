// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
	protected final Mob f_26135_;
	protected final boolean f_26136_;
	@Nullable
	protected LivingEntity f_26137_;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.f_26135_ = mob;
		this.f_26136_ = mustSee;
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = this.f_26135_.m_5448_();
		if (target == null)
			target = this.f_26137_;
		// Unlike Minecraft, no target is dropped here for being unseen or a teammate; f_26136_
		// only counts in m_26150_.
		if (target == null || !this.f_26135_.m_6779_(target))
			return false;
		double range = this.m_7623_();
		if (this.f_26135_.m_20280_(target) > range * range)
			return false;
		this.f_26135_.m_6710_(target);
		return true;
	}

	protected double m_7623_() {
		return this.f_26135_.m_21204_().m_22171_(Attributes.f_22277_) ? this.f_26135_.m_21133_(Attributes.f_22277_) : 16.0D;
	}

	@Override
	public void m_8056_() {
	}

	@Override
	public void m_8041_() {
		this.f_26135_.m_6710_(null);
		this.f_26137_ = null;
	}

	protected boolean m_26150_(@Nullable LivingEntity target) {
		return target != null && target != this.f_26135_ && this.f_26135_.m_6779_(target) && (!this.f_26136_ || this.f_26135_.m_142582_(target));
	}
}
