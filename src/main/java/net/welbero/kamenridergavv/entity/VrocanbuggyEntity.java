/*
 * Defines the rideable, animated, tamable vehicle that matches Vrocanbuggy2Entity except for its
 * registry entry, texture name and the f_22279_ value of 0.4. A right click from a player accepted
 * by m_21830_ mounts them while m_20160_ is false. While m_142480_() is the passenger, m_7023_
 * takes heading and input from that passenger. After each superclass m_6075_ step,
 * VrocanbuggyEffectsProcedure receives the world, position and entity.
 */
package net.welbero.kamenridergavv.entity;

import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.procedures.VrocanbuggyEffectsProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Small Vrocan buggy summoned by the driver skill. Its owner mounts it with a right click and
 * steers it; VrocanbuggyEffects runs on it every tick.
 */
public class VrocanbuggyEntity extends TamableAnimal implements IAnimatable {
	/**
	 * One factory per instance, which getFactory returns each time so GeckoLib sees one animation
	 * state.
	 */
	private final AnimationFactory factory = new AnimationFactory(this);

	public VrocanbuggyEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet contents are not read; the VROCANBUGGY registry entry supplies the type.
		this(KamenridergavvModEntities.VROCANBUGGY.get(), world);
	}

	public VrocanbuggyEntity(EntityType<? extends VrocanbuggyEntity> type, Level world) {
		super(type, world);
		// f_19793_ is set to 1.0F. As in Vrocanbuggy2Entity, there is no m_20242_ call, unlike in
		// the effect entities.
		f_19793_ = 1.0F;
		f_21364_ = 0;
		m_21557_(false);
		m_21530_();
	}

	@Override
	public Packet<?> m_5654_() {
		// NetworkHooks supplies the spawn packet that the PlayMessages constructor answers.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public String getTexture() {
		return "vrocanbuggy";
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// super runs before the procedure, so the position passed in is the one left by the base
		// update.
		VrocanbuggyEffectsProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// Derived from f_19853_.m_5776_() before the owner check, but only returned when the click
		// mounts the player; other clicks give PASS.
		InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
		// Only the owner gets on, and only while the seat is free.
		if (this.m_21830_(sourceentity) && !this.m_20160_()) {
			// Both sides return retval, but only the side where m_5776_ is false calls m_20329_.
			if (!this.f_19853_.m_5776_())
				sourceentity.m_20329_(this);
			return retval;
		}
		return InteractionResult.PASS;
	}

	/**
	 * While the owner rides, the vehicle turns with the rider and moves by the rider's forward and
	 * strafe input at its own movement speed.
	 */
	@Override
	public void m_7023_(Vec3 dir) {
		// A null from m_146895_ fails the instanceof pattern and falls through to
		// super.m_7023_(dir), as does a passenger that is not m_142480_().
		Entity entity = this.m_146895_();
		if (this.m_20160_() && entity instanceof LivingEntity passenger && passenger == this.m_142480_()) {
			// Copies the passenger's heading and then mirrors it into f_19859_, f_20883_ and
			// f_20885_ so they match for this call.
			this.m_146922_(passenger.m_146908_());
			this.f_19859_ = this.m_146908_();
			// The passenger's m_146909_ value is halved: 30 becomes 15.
			this.m_146926_(passenger.m_146909_() * 0.5F);
			this.f_20883_ = this.m_146908_();
			this.f_20885_ = this.m_146908_();
			// Uses the f_22279_ value from createAttributes (0.4 here) as read by m_21133_, so
			// that number sets the driving speed.
			this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
			// Replaces dir with the passenger's f_20900_ and f_20902_ and a middle component of 0;
			// the return that follows keeps super.m_7023_ to one call.
			super.m_7023_(new Vec3(passenger.f_20900_, 0, passenger.f_20902_));
			return;
		}
		super.m_7023_(dir);
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returns false for any distance.
		return false;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// Returns null for any partner, so there is never offspring.
		return null;
	}

	private <E extends IAnimatable> PlayState movementPredicate(AnimationEvent<E> event) {
		// Chooses walk while event.isMoving() is true and idle otherwise, and both loop.
		event.getController().setAnimation(new AnimationBuilder().addAnimation(event.isMoving() ? "walk" : "idle", true));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// The 4-tick transition blends changes between walk and idle.
		data.addAnimationController(new AnimationController<>(this, "movement", 4, this::movementPredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// f_22279_ is 0.4 here, slightly below Vrocanbuggy2Entity's 0.45, and m_7023_ reads it for
		// speed. f_22276_ 40 and f_22284_ 10 match the larger buggy.
		builder = builder.m_22268_(Attributes.f_22279_, 0.4);
		builder = builder.m_22268_(Attributes.f_22276_, 40);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}
}
