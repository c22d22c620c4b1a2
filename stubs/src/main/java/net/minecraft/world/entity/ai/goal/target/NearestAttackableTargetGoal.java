// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> f_26048_;
	protected final int f_26049_;
	@Nullable
	protected LivingEntity f_26050_;
	private final Predicate<LivingEntity> selector;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, mustSee, false);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this(mob, targetType, 10, mustSee, mustReach, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
		this(mob, targetType, 10, mustSee, false, selector);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
			@Nullable Predicate<LivingEntity> selector) {
		// mustReach is dropped; Minecraft passes it on so targets must also be reachable by path.
		super(mob, mustSee);
		this.f_26048_ = targetType;
		// Stored as given; Minecraft halves it, rounding up, so the default 10 becomes 5.
		this.f_26049_ = randomInterval;
		this.selector = selector;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		if (this.f_26049_ > 0 && this.f_26135_.m_21187_().nextInt(this.f_26049_) != 0)
			return false;
		this.m_26073_();
		return this.f_26050_ != null;
	}

	protected void m_26073_() {
		double r = this.m_7623_();
		Vec3 p = this.f_26135_.m_20182_();
		AABB box = new AABB(new Vec3(p.f_82479_ - r, p.f_82480_ - 4.0D, p.f_82481_ - r), new Vec3(p.f_82479_ + r, p.f_82480_ + 4.0D, p.f_82481_ + r));
		this.f_26050_ = this.f_26135_.f_19853_.m_6443_(this.f_26048_, box, e -> this.m_26150_(e) && (selector == null || selector.test(e))
				&& this.f_26135_.m_20280_(e) <= r * r).stream().min(Comparator.comparingDouble(e -> this.f_26135_.m_20280_(e))).orElse(null);
	}

	@Override
	public void m_8056_() {
		this.f_26135_.m_6710_(this.f_26050_);
		super.m_8056_();
	}
}
