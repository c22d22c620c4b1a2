/*
 * Defines an animated, tamable effect entity that plays one looping idle animation. On each
 * m_6075_ call it runs the superclass step and then hands itself to AtuoClearProcedure. The
 * constructor fixes its starting state, and createAttributes supplies the attribute values it is
 * registered with. The overrides shut off damage from all but one source, as well as pushing and
 * offspring, so AtuoClearProcedure and that one source are what can end it.
 */
package net.welbero.kamenridergavv.entity;

import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.procedures.AtuoClearProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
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
 * Henshin effect that rides its owner; AtuoClear removes it once it no longer rides the owner.
 */
public class ValenHenshinEffectsEntity extends TamableAnimal implements IAnimatable {
	/**
	 * One factory is made per instance together with the entity, and getFactory returns this same
	 * object on every call, so GeckoLib always reads one animation state for this entity.
	 */
	private final AnimationFactory factory = new AnimationFactory(this);

	public ValenHenshinEffectsEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Nothing is read from the packet: the type always comes from the VALEN_HENSHIN_EFFECTS
		// registry entry, which must already be registered when this runs.
		this(KamenridergavvModEntities.VALEN_HENSHIN_EFFECTS.get(), world);
	}

	public ValenHenshinEffectsEntity(EntityType<? extends ValenHenshinEffectsEntity> type, Level world) {
		super(type, world);
		// These four steps run after super, so they replace whatever the superclass constructor
		// left for f_21364_ and for the states that m_21557_, m_21530_ and m_20242_ change.
		f_21364_ = 0;
		m_21557_(false);
		m_21530_();
		m_20242_(true);
	}

	@Override
	public Packet<?> m_5654_() {
		// NetworkHooks builds the spawn packet, and the other side rebuilds the entity through the
		// PlayMessages constructor above.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public String getTexture() {
		// This is a fixed name with no path or extension, and it is the same for every instance.
		return "valen_henshin_effects";
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Because super runs first, the base update has finished before AtuoClearProcedure sees
		// the entity on each call.
		AtuoClearProcedure.execute(this);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Only removal damage such as /kill gets through; the effect ignores every other hit.
		if (source == DamageSource.f_19317_)
			return super.m_6469_(source, amount);
		return false;
	}

	@Override
	public boolean m_6094_() {
		// Returns false on every call, whatever state the entity is in.
		return false;
	}

	/**
	 * The body is empty: the Entity argument is ignored and the superclass version never runs.
	 */
	@Override
	protected void m_7324_(Entity entity) {
	}

	/**
	 * Also empty, so none of the superclass m_6138_ behaviour happens for this entity.
	 */
	@Override
	protected void m_6138_() {
	}

	/**
	 * A player's passengers sit 1.35 above its feet (0.75 of its 1.8 height); this offset puts the
	 * effect back down at the owner's feet.
	 */
	@Override
	public double m_6049_() {
		return -1.35D;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returns false for any distance passed in.
		return false;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// Returns null for any partner and world, so this entity never produces an AgeableMob.
		return null;
	}

	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// Sets the same looping idle animation on every call, whatever the event reports.
		// Returning CONTINUE keeps the controller playing it.
		event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// There is a single controller named movement with a transition length of 0 ticks, so
		// animation changes cut without blending.
		data.addAnimationController(new AnimationController<>(this, "movement", 0, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the Mob defaults and sets six values; each m_22268_ call returns the
		// builder, which is reassigned. f_22279_ is 0 here, while the buggies set 0.4 and 0.45 for
		// the value their m_7023_ reads as speed.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}
}
