// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private LivingEntity ownerLastHurt;
	private int timestamp;

	public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal, false);
		this.tameAnimal = tameAnimal;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		if (!this.tameAnimal.m_21824_() || this.tameAnimal.m_21827_())
			return false;
		LivingEntity owner = this.tameAnimal.m_142480_();
		if (owner == null)
			return false;
		Entity hurt = owner.m_21214_();
		this.ownerLastHurt = hurt instanceof LivingEntity living ? living : null;
		int ts = owner.m_21215_();
		return ts != this.timestamp && this.m_26150_(this.ownerLastHurt) && this.tameAnimal.m_7757_(this.ownerLastHurt, owner);
	}

	@Override
	public void m_8056_() {
		this.f_26135_.m_6710_(this.ownerLastHurt);
		LivingEntity owner = this.tameAnimal.m_142480_();
		if (owner != null)
			this.timestamp = owner.m_21215_();
		super.m_8056_();
	}
}
