// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LookAtPlayerGoal extends Goal {
	protected final Mob f_25512_;
	@Nullable
	protected Entity f_25513_;
	protected final float f_25514_;
	private int lookTime;
	protected final float f_25515_;
	protected final Class<? extends LivingEntity> f_25516_;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this(mob, lookAtType, lookDistance, 0.02F);
	}

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
		this.f_25512_ = mob;
		this.f_25516_ = lookAtType;
		this.f_25514_ = lookDistance;
		this.f_25515_ = probability;
		this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		if (this.f_25512_.m_21187_().nextFloat() >= this.f_25515_)
			return false;
		if (this.f_25512_.m_5448_() != null)
			this.f_25513_ = this.f_25512_.m_5448_();
		else {
			double d = this.f_25514_;
			Vec3 p = this.f_25512_.m_20182_();
			AABB box = new AABB(p.f_82479_ - d, p.f_82480_ - 3.0D, p.f_82481_ - d, p.f_82479_ + d, p.f_82480_ + 3.0D, p.f_82481_ + d);
			this.f_25513_ = this.f_25512_.f_19853_.m_6443_(this.f_25516_, box, e -> e != this.f_25512_ && e.m_6084_()).stream()
					.min(Comparator.comparingDouble(e -> e.m_20280_(this.f_25512_))).orElse(null);
		}
		return this.f_25513_ != null;
	}

	@Override
	public boolean m_8045_() {
		if (this.f_25513_ == null || !this.f_25513_.m_6084_())
			return false;
		return this.f_25512_.m_20280_(this.f_25513_) <= (double) (this.f_25514_ * this.f_25514_) && this.lookTime > 0;
	}

	@Override
	public void m_8056_() {
		this.lookTime = 40 + this.f_25512_.m_21187_().nextInt(40);
	}

	@Override
	public void m_8041_() {
		this.f_25513_ = null;
	}

	@Override
	public void m_8037_() {
		if (this.f_25513_ == null)
			return;
		double dx = this.f_25513_.m_20185_() - this.f_25512_.m_20185_();
		double dz = this.f_25513_.m_20189_() - this.f_25512_.m_20189_();
		// Sets only the head yaw at once; Minecraft aims through the look control, pitch included,
		// at the target's eyes.
		this.f_25512_.m_5616_((float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F);
		--this.lookTime;
	}
}
