/*
 * Runs the suit behaviour for an armour set each time it is called with an entity and an item
 * stack. While all four pieces are worn, the ICE effect is active and the player's food level is
 * above 1, it refreshes short effects. It also reads one-shot boolean tags on the stack (jump,
 * riderkick, shovel) and the RiderKick capability flag to drive a launch, a dive, a landing blast
 * and a slide. Otherwise, unless the Henxing flag is set, it strips the effects and removes the
 * armour. The steps chain across calls: jump schedules riderkick and RiderKick, and a landing sets
 * shovel.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.configuration.ValenFrappeCustomInformConfiguration;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.interfaces.LEInterface;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

public class ValenFrappeCustomSystemProcedure {
	/**
	 * x, y and z are used only to place the blast sound and smoke. A tag written in one call is
	 * acted on in a later call only if the same stack is passed again.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity reads the empty stack for every slot, so it never passes. The food
		// term gives non-players 0, so only players with a food level above 1 get the suit
		// behaviour.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_BOOTS.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_CHESTPLATE.get())
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_HELMET.get()))
				&& (entity instanceof LivingEntity _livingEntity21 && _livingEntity21.m_21023_(KamenridergavvModMobEffects.ICE.get()))
				&& (entity instanceof Player _plr15 ? _plr15.m_36324_().m_38702_() : 0) > 1) {
			// Effects are added only on the server and last 60 ticks, so they stay continuous only
			// while this runs at least that often.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.STEALTH.get(), (int) 60, (int) 0, (false), (false)));
			// Amplifier is (stat + 1) * ALL_VALUE - 1. For example, RESISTANCE 1 and ALL_VALUE 2
			// give 2 * 2 - 1 = 3, which is level IV. With both values at their base of 0 and 1,
			// the amplifier is 0.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 60, (int) ((ValenFrappeCustomInformConfiguration.RESISTANCE.get() + 1) * ValenFrappeCustomInformConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, (int) 60, (int) ((ValenFrappeCustomInformConfiguration.JUMP_BOOST.get() + 1) * ValenFrappeCustomInformConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, (int) 60, (int) ((ValenFrappeCustomInformConfiguration.REGENERATION.get() + 1) * ValenFrappeCustomInformConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, (int) 60, (int) ((ValenFrappeCustomInformConfiguration.SPEED.get() + 1) * ValenFrappeCustomInformConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			// This 240-tick effect is fixed at amplifier 0 and ignores the configuration.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, (int) 240, (int) 0, (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, (int) 60, (int) ((ValenFrappeCustomInformConfiguration.STRENGTH.get() + 1) * ValenFrappeCustomInformConfiguration.ALL_VALUE.get() - 1), (false), (false)));
			// While this tag is true, a server command runs as the entity at permission level 4.
			// It spawns 30 of the mod's particles about 1.19 blocks above the feet, forced visible
			// to all players.
			if (itemstack.m_41784_().m_128471_("drip_fall_chocodon")) {
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
					entity.m_20194_().m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4), "execute at @s rotated ~ 0 anchored feet positioned ^0 ^1.19 ^0 run particle kamenridergavv:drip_fall_chocodon ~ ~ ~ 0.28 0.15 0.19 0.1 30 force @a");
				}
			}
			// Launch step: sets the velocity straight up at 2, replacing any current motion.
			if (itemstack.m_41784_().m_128471_("jump")) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_175821_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (int) 20, 0.5, 0.5, 0.5, 1);
				{
					Vec3 _vec3 = new Vec3(0, 2, 0);
					entity.m_20256_(_vec3);
				}
				// After a delay of 13, this marks the stack for the dive and sets SkillTick and
				// RiderKick. Syncing each flag sends it to the client.
				DelayTickingSetupProcedure.queueServerWork(13, () -> {
					itemstack.m_41784_().m_128379_("riderkick", true);
					{
						boolean _setval = (true);
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SkillTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = true;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RiderKick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				});
				// Cleared at once, before the delayed task runs, so one set tag gives one launch.
				itemstack.m_41784_().m_128379_("jump", false);
			}
			// Dive step: the horizontal push is twice the look direction and the vertical push is
			// -2. For example, looking along +x gives (1,0,0) and a velocity of (2,-2,0).
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_175821_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (int) 20, 0.5, 0.5, 0.5, 1);
				{
					Vec3 _vec3 = new Vec3(entity.m_20154_().f_82479_ * 2, -2, entity.m_20154_().f_82481_ * 2);
					entity.m_20256_(_vec3);
				}
				itemstack.m_41784_().m_128379_("riderkick", false);
			}
			// Slide step set by the landing below: the same doubled look direction with no
			// vertical push, used once.
			if (itemstack.m_41784_().m_128471_("shovel")) {
				{
					Vec3 _vec3 = new Vec3(entity.m_20154_().f_82479_ * 2, 0, entity.m_20154_().f_82481_ * 2);
					entity.m_20256_(_vec3);
				}
				itemstack.m_41784_().m_128379_("shovel", false);
			}
			// While RiderKick is set, each call spawns particles until the entity lands.
			if (((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKick)) {
				// Landing is handled only while the boots are still in the feet slot.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_BOOTS.get()) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_175821_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (int) 20, 0.5, 0.5, 0.5, 1);
					// Touching the ground, water or lava all count as landing.
					if (entity.m_20096_() || entity.m_20069_() || entity.m_20077_()) {
						// The client plays the kick-over animation locally. The server, for
						// players, sends the animation name and entity id over each connection
						// that passes the two checks, so other clients show it too.
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animation != null) {
									KeyframeAnimationPlayer modifier = new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "valen_ice_kick_over")));
									animation.setAnimation(modifier);
								}
							}
						}
						if (!world.m_5776_() && entity instanceof Player) {
							if (world instanceof ServerLevel _server) {
								List<Connection> connections = _server.m_142572_().m_129919_().m_184193_();
								synchronized (connections) {
									for (Connection connection : connections) {
										if (!connection.m_129537_()) {
											if (connection.m_129536_()) {
												KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("valen_ice_kick_over"), entity.m_142049_(), true), connection, NetworkDirection.PLAY_TO_CLIENT);
											}
										}
									}
								}
							}
						}
						// Makes the next call slide the player forward.
						itemstack.m_41784_().m_128379_("shovel", true);
						Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						// Finds every entity in a box reaching 5 blocks out on each axis (a cube,
						// not a sphere), nearest first by squared distance. The filter accepts
						// all, so the user is skipped in the loop.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							if ((entity) != entityiterator) {
								// Health is cut to 90% before the hit. For example, 20 becomes 18,
								// and then 60 damage is applied.
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_21153_(
											(float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) * 0.9));
								// The damage source names the user as attacker, with the
								// "freeze.player" message id.
								entityiterator.m_6469_(new EntityDamageSource("freeze.player", entity), (float) 60);
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										// The server broadcasts the sound and the client plays it
										// locally. It plays once per hit entity, at the call
										// position rather than the target.
										_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) 5, (float) 1);
									} else {
										_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) 5, (float) 1, false);
									}
								}
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_123813_, x, y, z, (int) 3, 1, 1, 1, 0.5);
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_175821_, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), (int) 200, 1, 1, 1, 0.5);
								// The freeze flag is set only on entities still alive after the
								// damage that implement LEInterface.
								if (entityiterator.m_6084_() && entityiterator instanceof LEInterface _e) {
									_e.gavv$setFreezeEffect(true);
								}
							}
						}
						{
							// Cleared right after the blast so a landing is handled once per kick.
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) 5, (float) 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) 5, (float) 1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123813_, x, y, z, (int) 8, 1, 1, 1, 0.5);
						// SkillTick stays set for a delay of 5 after RiderKick is cleared.
						new WaitToRun(() -> {
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.SkillTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}, 5);
					}
				} else {
					// Without the boots, the player's animation is reset to idle on the client and
					// on other clients, and RiderKick is cleared without a blast.
					if (world.m_5776_()) {
						if (entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animation != null) {
								KeyframeAnimationPlayer modifier = new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "idle")));
								animation.setAnimation(modifier);
							}
						}
					}
					if (!world.m_5776_() && entity instanceof Player) {
						if (world instanceof ServerLevel _server) {
							List<Connection> connections = _server.m_142572_().m_129919_().m_184193_();
							synchronized (connections) {
								for (Connection connection : connections) {
									if (!connection.m_129537_()) {
										if (connection.m_129536_()) {
											KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("idle"), entity.m_142049_(), true), connection, NetworkDirection.PLAY_TO_CLIENT);
										}
									}
								}
							}
						}
					}
					{
						boolean _setval = false;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RiderKick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		} else if (!(entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Henxing) {
			// Reached when the suit conditions fail and Henxing is false. It removes the three
			// effects.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(KamenridergavvModMobEffects.STEALTH.get());
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(KamenridergavvModMobEffects.ICE.get());
			// Removes at most one helmet, chestplate and boots from the player's inventory through
			// the count-limited clearing call with a limit of 1. The leggings are kept.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_HELMET.get());
				_player.m_150109_().m_36022_(stack -> _setstack.m_41720_() == stack.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_CHESTPLATE.get());
				_player.m_150109_().m_36022_(stack -> _setstack.m_41720_() == stack.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_BOOTS.get());
				_player.m_150109_().m_36022_(stack -> _setstack.m_41720_() == stack.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			{
				// Turns off the Invisibility flag and syncs it.
				boolean _setval = false;
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Invisibility = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("yg", false);
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(new CompoundTag()));
			// After the leggings' yg flag is cleared and bz is set to a saved empty stack, players
			// hear the removal sound.
			if (entity instanceof Player _player)
				SimpleControl.SoundPlay("kamenridergavv:valen_ice_remove", _player, false);
		}
	}
}
