/*
 * Runs the Blizzard Sorbet form logic for one entity each time execute is called. When the entity
 * has the ICE effect, wears the full form set with the belt leggings, and is a player with food
 * level above 1, it refreshes short buffs, steps an ice-building countdown and drives a rider
 * kick. Otherwise it strips the form's effects and items and removes nearby CakeGuardEntity mobs.
 * The kick is a chain of flags spread across calls: "jump" on itemstack launches the entity and
 * later sets the RiderKick capability, a landing with "kick" on the boots fires a blast and sets
 * "riderkick" on the boots, and "riderkick" on itemstack sends a dive. Delayed steps use
 * self-unregistering server-tick listeners, which are registered only when world is not client
 * side.
 */
package net.welbero.kamenridergavv.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.configuration.BlizzardSorbetFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.CakeKingFormInfConfiguration;
import net.welbero.kamenridergavv.entity.CakeGuardEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.welbero.kamenridergavv.item.GurucanFormArmorItem;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

public class BlizzardSorbetFormSystemProcedure {
	/**
	 * x, y, z is the centre for the blast and for the CakeGuardEntity search. itemstack carries
	 * the jump and riderkick flags and receives the ice countdown write. A null entity returns at
	 * once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-player living entities read a food level of 0, so they always take the else branch.
		// Entities that are not LivingEntity also fail, because every slot then reads as the empty
		// stack.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(KamenridergavvModMobEffects.ICE.get()) : false)
				&& (((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.BLIZZARD_SORBET_FORM_BOOTS.get())
						&& ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
								.m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get())
						&& ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
								.m_41720_() == KamenridergavvModItems.BLIZZARD_SORBET_FORM_CHESTPLATE.get())
						&& ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
								.m_41720_() == KamenridergavvModItems.BLIZZARD_SORBET_FORM_HELMET.get()))
				&& ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) > 1))) {
			// Every effect is added only on the server side, with the ambient and visible flags
			// false. Durations are short (60 ticks here), so the buffs lapse soon after execute
			// stops being called with the set worn.
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.STEALTH.get(), 60, 0, false, false));
			// Resistance uses its config value directly as the amplifier, without ALL_VALUE
			// scaling.
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(
						new MobEffectInstance(MobEffects.f_19606_, 60, (int) BlizzardSorbetFormConfigConfiguration.RESISTANCE.get().doubleValue(), false, false));
			// The amplifier is (cfg + 1) * ALL_VALUE - 1, truncated to int, so the effect level
			// (amplifier + 1) is the configured level times ALL_VALUE. For example, JUMP_BOOST 1
			// with ALL_VALUE 2 gives 2 * 2 - 1 = 3, which is level 4. With ALL_VALUE 1 it reduces
			// to the configured value.
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity)
						.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60,
								(int) ((BlizzardSorbetFormConfigConfiguration.JUMP_BOOST.get() + 1) * BlizzardSorbetFormConfigConfiguration.ALL_VALUE.get() - 1),
								false, false));
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity)
						.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, (int) ((BlizzardSorbetFormConfigConfiguration.REGENERATION.get() + 1)
								* BlizzardSorbetFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			// Sprinting gets the config-scaled speed, and anything else gets a fixed amplifier of
			// 1. The 2-tick duration makes the sprint boost drop almost as soon as sprinting
			// stops.
			if (entity.m_20142_()) {
				if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
					((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2,
							(int) ((BlizzardSorbetFormConfigConfiguration.SPEED.get() + 1) * BlizzardSorbetFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			} else {
				if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
					((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2, 1, false, false));
			}
			// This effect lasts 240 ticks, longer than the others, and is one of the effects the
			// else branch removes.
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, false, false));
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity)
						.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, (int) ((BlizzardSorbetFormConfigConfiguration.STRENGTH.get() + 1)
								* BlizzardSorbetFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			if ((entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(
						new MobEffectInstance(MobEffects.f_19612_, 60, (int) ((BlizzardSorbetFormConfigConfiguration.HUNGER.get() + 1) * BlizzardSorbetFormConfigConfiguration.ALL_VALUE.get()
								- 1), false, false));
			// While ice_build_mode_time on the chest stack is positive, each call runs
			// CreateIceProcedure and stores the value minus one in itemstack's tag. For example, 3
			// on the chest builds ice and writes 2. At 0 or below, or when the key is absent and
			// reads 0, the chest's ice_build_mode flag is set true instead.
			if (((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("ice_build_mode_time") > 0)) {
				CreateIceProcedure.execute(world, entity);
				{
					ItemStack _ist = itemstack;
					_ist.m_41784_().m_128347_("ice_build_mode_time",
							((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("ice_build_mode_time") - 1));
				}
			} else {
				(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("ice_build_mode", true);
			}
			// henxin is a one-shot flag. It sets animationprocedure on the helmet's item object,
			// which every stack of that item shares, and then clears itself so the request is made
			// only once.
			if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("henxin")) {
				if (((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof GurucanFormArmorItem _customItem) {
					_customItem.animationprocedure = "strat";
				}
				(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("henxin", false);
			}
			// Replaces the current motion with an upward velocity of 2 and clears "jump" at the
			// end, so each set flag launches once. RiderKick is set only after the delay; set at
			// once, it would be true while the entity is still grounded, and the landing check
			// below could fire immediately.
			if (itemstack.m_41784_().m_128471_("jump")) {
				entity.m_20256_(new Vec3(0, 2, 0));
				// After 5 server ticks, arm the rider kick
				{
					// One-shot timer: it counts END phases of server ticks and runs once ticks
					// reaches waitTicks, then unregisters itself. On a client-side world it is
					// never registered, so run never happens. It acts on the captured entity even
					// if that entity is gone by then.
					new Object() {
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
							if (!world.m_5776_())
								MinecraftForge.EVENT_BUS.register(this);
							this.world = world;
						}

						@SubscribeEvent
						public void tick(TickEvent.ServerTickEvent event) {
							if (event.phase == TickEvent.Phase.END) {
								this.ticks += 1;
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						private void run() {
							boolean _setval = (true);
							// The write is followed by syncPlayerVariables so the client copy
							// matches. If the capability is absent, nothing changes.
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKick = _setval;
								capability.syncPlayerVariables(entity);
							});
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, (int) 5);
				}
				itemstack.m_41784_().m_128379_("jump", false);
			}
			// The dive's horizontal velocity is twice the look vector's x and z, and its vertical
			// velocity is -2. For example, looking straight along +x gives (2, -2, 0). This flag
			// is set on the boots by the blast, so it reaches here on a later call with the boots
			// as itemstack.
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 2, -2, entity.m_20154_().f_82481_ * 2));
				itemstack.m_41784_().m_128379_("riderkick", false);
			}
			// Without the capability, orElse supplies a fresh default PlayerVariables.
			if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKick) {
				// This is a looser check than the entry test: only the belt leggings must match
				// exactly, and the other three slots just need to be non-air. Failing it clears
				// RiderKick in the else branch.
				if ((((((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
						.m_41720_() != Blocks.f_50016_.m_5456_())
						&& ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
								.m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()))
						&& ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
								.m_41720_() != Blocks.f_50016_.m_5456_()))
						&& ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
								.m_41720_() != Blocks.f_50016_.m_5456_()))) {
					// The blast fires only when the entity touches ground, water or lava while the
					// boots carry "kick". Until then RiderKick stays set, and the check repeats on
					// later calls.
					if (((entity.m_20096_() || entity.m_20069_()) || entity.m_20077_())
							&& (((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_()
									.m_128471_("kick")))) {
						// On the client the kick animation plays locally for this player. On the
						// server, a message naming the same animation and the entity's id goes to
						// each connection that passes both connection checks.
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								final ResourceLocation ANIMATION = new ResourceLocation("kamenridergavv", "player_animation");

								var animationData = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(ANIMATION);
								if (animationData != null) {
									animationData.setAnimation(
											new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvkick_kick"))));
								}
							}
						}
						if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
							List<Connection> connections = _level.m_142572_().m_129919_().m_184193_();
							// The server's connection list is locked during the loop so it cannot
							// change mid-iteration.
							synchronized (connections) {
								for (Connection connection : connections) {
									if (!connection.m_129537_() && connection.m_129536_()) {
										KamenridergavvMod.PACKET_HANDLER.sendTo(
												new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvkick_kick"), entity.m_142049_(), true),
												connection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
						{
							// Inflating by 25 gives a cube reaching 25 blocks each way from the
							// centre. Each other entity's velocity is set to its offset to the
							// centre, so its speed equals its distance: an entity at (x+10, y, z)
							// gets (-10, 0, 0). Each then takes 10 × ALL_VALUE_DAMAGE. Sorting by
							// distance only fixes the order.
							Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(25.0), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator)) {
									entityiterator.m_20256_(new Vec3(x - entityiterator.m_20185_(), y - entityiterator.m_20186_(), z - entityiterator.m_20189_()));
									entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), (float) (10 * CakeKingFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
								}
							}
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							// Entities within the inner 5-block cube, already hit by the pull,
							// take an armor-bypassing 16× hit and then a 90× hit. The sound and
							// particles also play once per entity hit, so a crowd multiplies them.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5.0), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator)) {
									entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity).m_19381_(), (float) (16 * CakeKingFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
									entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), (float) (90 * CakeKingFormInfConfiguration.ALL_VALUE_DAMAGE.get()));
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											// On the server the sound is played with a null
											// player, so no player is excluded. On the client it
											// is played locally.
											_level.m_5594_(null, new BlockPos(x, y, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) 5, 1);
										} else {
											_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
													(float) 5, 1, false);
										}
									}
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 3, 1, 1, 1, 0.5);
								}
							}
						}
						{
							// This boots flag is what the riderkick check reads from itemstack on
							// a later call. Clearing RiderKick next stops the blast from repeating
							// while the entity stays grounded.
							boolean _setval = (true);
							(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("riderkick", _setval);
						}
						{
							boolean _setval = (false);
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// This sound and the particles after it play once per blast, in addition
						// to the per-entity ones above.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
										(float) 5, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) 5, 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 8, 1, 1, 1, 0.5);
						// Spawns 500 CREAM_TO particles with a spread of 1 and a speed of 2 at the
						// blast centre.
						if (world instanceof ServerLevel _level)
							_level.m_8767_((SimpleParticleType) (KamenridergavvModParticleTypes.CREAM_TO.get()), x, y, z, 500, 1, 1, 1, 2);
						// After 5 server ticks, clear the skill tick flag
						{
							// Clears SkillTick after 5 ticks. Nothing in this method sets it true.
							new Object() {
								private int ticks = 0;
								private float waitTicks;
								private LevelAccessor world;

								public void start(LevelAccessor world, int waitTicks) {
									this.waitTicks = waitTicks;
									if (!world.m_5776_())
										MinecraftForge.EVENT_BUS.register(this);
									this.world = world;
								}

								@SubscribeEvent
								public void tick(TickEvent.ServerTickEvent event) {
									if (event.phase == TickEvent.Phase.END) {
										this.ticks += 1;
										if (this.ticks >= this.waitTicks)
											run();
									}
								}

								private void run() {
									boolean _setval = (false);
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.SkillTick = _setval;
										capability.syncPlayerVariables(entity);
									});
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, (int) 5);
						}
						// After 60 server ticks, clear the kick flag on the boots
						{
							// "kick" stays true on the boots for 60 ticks after the blast. Repeats
							// are blocked by RiderKick already being false, not by this flag.
							new Object() {
								private int ticks = 0;
								private float waitTicks;
								private LevelAccessor world;

								public void start(LevelAccessor world, int waitTicks) {
									this.waitTicks = waitTicks;
									if (!world.m_5776_())
										MinecraftForge.EVENT_BUS.register(this);
									this.world = world;
								}

								@SubscribeEvent
								public void tick(TickEvent.ServerTickEvent event) {
									if (event.phase == TickEvent.Phase.END) {
										this.ticks += 1;
										if (this.ticks >= this.waitTicks)
											run();
									}
								}

								private void run() {
									(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("kick", false);
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, (int) 60);
						}
					}
				} else {
					boolean _setval = (false);
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RiderKick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			// When the form is not active, three effects are removed, including STEALTH. f_19597_
			// is never added by the branch above.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(KamenridergavvModMobEffects.STEALTH.get());
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19597_);
			// Each of these four blocks removes at most one item of the given type from the
			// player's inventory. The predicate compares items only, so tags on the stack do not
			// matter.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.BLIZZARD_SORBET_FORM_HELMET.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.BLIZZARD_SORBET_FORM_CHESTPLATE.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.BLIZZARD_SORBET_FORM_BOOTS.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.GAVV_WHIPIR.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			{
				// Every server-side CakeGuardEntity within a 100-block cube of the centre is
				// discarded, whoever spawned it.
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(100.0), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if ((entityiterator instanceof CakeGuardEntity && !entityiterator.f_19853_.m_5776_())) {
						entityiterator.m_146870_();
					}
				}
			}
			{
				// Clears the Invisibility capability flag and syncs it to the client.
				boolean _setval = (false);
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Invisibility = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
