// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.projectile;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** An arrow: flies with gravity and drag, damages the entity it hits by speed x base damage, sticks in the first solid block. */
public abstract class AbstractArrow extends Projectile {
	protected boolean f_36703_;
	protected int f_36704_;
	public Pickup f_36705_ = Pickup.DISALLOWED;
	public int f_36706_;
	private int life;
	private double baseDamage = 2.0D;
	private int knockback;
	private boolean critArrow;
	private byte pierceLevel;
	@Nullable
	private SoundEvent soundEvent;
	private final Set<Integer> piercedIds = new HashSet<>();

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		this.m_6034_(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
		this.m_5602_(shooter);
		if (shooter instanceof Player)
			this.f_36705_ = Pickup.ALLOWED;
	}

	public void m_36740_(SoundEvent sound) {
		this.soundEvent = sound;
	}

	public void m_36781_(double damage) {
		this.baseDamage = damage;
	}

	public double m_36789_() {
		return baseDamage;
	}

	public void m_36735_(int knockback) {
		this.knockback = knockback;
	}

	public int m_150123_() {
		return knockback;
	}

	public void m_36762_(boolean crit) {
		this.critArrow = crit;
	}

	public boolean m_36792_() {
		return critArrow;
	}

	public void m_36767_(byte pierceLevel) {
		this.pierceLevel = pierceLevel;
	}

	public byte m_36796_() {
		return pierceLevel;
	}

	protected abstract ItemStack m_7941_();

	protected void m_7761_(LivingEntity target) {
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_146910_())
			return;
		// A stuck arrow stays stuck here even if its block is removed; the game re-checks the
		// block and lets it fall.
		if (this.f_36703_) {
			++this.f_36704_;
			if (!this.f_19853_.m_5776_() && ++this.life >= 1200)
				this.m_146870_();
			return;
		}
		this.f_36704_ = 0;
		Vec3 from = this.m_20182_();
		Vec3 dm = this.m_20184_();
		Vec3 to = from.m_82549_(dm);
		BlockHitResult block = this.standinClipBlocks(from, to);
		if (block != null)
			to = block.m_82450_();
		if (!this.f_19853_.m_5776_()) {
			EntityHitResult hit = this.standinFindHitEntity(from, to);
			while (hit != null && !this.m_146910_()) {
				this.m_6532_(hit);
				if (this.pierceLevel <= 0 || this.m_146910_())
					break;
				hit = this.standinFindHitEntity(from, to);
			}
			if (block != null && !this.m_146910_() && !this.f_36703_)
				this.m_6532_(block);
		}
		if (this.m_146910_() || this.f_36703_)
			return;
		this.m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
		// Drag is 0.99 even in water; the game uses 0.6 for arrows in water.
		this.m_20334_(dm.f_82479_ * 0.99D, dm.f_82480_ * 0.99D - (this.m_20068_() ? 0.0D : 0.05D), dm.f_82481_ * 0.99D);
	}

	/** The first non-air block on the segment (sampled every 0.25 blocks). */
	@Nullable
	protected BlockHitResult standinClipBlocks(Vec3 from, Vec3 to) {
		double len = Math.sqrt(from.m_82557_(to));
		int steps = Math.max(1, (int) Math.ceil(len / 0.25D));
		for (int i = 1; i <= steps; i++) {
			double t = (double) i / steps;
			Vec3 p = new Vec3(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t,
					from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
			BlockPos pos = new BlockPos((int) Math.floor(p.f_82479_), (int) Math.floor(p.f_82480_), (int) Math.floor(p.f_82481_));
			if (!this.f_19853_.m_8055_(pos).m_60795_())
				return new BlockHitResult(p, Direction.UP, pos, false);
		}
		return null;
	}

	@Override
	protected boolean m_5603_(Entity target) {
		return super.m_5603_(target) && !this.piercedIds.contains(target.m_142049_());
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity target = result.m_82443_();
		Vec3 dm = this.m_20184_();
		float speed = (float) Math.sqrt(dm.f_82479_ * dm.f_82479_ + dm.f_82480_ * dm.f_82480_ + dm.f_82481_ * dm.f_82481_);
		int damage = (int) Math.ceil(Math.max(0.0D, Math.min(speed * this.baseDamage, Integer.MAX_VALUE)));
		if (this.pierceLevel > 0) {
			if (this.piercedIds.size() >= this.pierceLevel + 1) {
				this.m_146870_();
				return;
			}
			this.piercedIds.add(target.m_142049_());
		}
		if (this.critArrow)
			damage = (int) Math.min((long) this.f_19796_.nextInt(damage / 2 + 2) + damage, Integer.MAX_VALUE);
		Entity owner = this.m_37282_();
		DamageSource source = DamageSource.m_19346_(this, owner == null ? this : owner);
		if (owner instanceof LivingEntity living)
			living.m_21335_(target);
		if (target.m_6469_(source, (float) damage)) {
			if (target instanceof LivingEntity living) {
				if (!this.f_19853_.m_5776_() && this.pierceLevel <= 0)
					living.m_21317_(living.m_21234_() + 1);
				if (this.knockback > 0) {
					double h = Math.sqrt(dm.f_82479_ * dm.f_82479_ + dm.f_82481_ * dm.f_82481_);
					if (h > 0)
						living.m_5997_(dm.f_82479_ / h * this.knockback * 0.6D, 0.1D, dm.f_82481_ / h * this.knockback * 0.6D);
				}
				this.m_7761_(living);
			}
			if (this.pierceLevel <= 0)
				this.m_146870_();
		} else {
			this.m_20256_(new Vec3(dm.f_82479_ * -0.1D, dm.f_82480_ * -0.1D, dm.f_82481_ * -0.1D));
			this.m_146922_(this.m_146908_() + 180.0F);
			// Removed without dropping its pickup item; the game drops it first when pickup is
			// allowed.
			if (!this.f_19853_.m_5776_() && dm.f_82479_ * dm.f_82479_ + dm.f_82480_ * dm.f_82480_ + dm.f_82481_ * dm.f_82481_ < 1.0E-7D)
				this.m_146870_();
		}
	}

	@Override
	protected void m_8060_(BlockHitResult result) {
		Vec3 at = result.m_82450_();
		this.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
		this.m_20334_(0, 0, 0);
		// The sound given to m_36740_ is never played here; the game plays it on landing.
		this.f_36703_ = true;
		this.f_19861_ = true;
		this.critArrow = false;
		this.pierceLevel = 0;
		this.piercedIds.clear();
	}

	public void m_6123_(Player player) {
		if (!this.f_19853_.m_5776_() && this.f_36703_ && this.f_36706_ <= 0) {
			boolean take = this.f_36705_ == Pickup.ALLOWED && player.m_150109_().m_36054_(this.m_7941_())
					|| this.f_36705_ == Pickup.CREATIVE_ONLY && player.m_150110_().f_35937_;
			if (take)
				this.m_146870_();
		}
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		// Fewer keys are written than in the game, which also saves the stuck block state, sound
		// and crossbow flag.
		super.m_7380_(tag);
		tag.m_128405_("life", this.life);
		tag.m_128379_("inGround", this.f_36703_);
		tag.m_128405_("pickup", this.f_36705_.ordinal());
		tag.m_128347_("damage", this.baseDamage);
		tag.m_128379_("crit", this.critArrow);
		tag.m_128405_("PierceLevel", this.pierceLevel);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.life = tag.m_128451_("life");
		this.f_36703_ = tag.m_128471_("inGround");
		if (tag.m_128441_("damage"))
			this.baseDamage = tag.m_128459_("damage");
		this.f_36705_ = Pickup.values()[Math.floorMod(tag.m_128451_("pickup"), Pickup.values().length)];
		this.critArrow = tag.m_128471_("crit");
		this.pierceLevel = (byte) tag.m_128451_("PierceLevel");
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY;
	}
}
