// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** A mob: goals and target goals (ticked on the server), a target, a straight-line navigation, melee attack. */
public abstract class Mob extends LivingEntity {
	public final GoalSelector f_21345_;
	public final GoalSelector f_21346_;
	protected int f_21364_;
	protected PathNavigation f_21344_;
	@Nullable
	private LivingEntity target;
	private boolean persistenceRequired;
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.f_21345_ = new GoalSelector();
		this.f_21346_ = new GoalSelector();
		this.f_21344_ = this.m_6037_(level);
		if (level != null && !level.m_5776_())
			this.m_8099_();
	}

	protected void m_8099_() {
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
	}

	protected PathNavigation m_6037_(Level level) {
		return new PathNavigation(this, level);
	}

	public PathNavigation m_21573_() {
		return f_21344_;
	}

	@Nullable
	public LivingEntity m_5448_() {
		return target;
	}

	public void m_6710_(@Nullable LivingEntity target) {
		this.target = target;
	}

	public boolean m_6779_(LivingEntity target) {
		return target.m_6084_() && !(target instanceof Player p && (p.m_5833_() || p.m_7500_()));
	}

	/**
	 * Returns the group data as given, unlike Minecraft, which also adds a random follow-range
	 * bonus and may make the mob left-handed.
	 */
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData groupData,
			@Nullable CompoundTag tag) {
		return groupData;
	}

	public void m_21530_() {
		this.persistenceRequired = true;
	}

	public boolean m_21532_() {
		return persistenceRequired;
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	public boolean m_21525_() {
		return noAi;
	}

	@Override
	protected final void m_6140_() {
		if (this.noAi)
			return;
		this.f_21346_.m_25373_();
		this.f_21345_.m_25373_();
		this.f_21344_.m_7638_();
		this.m_8024_();
	}

	protected void m_8024_() {
	}

	public boolean m_8023_() {
		return this.m_20159_();
	}

	/** Despawning: a mob that may be removed when far away goes once no player is within 128 blocks. */
	public void m_6043_() {
		if (this.persistenceRequired || this.m_8023_())
			return;
		// Only the far-player rule is kept; Minecraft also removes mobs in peaceful difficulty
		// where they should go, and may randomly remove idle ones over 32 blocks away.
		double nearest = Double.MAX_VALUE;
		for (Player p : this.f_19853_.m_6907_())
			if (!p.m_5833_())
				nearest = Math.min(nearest, p.m_20280_(this));
		if (nearest != Double.MAX_VALUE && nearest > 128.0D * 128.0D && this.m_6785_(nearest))
			this.m_146870_();
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (!this.f_19853_.m_5776_() && this.m_6084_())
			this.m_6043_();
	}

	public boolean m_7327_(Entity target) {
		// Unlike Minecraft, no enchantment bonus, fire aspect, shield disabling or slowdown of the
		// attacker is applied.
		float damage = (float) this.m_21133_(Attributes.f_22281_);
		float knockback = this.m_21204_().m_22171_(Attributes.f_22282_) ? (float) this.m_21133_(Attributes.f_22282_) : 0.0F;
		boolean hurt = target.m_6469_(DamageSource.m_19370_(this), damage);
		if (hurt) {
			if (knockback > 0.0F && target instanceof LivingEntity living)
				living.m_147240_(knockback * 0.5F, Math.sin(this.m_146908_() * ((float) Math.PI / 180F)),
						-Math.cos(this.m_146908_() * ((float) Math.PI / 180F)));
			this.m_21335_(target);
		}
		return hurt;
	}

	@Override
	public final InteractionResult m_6096_(Player player, InteractionHand hand) {
		if (!this.m_6084_())
			return InteractionResult.PASS;
		// Unlike Minecraft, leads and name tags get no handling before the mob's own handler.
		return this.m_6071_(player, hand);
	}

	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("PersistenceRequired", this.persistenceRequired);
		if (this.noAi)
			tag.m_128379_("NoAI", true);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.persistenceRequired = tag.m_128471_("PersistenceRequired");
		this.noAi = tag.m_128471_("NoAI");
	}
}
