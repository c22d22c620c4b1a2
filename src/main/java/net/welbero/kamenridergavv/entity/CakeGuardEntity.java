/*
 * Tamable GeckoLib-animated guard that fights for and follows its owner and carries a synced
 * integer mode. The mode starts at 0, is written to saves under "Mode" and read back from them,
 * and on the server every right click hands the guard and the player to CakeSetProcedure, which
 * per the class note sets it. The animation switches between looping "walk" and "idle" depending
 * on whether the guard is moving.
 */
package net.welbero.kamenridergavv.entity;

import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.procedures.CakeSetProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Cake guard that serves its owner. Its mode (1 to 4) is set by the Gavv whipir or by a right
 * click through CakeSet, and is saved with the entity.
 */
public class CakeGuardEntity extends TamableAnimal implements IAnimatable {
	/**
	 * Synced entry shared by every CakeGuardEntity; values written through setMode are sent to
	 * clients, where getMode reads them.
	 */
	public static final EntityDataAccessor<Integer> MODE = SynchedEntityData.m_135353_(CakeGuardEntity.class, EntityDataSerializers.f_135028_);

	private final AnimationFactory factory = new AnimationFactory(this);

	public CakeGuardEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(KamenridergavvModEntities.CAKE_GUARD.get(), world);
	}

	public CakeGuardEntity(EntityType<? extends CakeGuardEntity> type, Level world) {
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
		// Gives MODE its starting value 0, outside the 1 to 4 range the modes use, so a guard that
		// was never set reports 0.
		this.f_19804_.m_135372_(MODE, 0);
	}

	public String getTexture() {
		return "cake_guard";
	}

	public void setMode(int mode) {
		// No range check: any int, including 0 or 5, is stored as given.
		this.f_19804_.m_135381_(MODE, mode);
	}

	public int getMode() {
		return this.f_19804_.m_135370_(MODE);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Always written, even when 0, so the key is present in every save.
		compound.m_128405_("Mode", this.getMode());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// The key is checked first; a save without it keeps the default 0 from m_8097_.
		if (compound.m_128441_("Mode"))
			this.setMode(compound.m_128451_("Mode"));
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// No stroll goal is added, so away from fights and its owner the guard only looks around
		// or floats. Melee keeps MeleeAttackGoal's own reach, with no override, and following
		// starts beyond 10 and stops at 2.
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false));
		this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 1, 10, 2, false));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(4, new FloatGoal(this));
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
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
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// Unlike the companion, there is no sneak check, so every server-side right click reaches
		// CakeSetProcedure whatever the player holds.
		InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
		// Only the server applies the mode, so the offhand item is taken once.
		if (!this.f_19853_.m_5776_())
			CakeSetProcedure.execute(this, sourceentity);
		return retval;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		return null;
	}

	private <E extends IAnimatable> PlayState movementPredicate(AnimationEvent<E> event) {
		// Chosen on every predicate call: "walk" while event.isMoving() is true, otherwise "idle",
		// both looping.
		event.getController().setAnimation(new AnimationBuilder().addAnimation(event.isMoving() ? "walk" : "idle", true));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// A 4-tick transition blends between walk and idle when the choice changes.
		data.addAnimationController(new AnimationController<>(this, "movement", 4, this::movementPredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Five attributes on Mob's base builder; each m_22268_ call returns the builder, which is
		// reassigned.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 40);
		builder = builder.m_22268_(Attributes.f_22284_, 4);
		builder = builder.m_22268_(Attributes.f_22281_, 6);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
