/*
 * Defines a boss mob that carries two synchronized counters, SKILL_COOLING and SKILL_TIME, both
 * saved with the entity. On each server tick both counters are lowered toward 0, navigation is
 * halted while SKILL_TIME is positive, and then BakeBossSetProcedure runs on the lowered values.
 * The melee goal is held back while SKILL_TIME is positive. A ServerBossEvent bar mirrors health
 * for the players added to it.
 */
package net.welbero.kamenridergavv.entity;

import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.procedures.BakeBossSetProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Boss in the Bake armor, called in by Kenzo's challenge. BakeBossSet starts a skill whenever the
 * cooling has run out: blasts on a distant target, or a close blast that pushes back. The cooling
 * and the skill time count down each tick; during a skill the boss stands still.
 */
public class BakeBossEntity extends Monster {
	public static final EntityDataAccessor<Integer> SKILL_COOLING = SynchedEntityData.m_135353_(BakeBossEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> SKILL_TIME = SynchedEntityData.m_135353_(BakeBossEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * The bar's title is taken from m_5446_() once, when this field is built.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_6);

	public BakeBossEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(KamenridergavvModEntities.BAKE_BOSS.get(), world);
	}

	public BakeBossEntity(EntityType<? extends BakeBossEntity> type, Level world) {
		super(type, world);
		this.f_19793_ = 0.6F;
		this.f_21364_ = 0;
		m_21557_(false);
		m_21530_();

		// Every new boss gets fresh Bake stacks in its main hand and all four armor slots.
		m_8061_(EquipmentSlot.MAINHAND, new ItemStack(KamenridergavvModItems.BAKE_MAGNUM.get()));
		m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.BAKE_HELMET.get()));
		m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.BAKE_CHESTPLATE.get()));
		m_8061_(EquipmentSlot.LEGS, new ItemStack(KamenridergavvModItems.BAKE_LEGGINGS.get()));
		m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.BAKE_BOOTS.get()));
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// A new boss starts with 100 ticks of cooling. With one decrement per server tick, the
		// procedure first sees 0 after 100 ticks, about five seconds at 20 ticks per second.
		this.f_19804_.m_135372_(SKILL_COOLING, 100);
		this.f_19804_.m_135372_(SKILL_TIME, 0);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("SkillCooling", this.getSkillCooling());
		compound.m_128405_("SkillTime", this.getSkillTime());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is read only if present. An absent key keeps its default of 100 for cooling or
		// 0 for skill time.
		if (compound.m_128441_("SkillCooling"))
			this.setSkillCooling(compound.m_128451_("SkillCooling"));
		if (compound.m_128441_("SkillTime"))
			this.setSkillTime(compound.m_128451_("SkillTime"));
	}

	public int getSkillCooling() {
		return this.f_19804_.m_135370_(SKILL_COOLING);
	}

	public void setSkillCooling(int skillCooling) {
		this.f_19804_.m_135381_(SKILL_COOLING, skillCooling);
	}

	public int getSkillTime() {
		return this.f_19804_.m_135370_(SKILL_TIME);
	}

	public void setSkillTime(int skillTime) {
		this.f_19804_.m_135381_(SKILL_TIME, skillTime);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The two false flags drop the line-of-sight and reachability requirements when choosing
		// the nearest player.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			public boolean m_8036_() {
				// This override and the one below both add getSkillTime() <= 0 to the parent's
				// answer, so melee is held back until SKILL_TIME has counted down to 0.
				return super.m_8036_() && getSkillTime() <= 0;
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && getSkillTime() <= 0;
			}

			protected double m_6639_(LivingEntity entity) {
				// Returns the boss's m_20205_() squared plus the target's m_20205_(). With 0.6 and
				// 0.6 that is 0.36 + 0.6 = 0.96.
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0));
		// Retaliation sits at 4 in the target selector, below player targeting at 1.
		this.f_21346_.m_25352_(4, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(6, new FloatGoal(this));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Clients return here, so only the server changes the counters and calls the skill
		// procedure. Synched data carries the results to clients.
		if (this.f_19853_.m_5776_())
			return;
		// Both counters stop at 0. The decrements happen before BakeBossSetProcedure, so a cooling
		// of 1 becomes 0 and the procedure sees 0 in that same tick.
		if (getSkillCooling() > 0)
			setSkillCooling(getSkillCooling() - 1);
		if (getSkillTime() > 0) {
			setSkillTime(getSkillTime() - 1);
			// The boss holds its ground while a skill plays.
			this.m_21573_().m_26573_();
		}
		// Called on every server tick, whatever the counters hold; the procedure itself decides
		// whether to act.
		BakeBossSetProcedure.execute(this.f_19853_, this);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public double m_6049_() {
		return -0.35D;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6072_() {
		return false;
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		// Players passed here join the bar and are dropped again in m_6452_, so only players
		// between those two calls see it.
		this.bossInfo.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		this.bossInfo.m_6539_(player);
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		// The value given to the bar is m_21223_() divided by m_21233_(). With 256 of 512 it is
		// 0.5, and it is refreshed on every call.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		// Six values, one more than the agents set. Besides 512 for f_22276_, this boss also gets
		// f_22278_ at 0.5.
		builder = builder.m_22268_(Attributes.f_22276_, 512);
		builder = builder.m_22268_(Attributes.f_22284_, 12);
		builder = builder.m_22268_(Attributes.f_22281_, 10);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		builder = builder.m_22268_(Attributes.f_22278_, 0.5);
		return builder;
	}
}
