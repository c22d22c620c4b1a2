// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.projectile;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** A flying entity with an owner: shot along a vector, hits the first entity on its way (blocks: the first non-air one). */
public abstract class Projectile extends Entity {
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(@Nullable Entity owner) {
		if (owner != null) {
			this.ownerUUID = owner.m_142081_();
			this.cachedOwner = owner;
		}
	}

	@Nullable
	public Entity m_37282_() {
		if (this.cachedOwner != null && !this.cachedOwner.m_146910_())
			return this.cachedOwner;
		if (this.ownerUUID != null && this.f_19853_ != null)
			for (Entity e : this.f_19853_.m_6249_(null, AABB.m_165882_(this.m_20182_(), 6.0E7D, 6.0E7D, 6.0E7D), e -> ownerUUID.equals(e.m_142081_())))
				return this.cachedOwner = e;
		return null;
	}

	@Override
	public void m_8119_() {
		if (!this.leftOwner) {
			Entity owner = this.m_37282_();
			// A plain distance test here; the game instead checks whether its swept box still
			// touches the owner's vehicle.
			this.leftOwner = owner == null || this.m_20270_(owner) > owner.m_20205_() + 1.5F;
		}
		super.m_8119_();
	}

	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		double len = Math.sqrt(x * x + y * y + z * z);
		if (len < 1.0E-7D)
			return;
		double vx = x / len + this.f_19796_.nextGaussian() * 0.0075D * inaccuracy;
		double vy = y / len + this.f_19796_.nextGaussian() * 0.0075D * inaccuracy;
		double vz = z / len + this.f_19796_.nextGaussian() * 0.0075D * inaccuracy;
		Vec3 v = new Vec3(vx * velocity, vy * velocity, vz * velocity);
		this.m_20256_(v);
		double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
		this.m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * (180D / Math.PI)));
		this.m_146926_((float) (Math.atan2(v.f_82480_, h) * (180D / Math.PI)));
		this.f_19859_ = this.m_146908_();
		this.f_19860_ = this.m_146909_();
	}

	public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
		float r = (float) Math.PI / 180F;
		double x = -Math.sin(yRot * r) * Math.cos(xRot * r);
		double y = -Math.sin((xRot + zOffset) * r);
		double z = Math.cos(yRot * r) * Math.cos(xRot * r);
		this.m_6686_(x, y, z, velocity, inaccuracy);
		Vec3 sm = shooter.m_20184_();
		Vec3 dm = this.m_20184_();
		this.m_20334_(dm.f_82479_ + sm.f_82479_, dm.f_82480_ + (shooter.m_20096_() ? 0.0D : sm.f_82480_), dm.f_82481_ + sm.f_82481_);
	}

	protected boolean m_5603_(Entity target) {
		if (target == this || !target.m_6084_() || target instanceof Player p && p.m_5833_())
			return false;
		Entity owner = this.m_37282_();
		return owner == null || this.leftOwner || target != owner;
	}

	/** The nearest entity whose box the segment from..to enters, or null. */
	@Nullable
	protected EntityHitResult standinFindHitEntity(Vec3 from, Vec3 to) {
		Entity best = null;
		Vec3 bestAt = null;
		double bestDist = Double.MAX_VALUE;
		AABB sweep = this.m_142469_().m_82369_(new Vec3(to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_)).m_82400_(1.0D);
		List<Entity> list = this.f_19853_.m_6249_(this, sweep, this::m_5603_);
		for (Entity e : list) {
			AABB box = e.m_142469_().m_82400_(0.3D);
			Vec3 at = box.m_82371_(from, to).orElse(null);
			if (at != null) {
				double d = from.m_82557_(at);
				if (d < bestDist) {
					best = e;
					bestAt = at;
					bestDist = d;
				}
			}
		}
		return best == null ? null : new EntityHitResult(best, bestAt);
	}

	protected void m_6532_(HitResult result) {
		if (result.m_6662_() == HitResult.Type.ENTITY)
			this.m_5790_((EntityHitResult) result);
		else if (result.m_6662_() == HitResult.Type.BLOCK)
			this.m_8060_((BlockHitResult) result);
	}

	protected void m_5790_(EntityHitResult result) {
	}

	/**
	 * The hit block's own projectile reaction is not triggered here, unlike the game.
	 */
	protected void m_8060_(BlockHitResult result) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		if (this.ownerUUID != null)
			tag.m_128359_("Owner", this.ownerUUID.toString());
		if (this.leftOwner)
			tag.m_128379_("LeftOwner", true);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Owner"))
			this.ownerUUID = UUID.fromString(tag.m_128461_("Owner"));
		this.leftOwner = tag.m_128471_("LeftOwner");
	}
}
