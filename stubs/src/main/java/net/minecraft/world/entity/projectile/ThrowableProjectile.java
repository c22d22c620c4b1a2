// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** A thrown projectile: flies with gravity 0.03 and drag, hits the first entity on its way. */
public abstract class ThrowableProjectile extends Projectile {
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
		super(type, level);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
		this(type, level);
		this.m_6034_(x, y, z);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
		this.m_5602_(shooter);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_146910_())
			return;
		Vec3 from = this.m_20182_();
		Vec3 dm = this.m_20184_();
		Vec3 to = from.m_82549_(dm);
		// Blocks are never hit here and drag stays 0.99 in water; the game also collides with
		// blocks and uses 0.8 drag in water.
		if (!this.f_19853_.m_5776_()) {
			EntityHitResult hit = this.standinFindHitEntity(from, to);
			if (hit != null)
				this.m_6532_(hit);
		}
		if (this.m_146910_())
			return;
		this.m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
		this.m_20334_(dm.f_82479_ * 0.99D, dm.f_82480_ * 0.99D - (this.m_20068_() ? 0.0D : this.m_7139_()), dm.f_82481_ * 0.99D);
	}

	protected float m_7139_() {
		return 0.03F;
	}
}
