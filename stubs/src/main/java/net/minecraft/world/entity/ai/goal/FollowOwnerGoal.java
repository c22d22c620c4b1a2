// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class FollowOwnerGoal extends Goal {
	private final TamableAnimal tamable;
	private LivingEntity owner;
	private final double speedModifier;
	private final float stopDistance;
	private final float startDistance;
	private int timeToRecalcPath;

	/**
	 * canFly is ignored here.
	 */
	public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
		this.tamable = tamable;
		this.speedModifier = speedModifier;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity owner = this.tamable.m_142480_();
		if (owner == null || owner instanceof Player p && p.m_5833_() || this.tamable.m_21827_())
			return false;
		if (this.tamable.m_20280_(owner) < (double) (this.startDistance * this.startDistance))
			return false;
		this.owner = owner;
		return true;
	}

	@Override
	public boolean m_8045_() {
		if (this.tamable.m_21573_().m_26571_() || this.tamable.m_21827_())
			return false;
		return this.tamable.m_20280_(this.owner) > (double) (this.stopDistance * this.stopDistance);
	}

	@Override
	public void m_8056_() {
		this.timeToRecalcPath = 0;
		this.tamable.m_21573_().m_5624_(this.owner, this.speedModifier);
	}

	@Override
	public void m_8041_() {
		this.owner = null;
		this.tamable.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		if (--this.timeToRecalcPath <= 0) {
			this.timeToRecalcPath = 10;
			// Teleports to a fixed offset without checks; Minecraft tries up to ten checked random
			// spots nearby, and moves nowhere while the pet is leashed or riding.
			if (this.tamable.m_20280_(this.owner) >= 144.0D)
				this.tamable.m_7678_(this.owner.m_20185_() + 1.0D, this.owner.m_20186_(), this.owner.m_20189_() + 1.0D, this.tamable.m_146908_(),
						this.tamable.m_146909_());
			else
				this.tamable.m_21573_().m_5624_(this.owner, this.speedModifier);
		}
	}
}
