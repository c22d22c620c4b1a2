/*
 * A hostile mob that is animated with GeckoLib. Its target goals pick, in priority order, whoever
 * hurt it, any player that GlanewtCoalPlayerProcedure approves, and then villagers. Its action
 * goals put GlanewtaiStep ahead of strolling, looking around and floating. Each time the inherited
 * damage handler accepts a hit, AgentSetProcedure runs on this entity. Two animation controllers
 * run side by side: one plays walk or idle, and the other plays the attack on top of it.
 * createAttributes supplies the base values used when the type is registered.
 */
package net.welbero.kamenridergavv.entity;

import net.welbero.kamenridergavv.command.GlanewtaiStep;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.procedures.AgentSetProcedure;
import net.welbero.kamenridergavv.procedures.GlanewtCoalPlayerProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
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
 * Glanewt in human form. It hunts like the agents; its tooth can be pulled with the tooth
 * extractors.
 */
public class Human2Entity extends Monster implements IAnimatable {
	/**
	 * Holds this instance's animation state. It is built from this instance, and getFactory hands
	 * out the same object on every call.
	 */
	private final AnimationFactory factory = new AnimationFactory(this);

	/**
	 * Constructor used when a spawn packet arrives. It ignores the packet and takes the type from
	 * the HUMAN_2 registry entry, so that entry must already be registered by then.
	 */
	public Human2Entity(PlayMessages.SpawnEntity packet, Level world) {
		this(KamenridergavvModEntities.HUMAN_2.get(), world);
	}

	public Human2Entity(EntityType<? extends Human2Entity> type, Level world) {
		super(type, world);
		f_19793_ = 0.6F;
		f_21364_ = 5;
		m_21557_(false);
	}

	@Override
	public Packet<?> m_5654_() {
		// The Forge spawn packet is rebuilt on the receiving side through the
		// PlayMessages.SpawnEntity constructor above, so the two must stay paired.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * A fixed key. Unlike the synced texture in ValenFrappeCustomEffectsEntity, this one never
	 * changes at runtime.
	 */
	public String getTexture() {
		return "human2";
	}

	@Override
	protected void m_8099_() {
		// The super call runs first, so any inherited goals stay in place before these are added.
		super.m_8099_();
		// Players are hunted only when GlanewtCoalPlayer marks them as enemies of the Glanewt.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// The true flag means the player must be in sight. Each candidate player is passed to the
		// procedure, and only those it returns true for can become targets.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true, player -> GlanewtCoalPlayerProcedure.execute(player)));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, true));
		// At priority 1 this custom goal comes before strolling (2), looking around (3) and
		// floating (4) whenever they compete for the same controls.
		this.f_21345_.m_25352_(1, new GlanewtaiStep(this, 1.2, false, LivingEntity.class));
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(4, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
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
	public boolean m_6469_(DamageSource source, float amount) {
		// The inherited handler runs first, so AgentSetProcedure fires only for hits it accepted.
		// Rejected hits skip it, and the caller gets the same boolean back.
		boolean hurt = super.m_6469_(source, amount);
		if (hurt)
			AgentSetProcedure.execute(this);
		return hurt;
	}

	private <E extends IAnimatable> PlayState movementPredicate(AnimationEvent<E> event) {
		// Called each animation tick. It loops walk while the entity moves and idle otherwise. It
		// always returns CONTINUE, so this controller never stops.
		event.getController().setAnimation(new AnimationBuilder().addAnimation(event.isMoving() ? "walk" : "idle", true));
		return PlayState.CONTINUE;
	}

	private <E extends IAnimatable> PlayState attackingPredicate(AnimationEvent<E> event) {
		// f_20911_ is set while the arm swings, so the attack plays once per swing.
		if (this.f_20911_) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("attack", false));
			return PlayState.CONTINUE;
		}
		// Returning STOP between swings halts the attack controller, leaving only the movement
		// controller to drive the model.
		return PlayState.STOP;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Both controllers use a 4-tick transition. Because they are separate, the one-shot attack
		// can play over a walk or idle loop that keeps running.
		data.addAnimationController(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.addAnimationController(new AnimationController<>(this, "attacking", 4, this::attackingPredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * An empty hook that a caller may invoke; it has no effect.
	 */
	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the shared Mob base builder and overrides five attributes. Each m_22268_
		// call returns the builder, which is assigned back so the chain is kept.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		return builder;
	}
}
