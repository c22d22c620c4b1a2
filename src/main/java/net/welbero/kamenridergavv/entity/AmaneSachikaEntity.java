/*
 * Defines a passive NPC that keeps one synchronized integer, GIVE_TIME. The integer starts at 0,
 * is stored under "GiveTime" when saved, and is lowered by one per server tick until it reaches 0.
 * Its goals only flee, stroll, look and float, and there are no target goals. NpcSetProcedure runs
 * at spawn setup, a right click on the server goes to AmaneSachikaGiveProcedure, and m_20177_ asks
 * AmaneSachikaSeeProcedure about each player.
 */
package net.welbero.kamenridergavv.entity;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.procedures.AmaneSachikaGiveProcedure;
import net.welbero.kamenridergavv.procedures.AmaneSachikaSeeProcedure;
import net.welbero.kamenridergavv.procedures.NpcSetProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Amane Sachika. A right click may earn a gift (AmaneSachikaGive); the wait before the next gift
 * (giveTime) counts down every tick and is saved. Players that AmaneSachikaSee rejects cannot see
 * her.
 */
public class AmaneSachikaEntity extends PathfinderMob {
	/**
	 * Registered against this class with the integer serializer, so the value lives in the synched
	 * data and reaches clients. getGiveTime and setGiveTime are the wrappers this class uses.
	 */
	public static final EntityDataAccessor<Integer> GIVE_TIME = SynchedEntityData.m_135353_(AmaneSachikaEntity.class, EntityDataSerializers.f_135028_);

	public AmaneSachikaEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(KamenridergavvModEntities.AMANE_SACHIKA.get(), world);
	}

	public AmaneSachikaEntity(EntityType<? extends AmaneSachikaEntity> type, Level world) {
		super(type, world);
		f_19793_ = 0.6F;
		f_21364_ = 0;
		m_21557_(false);
		m_21530_();
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The entry must be defined here, after the parent's entries, before getGiveTime or
		// setGiveTime can run.
		this.f_19804_.m_135372_(GIVE_TIME, 0);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("GiveTime", this.getGiveTime());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// The value is overwritten only when the key is present, so saved data without it loads
		// with the default 0.
		if (compound.m_128441_("GiveTime"))
			this.setGiveTime(compound.m_128451_("GiveTime"));
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Fleeing has the top priority, so it outranks strolling and looking at players.
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.2));
		this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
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
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// NpcSetProcedure runs after the parent's spawn setup, and the parent's group data is
		// returned unchanged.
		NpcSetProcedure.execute(this);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Counts down only where m_5776_() is false and stops at 0. For example, a value of 3
		// reaches 0 after three ticks and then stays there. Clients read the synched value without
		// lowering it.
		if (!this.f_19853_.m_5776_() && this.getGiveTime() > 0)
			this.setGiveTime(this.getGiveTime() - 1);
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The result comes from m_5776_() alone, so it does not show whether a gift was given.
		InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
		super.m_6071_(sourceentity, hand);
		// The give procedure runs only where m_5776_() is false, with this entity and the clicking
		// player.
		if (!this.f_19853_.m_5776_())
			AmaneSachikaGiveProcedure.execute(this, sourceentity);
		return retval;
	}

	public int getGiveTime() {
		return this.f_19804_.m_135370_(GIVE_TIME);
	}

	public void setGiveTime(int giveTime) {
		this.f_19804_.m_135381_(GIVE_TIME, giveTime);
	}

	@Override
	public boolean m_20177_(Player player) {
		// The OR short-circuits. If AmaneSachikaSeeProcedure returns false, the answer is true
		// without asking the parent. If it returns true, the parent's answer for that player is
		// used.
		return !AmaneSachikaSeeProcedure.execute(player) || super.m_20177_(player);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// Built on Mob.m_21552_() with five values. These use the same attributes the agents set
		// but different numbers, for example 20 instead of 30 for f_22276_.
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
