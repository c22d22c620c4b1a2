/*
 * Runs the belt's transform-or-finish action for one entity. It branches on the item
 * GochizoGetProcedure returns for the entity, and inside each branch on the chestplate worn. If
 * the entity already wears that form's chestplate, a finishing move plays, gated by
 * RiderKickCooling; the sorbet form hands off to IceRunEndProcedure instead. Otherwise the
 * transformation animation, sounds and effect entities play, and the form's head, chest and feet
 * armor is swapped in. Later steps are queued through WaitToRun, TickToRun and
 * DelayTickingSetupProcedure, and their counts fix the order in which capability flags and the NBT
 * flags on worn armor change.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.entity.demo.DemoEntity;
import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.TickToRun;
import api.ankrya.hero_core_api.help.WaitToRun;
import api.ankrya.hero_core_api.init.SourceEntities;
import api.ankrya.hero_core_api.network.HeroCoreApiModVariables;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.entity.CakeHenShinEntity;
import net.welbero.kamenridergavv.entity.GavvBlizzardSorbetEffectsEntity;
import net.welbero.kamenridergavv.entity.GavvMasterBottleEntity;
import net.welbero.kamenridergavv.entity.GochipodEffectsEntity;
import net.welbero.kamenridergavv.entity.LangoStomachEntity;
import net.welbero.kamenridergavv.entity.WoodEffectsEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.welbero.kamenridergavv.message.CreamGroupInWorldMessage;
import net.welbero.kamenridergavv.message.MasterBottleSummonMessage;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

/**
 * Holds no fields. Everything the procedure reads or writes lives in the entity's player-variables
 * capability, the NBT of its worn armor, or the world.
 */
public class HenxinProcedure {
	/**
	 * Client-side calls only start animations locally and spawn DemoEntity effects; server-side
	 * calls broadcast animations, spawn server entities, damage and swap armor. x, y, z centre
	 * some searches and the sounds, while other searches use the entity's position when the queued
	 * step runs.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every branch below reads the entity's items or capability, so a null entity ends the
		// call with nothing done.
		if (entity == null)
			return;
		Entity tag = null;
		// The item from GochizoGetProcedure is looked up again for each else-if test, so exactly
		// one of the four branches, or none, runs for a given item.
		if (GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.CAC_KING.get()) {
			// A non-living entity reads as an empty stack here, so it never passes the belt check.
			// Without the belt this whole branch does nothing.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()) {
				// The chestplate decides the path: already wearing the cake king chest means the
				// finishing kick, otherwise the transformation.
				if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.CAKE_KING_FORM_CHESTPLATE.get()) {
					// The client and server halves work as a pair: the client starts the animation
					// on its own player, and the server sends the same name to remote clients so
					// they can play it on that entity.
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						// The layer is stored under the kamenridergavv:player_animation key; if no
						// layer is stored there the lookup gives null and nothing plays.
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null) {
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "idle"))));
						}
					}
					// The connection list is locked while it is iterated, so it cannot change
					// under the iterator.
					if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _svrLvl) {
						List<Connection> _connections = _svrLvl.m_142572_().m_129919_().m_184193_();
						synchronized (_connections) {
							Iterator<Connection> _iter = _connections.iterator();
							while (_iter.hasNext()) {
								Connection _muc = _iter.next();
								// In-memory connections are skipped, which leaves the host's own
								// client to the client half above. Connections that are no longer
								// connected are skipped too.
								if (!_muc.m_129537_() && _muc.m_129536_()) {
									// The message carries the animation name and the entity's
									// numeric id, so each receiving client can find the entity to
									// animate.
									KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("idle"), entity.m_142049_(), true), _muc,
											NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
					// A missing capability is read through a fresh PlayerVariables, so the gate
					// then depends on that object's starting RiderKickCooling. When the cooldown
					// is still positive, only the charge sound is stopped, in the else branch.
					if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling <= 0) {
						// The kick animation replaces the idle animation that was just set, so
						// every viewer ends on the kick.
						if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animation != null) {
								animation.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavv_cake_king_kick"))));
							}
						}
						if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _svrLvl) {
							List<Connection> _connections = _svrLvl.m_142572_().m_129919_().m_184193_();
							synchronized (_connections) {
								Iterator<Connection> _iter = _connections.iterator();
								while (_iter.hasNext()) {
									Connection _muc = _iter.next();
									if (!_muc.m_129537_() && _muc.m_129536_()) {
										KamenridergavvMod.PACKET_HANDLER.sendTo(
												new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavv_cake_king_kick"), entity.m_142049_(), true), _muc,
												NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
						{
							// The cooldown is set right away, before any queued step, so a second
							// call during the kick fails the gate above. 200 shows as 10.0 when
							// divided by 20, as the cooldown message elsewhere in this method
							// does.
							double _setval = 200;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKickCooling = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// SkillTick stays true for the whole kick and is cleared by the 125
							// step, after the area hit.
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.SkillTick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// world being a Level holds on both sides, so a client-side call spawns
						// its own local copy of this effect as well. The effect rides the entity,
						// is marked dying with a dead time of 120, and autoClear is off.
						if (world instanceof Level _level) {
							DemoEntity _entityToSpawn = new DemoEntity((EntityType) SourceEntities.DEMO_ENTITY.get(), _level);
							_entityToSpawn.m_5602_(entity);
							_entityToSpawn.m_20329_(entity);
							_entityToSpawn.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
							_entityToSpawn.setModel("kamenridergavv:geo/caking_kick_effects.geo.json");
							_entityToSpawn.setAnimationFile("kamenridergavv:animations/caking_kick_effects.animation.json");
							_entityToSpawn.setTextureLocation("kamenridergavv:textures/entities/caking_kick_effects.png");
							_entityToSpawn.setAnimationName("idle");
							_entityToSpawn.setDeadTime(120);
							_entityToSpawn.setDying(true);
							_entityToSpawn.setAutoClear(false);
							_level.m_7967_(_entityToSpawn);
						}
						// The 60 steps stop the charge loop and start the finish sound. Both are
						// queued with the same count, so neither waits on the other.
						new WaitToRun(() -> {
							if (entity instanceof Player _plr) {
								SimpleControl.SoundStop(("kamenridergavv:cake_chrage"), _plr);
							}
						}, 60);
						new WaitToRun(() -> {
							if (entity instanceof Player _plr) {
								SimpleControl.SoundPlay(("kamenridergavv:cake_finish"), _plr, false);
							}
						}, 60);
						// The chest stack is read when each step fires, so cakekick2 lands on
						// whatever chestplate is worn at 106 and again at 120.
						new WaitToRun(() -> {
							(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("cakekick2", (true));
						}, 106);
						new WaitToRun(() -> {
							(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("cakekick2", (true));
						}, 120);
						// The final step gathers every entity in a cube reaching 5 blocks each way
						// from the user's position at that moment. It pulls each one onto the user
						// and damages it, then clears SkillTick.
						new WaitToRun(() -> {
							{
								Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
								// Sorting by squared distance only sets the order of the hits,
								// nearest first; every entity in the box is treated the same.
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compare(Vec3 _center) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center));
									}
								}.compare(_center)).collect(Collectors.toList());
								// The user itself is in the box and is excluded by the identity
								// check. Any entity type is pulled and hurt, not just living ones.
								for (Entity entityiterator : _entfound) {
									if (entity != entityiterator) {
										entityiterator.m_6021_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
										// Server players also get the new position through their
										// connection, keeping their own yaw and pitch, so their
										// client sees the pull.
										if (entityiterator instanceof ServerPlayer serverPlayer) {
											serverPlayer.f_8906_.m_9774_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entityiterator.m_146908_(), entityiterator.m_146909_());
										}
										// Damage is 45 plus the user's horizontal speed. For
										// example, a velocity of (0.3, y, 0.4) gives 45 +
										// sqrt(0.09 + 0.16) = 45.5, and a user standing still
										// deals exactly 45.
										entityiterator.m_6469_(new EntityDamageSource("magic.player", entity), (float) (45 + Math.sqrt(entity.m_20184_().m_7096_() * entity.m_20184_().m_7096_()
												+ entity.m_20184_().m_7094_() * entity.m_20184_().m_7094_())));
									}
								}
							}
							{
								// This clears the SkillTick set when the kick started. If this
								// step never runs, the flag stays true.
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.SkillTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}, 125);
					} else {
						// While the kick is cooling down, the charge loop is stopped and nothing
						// else happens; unlike the gochipod rider kick, this branch shows no
						// cooldown message.
						if (entity instanceof Player _plr) {
							SimpleControl.SoundStop(("kamenridergavv:cake_chrage"), _plr);
						}
					}
				} else {
					// Effects are only added on the server. The vanilla effect lasts 105 at
					// amplifier 4, with both the ambient and the visible flags false.
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
						// The constructor arguments are the effect, its duration in ticks, the
						// amplifier, the ambient flag and the visible flag.
						MobEffectInstance _setval = new MobEffectInstance(MobEffects.f_19606_, 105, 4, (false), (false));
						_entity.m_7292_(_setval);
					}
					// CAMERA_OUT lasts 125, ending just before the 126 step swaps the armor in.
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance((KamenridergavvModMobEffects.CAMERA_OUT.get()), 125, (int) 0, (false), (false)));
					// gavvhenshin2 is the transformation animation this branch shares with the
					// sorbet and gochipod transformations.
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null) {
							animation.setAnimation(
									new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin2"))));
						}
					}
					if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _svrLvl) {
						List<Connection> _connections = _svrLvl.m_142572_().m_129919_().m_184193_();
						synchronized (_connections) {
							Iterator<Connection> _iter = _connections.iterator();
							while (_iter.hasNext()) {
								Connection _muc = _iter.next();
								if (!_muc.m_129537_() && _muc.m_129536_()) {
									KamenridergavvMod.PACKET_HANDLER.sendTo(
											new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin2"), entity.m_142049_(), true), _muc,
											NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
					// The two eating loops are stopped before the henshin sound starts, so they do
					// not overlap it.
					if (entity instanceof Player _plr) {
						SimpleControl.SoundStop(("kamenridergavv:eat_cake"), _plr);
					}
					if (entity instanceof Player _plr) {
						SimpleControl.SoundStop(("kamenridergavv:cake_eating"), _plr);
					}
					if (entity instanceof Player _plr) {
						SimpleControl.SoundPlay(("kamenridergavv:cake_henshin"), _plr, false);
					}
					// This entity exists only on the server. It is placed at the call's x, y, z
					// with a random yaw, made to ride the user, and discarded by a 166 step, the
					// same count as the last step of the sequence.
					if (world instanceof ServerLevel _level) {
						Entity ent = new CakeHenShinEntity((EntityType) KamenridergavvModEntities.CAKE_HEN_SHIN.get(), _level);
						// nextFloat() * 360 gives a yaw anywhere from 0 up to 360, e.g. 0.25 gives
						// 90.
						ent.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						// Taming only applies if the effect entity is a TamableAnimal and the user
						// is a player, which binds the entity to that player as owner.
						if (ent instanceof TamableAnimal _toTame && entity instanceof Player _owner)
							_toTame.m_21828_(_owner);
						ent.m_20329_(entity);
						// The discard step is queued before the entity is added to the world; it
						// refers to the same object, so the order does not matter.
						new WaitToRun(() -> {
							if (!ent.f_19853_.m_5776_())
								ent.m_146870_();
						}, 166);
						// Mobs get the usual spawn setup with the difficulty at their block
						// position and no spawn data, before being added.
						if (ent instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_((ServerLevel) world, world.m_6436_(ent.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(ent);
					}
					// The vanilla effect added at 71 lasts 54, so it ends at 71 + 54 = 125,
					// together with CAMERA_OUT.
					new WaitToRun(() -> {
						if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
							MobEffectInstance _setval = new MobEffectInstance(MobEffects.f_19609_, 54, 0, (false), (false));
							_entity.m_7292_(_setval);
						}
					}, 71);
					// At 8 the AnimatedTick flag turns on, and a TickToRun starts the cream
					// particle bursts, with arguments 62 and 3.
					new WaitToRun(() -> {
						{
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.AnimatedTick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						new TickToRun(() -> {
							// Each run sends 12 messages: index goes from -3 to 2, and each pass
							// builds two.
							for (int index0 = -3; index0 < 3; index0++) {
								// message1 moves x and z together and message2 mirrors x, so the
								// points form an X around the user: index -3 gives offsets (-0.3,
								// -0.3) and (+0.3, -0.3), and index 2 gives (+0.2, +0.2) and
								// (-0.2, +0.2).
								CreamGroupInWorldMessage message1 = new CreamGroupInWorldMessage(entity.m_20185_() + (index0) * 0.1, entity.m_20186_(), entity.m_20189_() + (index0) * 0.1, (int) (8));
								CreamGroupInWorldMessage message2 = new CreamGroupInWorldMessage(entity.m_20185_() - (index0) * 0.1, entity.m_20186_(), entity.m_20189_() + (index0) * 0.1, (int) (8));
								// with a running server broadcast to everyone, otherwise hand the messages to the server
								if (ServerLifecycleHooks.getCurrentServer() != null) {
									KamenridergavvMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), message1);
									KamenridergavvMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), message2);
								} else {
									KamenridergavvMod.PACKET_HANDLER.sendToServer(message1);
									KamenridergavvMod.PACKET_HANDLER.sendToServer(message2);
								}
							}
						}, 62, 3);
					}, 8);
					// At 126 the head, chest and feet are replaced, and the leggings, which hold
					// the belt, are left alone. After that the belt and strawberry NBT flags are
					// set on the newly worn stacks.
					new WaitToRun(() -> {
						if (entity instanceof Player _player) {
							// A player's armor list is written by index, 3 for head, 2 for chest
							// and 0 for feet. The old stack is dropped, not returned, and the
							// inventory is marked changed afterwards.
							_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.CAKE_KING_FORM_HELMET.get()));
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _entity) {
							// Living entities that are not players are changed through their
							// equipment slot instead.
							_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.CAKE_KING_FORM_HELMET.get()));
						}
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.CAKE_KING_FORM_CHESTPLATE.get()));
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _entity) {
							_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.CAKE_KING_FORM_CHESTPLATE.get()));
						}
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.CAKE_KING_FORM_BOOTS.get()));
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _entity) {
							_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.CAKE_KING_FORM_BOOTS.get()));
						}
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("belt", (true));
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("strawberry", (true));
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("strawberry", (true));
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("strawberry", (true));
						{
							// This clears the AnimatedTick set at 8, so the flag lasts from 8 to
							// 126 in this sequence.
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.AnimatedTick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// Invisibility is set here and never cleared in this method; every
							// transformation in it sets the flag at its end.
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Invisibility = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// Clearing Henxing ends the transformation state; every transformation
							// path in this method clears it once the armor is in place.
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Henxing = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}, 126);
					// At 166 the server sends 1000 CREAM_TO particles 1 block above the user,
					// spread 2, 1 and 2 on the axes at speed 1. The strawberry flags are turned
					// off and a GAVV_WHIPIR is handed out.
					new WaitToRun(() -> {
						if (world instanceof ServerLevel _level)
							_level.m_8767_((KamenridergavvModParticleTypes.CREAM_TO.get()), entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), 1000, 2, 1, 2, 1);
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("strawberry", (false));
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("strawberry", (false));
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("strawberry", (false));
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.GAVV_WHIPIR.get());
							_setstack.m_41764_(1);
							// If the stack cannot be inserted, the Forge helper drops it at the
							// player instead.
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					}, 166);
				}
			}
		} else if (GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.BUSHEL.get()) {
			// Same belt requirement as the cake branch: without ENSHINBELTGAVV leggings, a bushel
			// item does nothing.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()) {
				// Already wearing the bushel chest means the finishing strike; otherwise the
				// bushel transformation plays.
				if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BUSHEL_FORM_CHESTPLATE.get()) {
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null) {
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "idle"))));
						}
					}
					if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _svrLvl) {
						List<Connection> _connections = _svrLvl.m_142572_().m_129919_().m_184193_();
						synchronized (_connections) {
							Iterator<Connection> _iter = _connections.iterator();
							while (_iter.hasNext()) {
								Connection _muc = _iter.next();
								if (!_muc.m_129537_() && _muc.m_129536_()) {
									KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("idle"), entity.m_142049_(), true), _muc,
											NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
					// The kickin_gummy_change sound stops whether or not the strike is off
					// cooldown.
					if (entity instanceof Player _plr) {
						SimpleControl.SoundStop(("kamenridergavv:kickin_gummy_change"), _plr);
					}
					// When the cooldown is still positive, nothing else in this branch runs. When
					// it runs, the strike ends by saving an empty stack into the belt's gochizo
					// compound, which clears the stored item.
					if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling <= 0) {
						if (entity instanceof Player _plr) {
							SimpleControl.SoundPlay(("kamenridergavv:gavv_bushel_bisha"), _plr, false);
						}
						{
							// The 200 cooldown is shared with the other finishing moves through
							// the same RiderKickCooling field.
							double _setval = 200;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RiderKickCooling = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// Henxing is cleared as soon as the strike starts, not at the end of a
							// queued step.
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Henxing = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// The search box is centred on the call's x, y, z and reaches 12.5
							// blocks each way. Targets are then filtered by distance from the
							// facing line, measured from the user's own position.
							Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(12.5), e -> true).stream().sorted(new Object() {
								Comparator<Entity> compare(Vec3 _center) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center));
								}
							}.compare(_center)).collect(Collectors.toList());
							// The test multiplies the horizontal distance by the sine of the angle
							// to the facing direction. For example, facing along +x with a target
							// at dx = 3, dz = 0.5: distance 3.041, cosine 0.986, sine 0.164,
							// product 0.5, so it is hit. Squaring the cosine drops its sign, so dx
							// = -3 behind the user is hit too. A target at the user's exact x and
							// z, or a user looking straight up or down, gives 0/0, and the NaN
							// fails the test.
							for (Entity entityiterator : _entfound) {
								// horizontal distance from the line the entity is facing along is at most 1
								if (Math.sqrt(Math.pow((entityiterator.m_20185_() - entity.m_20185_()), 2) + Math.pow((entityiterator.m_20189_() - entity.m_20189_()), 2)) * Math
										.abs(Math.sqrt(1
												- Math.pow(((((entityiterator.m_20185_() - entity.m_20185_()) * entity.m_20154_().f_82479_) + ((entityiterator.m_20189_() - entity.m_20189_()) * entity.m_20154_().f_82481_))
												/ (Math.sqrt(Math.pow(entity.m_20154_().f_82479_, 2) + Math.pow(entity.m_20154_().f_82481_, 2))
														* Math.sqrt(Math.pow((entityiterator.m_20185_() - entity.m_20185_()), 2) + Math.pow((entityiterator.m_20189_() - entity.m_20189_()), 2)))),
												2))) <= 1 && (entityiterator != entity)) {
									// Each matched target is frozen now and unfrozen by a 240
									// step; the target is captured by the lambda, so the unfreeze
									// finds it even after the loop moves on.
									SimpleControl.FreezeTick(entityiterator, (true));
									new WaitToRun(() -> {
										SimpleControl.FreezeTick(entityiterator, (false));
									}, 240);
									if (world instanceof ServerLevel _level) {
										// A wood effect entity is spawned on each frozen target.
										// It is killed at 239 and discarded one step later, so it
										// goes away together with the unfreeze at 240.
										Entity ent = new WoodEffectsEntity((EntityType) KamenridergavvModEntities.WOOD_EFFECTS.get(), _level);
										ent.m_7678_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
										new WaitToRun(() -> {
											ent.m_6074_();
											new WaitToRun(() -> {
												if (!ent.f_19853_.m_5776_())
													ent.m_146870_();
											}, 1);
										}, 239);
										// Only Mob entities get spawn setup; others are added as
										// they are.
										if (ent instanceof Mob _mobToSpawn)
											_mobToSpawn.m_6518_((ServerLevel) world, world.m_6436_(ent.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
										world.m_7967_(ent);
									}
								}
							}
						}
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("gochizo", ItemStack.f_41583_.m_41739_(new CompoundTag()));
					}
				} else {
					// Bushel transformation: the vanilla effect lasts 105 at amplifier 4, and
					// unlike the cake and sorbet paths no CAMERA_OUT is added.
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
						MobEffectInstance _setval = new MobEffectInstance(MobEffects.f_19606_, 105, 4, (false), (false));
						_entity.m_7292_(_setval);
					}
					// gavvhenshin_new is this form's own transformation animation.
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null) {
							animation.setAnimation(
									new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin_new"))));
						}
					}
					if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _svrLvl) {
						List<Connection> _connections = _svrLvl.m_142572_().m_129919_().m_184193_();
						synchronized (_connections) {
							Iterator<Connection> _iter = _connections.iterator();
							while (_iter.hasNext()) {
								Connection _muc = _iter.next();
								if (!_muc.m_129537_() && _muc.m_129536_()) {
									KamenridergavvMod.PACKET_HANDLER.sendTo(
											new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin_new"), entity.m_142049_(), true), _muc,
											NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
					{
						// AnimatedTick is set right away here, rather than in a queued step as in
						// the cake path, and is cleared by the 19 step.
						boolean _setval = true;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.AnimatedTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// At 19 the wait loop gives way to the henshin sound, the axe effect plays,
					// and the bushel armor plus the belt and change flags go on.
					new WaitToRun(() -> {
						if (entity instanceof Player _plr) {
							SimpleControl.SoundStop(("kamenridergavv:gavv_wait_2"), _plr);
						}
						if (entity instanceof Player _plr) {
							SimpleControl.SoundPlay(("kamenridergavv:gavv_bushel_henshin"), _plr, false);
						}
						// The DemoEntity is spawned on whichever side runs this; its dead time of
						// 55 matches the nested step queued below, and autoClear is on.
						if (world instanceof Level _level) {
							DemoEntity _entityToSpawn = new DemoEntity((EntityType) SourceEntities.DEMO_ENTITY.get(), _level);
							_entityToSpawn.m_5602_(entity);
							_entityToSpawn.m_20329_(entity);
							_entityToSpawn.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
							_entityToSpawn.setModel("kamenridergavv:geo/gavv_bushel_effects.geo.json");
							_entityToSpawn.setAnimationFile("kamenridergavv:animations/gavv_bushel_effects.animation.json");
							_entityToSpawn.setTextureLocation("kamenridergavv:textures/items/gavv_axe.png");
							_entityToSpawn.setAnimationName("idle");
							_entityToSpawn.setDeadTime(55);
							_entityToSpawn.setDying(true);
							_entityToSpawn.setAutoClear(true);
							_level.m_7967_(_entityToSpawn);
						}
						// Armor indices as in the cake swap: 3 head, 2 chest, 0 feet; the leggings
						// keep the belt.
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.BUSHEL_FORM_HELMET.get()));
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _entity) {
							_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.BUSHEL_FORM_HELMET.get()));
						}
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.BUSHEL_FORM_CHESTPLATE.get()));
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _entity) {
							_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.BUSHEL_FORM_CHESTPLATE.get()));
						}
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.BUSHEL_FORM_BOOTS.get()));
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _entity) {
							_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.BUSHEL_FORM_BOOTS.get()));
						}
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("belt", (true));
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("change", (true));
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("change", (true));
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("change", (true));
						{
							// AnimatedTick only lasts the first 19 in this form.
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.AnimatedTick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Invisibility = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Henxing = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// Queued from inside the 19 step, so it runs 55 later, 74 in all. It sends
						// 1000 particles, turns the change flags off, empties the belt's gochizo
						// compound and hands out one XMAX.
						new WaitToRun(() -> {
							if (world instanceof ServerLevel _level)
								_level.m_8767_((ParticleTypes.f_175821_), entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), 1000, 2, 1, 2, 1);
							(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("change", (false));
							(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("change", (false));
							(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("change", (false));
							(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("gochizo", ItemStack.f_41583_.m_41739_(new CompoundTag()));
							// Handed to the player only; if the inventory is full, the Forge
							// helper drops the item instead.
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(KamenridergavvModItems.XMAX.get());
								_setstack.m_41764_(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}, 55);
					}, 19);
				}
			}
		} else if (GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.BILZARRD_SORBEI.get()) {
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()) {
				// Already in the sorbet form: the wait loop stops and the rest is left to
				// IceRunEndProcedure.
				if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.BLIZZARD_SORBET_FORM_CHESTPLATE.get()) {
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null) {
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "idle"))));
						}
					}
					if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _svrLvl) {
						List<Connection> _connections = _svrLvl.m_142572_().m_129919_().m_184193_();
						synchronized (_connections) {
							Iterator<Connection> _iter = _connections.iterator();
							while (_iter.hasNext()) {
								Connection _muc = _iter.next();
								if (!_muc.m_129537_() && _muc.m_129536_()) {
									KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("idle"), entity.m_142049_(), true), _muc,
											NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
					if (entity instanceof Player _plr) {
						SimpleControl.SoundStop(("kamenridergavv:ice_cream_wait"), _plr);
					}
					// No cooldown is checked or set on this path.
					IceRunEndProcedure.execute(world, entity);
				} else {
					// Sorbet transformation: the vanilla effect and CAMERA_OUT both last 122 here,
					// longer than the cake path's 105 and 125.
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
						MobEffectInstance _setval = new MobEffectInstance(MobEffects.f_19606_, 122, 4, (false), (false));
						_entity.m_7292_(_setval);
					}
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance((KamenridergavvModMobEffects.CAMERA_OUT.get()), 122, (int) 0, (false), (false)));
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null) {
							animation.setAnimation(
									new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin2"))));
						}
					}
					if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _svrLvl) {
						List<Connection> _connections = _svrLvl.m_142572_().m_129919_().m_184193_();
						synchronized (_connections) {
							Iterator<Connection> _iter = _connections.iterator();
							while (_iter.hasNext()) {
								Connection _muc = _iter.next();
								if (!_muc.m_129537_() && _muc.m_129536_()) {
									KamenridergavvMod.PACKET_HANDLER.sendTo(
											new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin2"), entity.m_142049_(), true), _muc,
											NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
					{
						// AnimatedTick lasts until the 18 step below.
						boolean _setval = true;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.AnimatedTick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The eye-height target scale is multiplied by 1.23, e.g. 1.0 becomes 1.23.
					ScaleTypes.EYE_HEIGHT.getScaleData(entity).setTargetScale((float) (ScaleOperations.MULTIPLY.applyAsDouble((ScaleTypes.EYE_HEIGHT.getScaleData(entity).getTargetScale()), 1.23)));
					// The third-person target is computed from the eye-height target already
					// raised on the line above, so from 1.0 it becomes 1.23 × 1.23 = 1.5129.
					ScaleTypes.THIRD_PERSON.getScaleData(entity).setTargetScale((float) (ScaleOperations.MULTIPLY.applyAsDouble((ScaleTypes.EYE_HEIGHT.getScaleData(entity).getTargetScale()), (double) 1.23)));
					// At 122 both scales are reset through resetScale, not restored to the values
					// read before.
					new WaitToRun(() -> {
						ScaleTypes.EYE_HEIGHT.getScaleData(entity).resetScale();
						ScaleTypes.THIRD_PERSON.getScaleData(entity).resetScale();
					}, 122);
					// At 18 the sound switches, the belt flag goes on, the capability flags
					// settle, bad effects are cleared, the sorbet effect entity appears, and the
					// armor swap is queued.
					new WaitToRun(() -> {
						if (entity instanceof Player _plr) {
							SimpleControl.SoundStop(("kamenridergavv:ice_cream_wait"), _plr);
						}
						if (entity instanceof Player _plr) {
							SimpleControl.SoundPlay(("kamenridergavv:ice_cream_henshin"), _plr, false);
						}
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("belt", (true));
						{
							// This clears the AnimatedTick set at the start, before the armor has
							// changed.
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.AnimatedTick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Invisibility = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// Henxing is cleared at 18, well before the armor swap at 18 + 122 =
							// 140.
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Henxing = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// Bad effects are cleared at 18; the ICE effect added later comes after
						// this and is not affected.
						ClearAllBadEffectsProcedure.execute(entity);
						// The sorbet effect entity rides the user and is discarded after 122 more,
						// at 140 in all, the same point as the armor swap.
						if (world instanceof ServerLevel _level) {
							Entity ent = new GavvBlizzardSorbetEffectsEntity((EntityType) KamenridergavvModEntities.GAVV_BLIZZARD_SORBET_EFFECTS.get(), _level);
							ent.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
							if (ent instanceof TamableAnimal _toTame && entity instanceof Player _owner)
								_toTame.m_21828_(_owner);
							ent.m_20329_(entity);
							// The discard is only done on the server; the entity's level here is
							// always the server level passed in.
							new WaitToRun(() -> {
								if (!ent.f_19853_.m_5776_())
									ent.m_146870_();
							}, 122);
							if (ent instanceof Mob _mobToSpawn)
								_mobToSpawn.m_6518_((ServerLevel) world, world.m_6436_(ent.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
							world.m_7967_(ent);
						}
						// Nested under the 18 step, so this runs at 140: ICE for 3600, then the
						// sorbet armor, the particles and maybe a GAVV_WHIPIR.
						new WaitToRun(() -> {
							// 3600 at amplifier 0 with hidden particles, added on the server only.
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance((KamenridergavvModMobEffects.ICE.get()), 3600, (int) 0, (false), (false)));
							// Same armor indices as the other swaps; the leggings and belt stay.
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.BLIZZARD_SORBET_FORM_HELMET.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _entity) {
								_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.BLIZZARD_SORBET_FORM_HELMET.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.BLIZZARD_SORBET_FORM_CHESTPLATE.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _entity) {
								_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.BLIZZARD_SORBET_FORM_CHESTPLATE.get()));
							}
							if (entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.BLIZZARD_SORBET_FORM_BOOTS.get()));
								_player.m_150109_().m_6596_();
							} else if (entity instanceof LivingEntity _entity) {
								_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.BLIZZARD_SORBET_FORM_BOOTS.get()));
							}
							// 1000 particles 1 above the user, with a tight 0.2 spread and speed
							// 0.1.
							if (world instanceof ServerLevel _level)
								_level.m_8767_((ParticleTypes.f_175821_), entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), 1000, 0.2, 0.2, 0.2, 0.1);
							// A stack is rebuilt from the belt's gochizo compound, and GAVV_WHIPIR
							// is given only if that stack's tag has cake set to true.
							if (ItemStack.m_41712_((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("gochizo"))
									.m_41784_().m_128471_("cake")) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = new ItemStack(KamenridergavvModItems.GAVV_WHIPIR.get());
									_setstack.m_41764_(1);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
						}, 122);
					}, 18);
				}
			}
		} else if (GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.GOCHIPOD.get()
				&& (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RKeyCooling > 0) {
			// This branch also needs RKeyCooling above 0. Then a world-wide timeStop of exactly 1
			// blocks it and only shows an action-bar message; any other value lets it run.
			if (HeroCoreApiModVariables.WorldVariables.get(world).timeStop != 1) {
				{
					// BeltGavvCandy is set to 180 and the feet lose their shake flag before the
					// belt is checked, so both happen even without the belt.
					double _setval = 180;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.BeltGavvCandy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("shake", (false));
				// Without the belt the gochipod branch resets the animation to idle; unlike the
				// other branches it does not end silently.
				if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()) {
					// gavvhenshin2 starts before the chestplate is checked. The master kick, rider
					// kick jump and over animations below replace it in the same call, while the
					// summon path leaves it playing.
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null) {
							animation.setAnimation(
									new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin2"))));
						}
					}
					if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _svrLvl) {
						List<Connection> _connections = _svrLvl.m_142572_().m_129919_().m_184193_();
						synchronized (_connections) {
							Iterator<Connection> _iter = _connections.iterator();
							while (_iter.hasNext()) {
								Connection _muc = _iter.next();
								if (!_muc.m_129537_() && _muc.m_129536_()) {
									KamenridergavvMod.PACKET_HANDLER.sendTo(
											new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin2"), entity.m_142049_(), true), _muc,
											NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
					// For the master chest, nearby bottles decide the move: with a bottle, the
					// master kick; without one, a bottle summon or the rider kick.
					if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MASTER_FORM_CHESTPLATE
							.get()) {
						// The bottle check covers a box 30 wide in each direction, centred on x,
						// y, z, so it reaches 15 each way.
						if (!world.m_6443_(GavvMasterBottleEntity.class, AABB.m_165882_(new Vec3(x, y, z), 30, 30, 30), e -> true).isEmpty()) {
							if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animation != null) {
									animation.setAnimation(
											new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavv_master_kick"))));
								}
							}
							if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _svrLvl) {
								List<Connection> _connections = _svrLvl.m_142572_().m_129919_().m_184193_();
								synchronized (_connections) {
									Iterator<Connection> _iter = _connections.iterator();
									while (_iter.hasNext()) {
										Connection _muc = _iter.next();
										if (!_muc.m_129537_() && _muc.m_129536_()) {
											KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavv_master_kick"),
													entity.m_142049_(), true), _muc, NetworkDirection.PLAY_TO_CLIENT);
										}
									}
								}
							}
							// The two 10 steps stop the shaking loop and start master_break2; both
							// use the same count.
							new WaitToRun(() -> {
								if (entity instanceof Player _plr) {
									SimpleControl.SoundStop(("kamenridergavv:bz_shaking"), _plr);
								}
							}, 10);
							new WaitToRun(() -> {
								if (entity instanceof Player _plr) {
									SimpleControl.SoundPlay(("kamenridergavv:master_break2"), _plr, false);
								}
							}, 10);
							// At 109 the user gets ENERGY_LOST for 150, then every other living
							// entity within 10 of x, y, z is hit, and any bottle found is
							// discarded.
							new WaitToRun(() -> {
								if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance((KamenridergavvModMobEffects.ENERGY_LOST.get()), 150, (int) 0, (false), (false)));
								{
									Vec3 _center = new Vec3(x, y, z);
									// The box reaches 10 each way from the call position, smaller
									// than the 15 used for the bottle check.
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(10), e -> true).stream().sorted(new Object() {
										Comparator<Entity> compare(Vec3 _center) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center));
										}
									}.compare(_center)).collect(Collectors.toList());
									// The else-if only sees entities that failed the first test,
									// that is the user itself or non-living entities, so a bottle
									// is only discarded on that path.
									for (Entity entityiterator : _entfound) {
										if (entity != entityiterator && entityiterator instanceof LivingEntity) {
											// Each target takes two hits of 128, the second from
											// the armor-bypassing form of the same source.
											entityiterator.m_6469_(new EntityDamageSource("fallingBlock.player", entity), (float) (128));
											entityiterator.m_6469_(new EntityDamageSource("fallingBlock.player", entity).m_19380_(), (float) (128));
										} else if (entityiterator instanceof GavvMasterBottleEntity && !entityiterator.f_19853_.m_5776_()) {
											entityiterator.m_146870_();
										}
									}
								}
							}, 109);
						} else {
							// No bottle within range: the shaking loop stops and master_break
							// plays, then the chest's master_bz value picks between summoning and
							// kicking.
							if (entity instanceof Player _plr) {
								SimpleControl.SoundStop(("kamenridergavv:bz_shaking"), _plr);
							}
							if (entity instanceof Player _plr) {
								SimpleControl.SoundPlay(("kamenridergavv:master_break"), _plr, false);
							}
							// A positive master_bz is used up: it is set to 0 and one summon
							// message is sent, so the next call, with no bottle nearby, goes to
							// the rider kick.
							if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("master_bz") > 0) {
								(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("master_bz", (0));
								MasterBottleSummonMessage message = new MasterBottleSummonMessage(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
								// On a server with a player user the message goes to that player's
								// client; in any other case it is sent to the server.
								if (ServerLifecycleHooks.getCurrentServer() != null && entity instanceof ServerPlayer serverPlayer) {
									KamenridergavvMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), message);
								} else {
									KamenridergavvMod.PACKET_HANDLER.sendToServer(message);
								}
							} else {
								{
									// Bottles within 10 of x, y, z are discarded before the rider
									// kick.
									Vec3 _center = new Vec3(x, y, z);
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(10), e -> true).stream().sorted(new Object() {
										Comparator<Entity> compare(Vec3 _center) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center));
										}
									}.compare(_center)).collect(Collectors.toList());
									for (Entity entityiterator : _entfound) {
										if (entityiterator instanceof GavvMasterBottleEntity && !entityiterator.f_19853_.m_5776_()) {
											entityiterator.m_146870_();
										}
									}
								}
								// The rider kick is gated by the same 200 cooldown as the other
								// finishing moves; while it is cooling down, the user gets the
								// remaining time instead.
								if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling <= 0) {
									{
										// The cooldown is set before the jump is queued, so
										// repeated calls during the jump fail the gate.
										double _setval = 200;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.RiderKickCooling = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", (false));
									// gavvkick_jump replaces the gavvhenshin2 set at the start of
									// the branch.
									if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
										ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
												.get(new ResourceLocation("kamenridergavv", "player_animation"));
										if (animation != null) {
											animation.setAnimation(new KeyframeAnimationPlayer(
													PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvkick_jump"))));
										}
									}
									if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _svrLvl) {
										List<Connection> _connections = _svrLvl.m_142572_().m_129919_().m_184193_();
										synchronized (_connections) {
											Iterator<Connection> _iter = _connections.iterator();
											while (_iter.hasNext()) {
												Connection _muc = _iter.next();
												if (!_muc.m_129537_() && _muc.m_129536_()) {
													KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(
															Component.m_130674_("gavvkick_jump"), entity.m_142049_(), true), _muc, NetworkDirection.PLAY_TO_CLIENT);
												}
											}
										}
									}
									{
										// SkillTick stays on until a later step finds the user on
										// the ground.
										boolean _setval = true;
										entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.SkillTick = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									// At 104 the feet get the jump and kick_boost flags, and the
									// airborne checks follow at 104 + 2 = 106 and 106 + 8 = 114.
									DelayTickingSetupProcedure.queueServerWork((int) (104), () -> {
										(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("jump", (true));
										(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("kick_boost",
												(true));
										DelayTickingSetupProcedure.queueServerWork((int) (2), () -> {
											// At 106, an airborne user is held in place with
											// gravity off and zero velocity, gets RiderKick and
											// ENERGY_LOST for 150. A user on the ground gets
											// SkillTick cleared, and the kick stops there.
											if (!entity.m_20096_()) {
												entity.m_20242_((true));
												entity.m_20256_(new Vec3(0, 0, 0));
												{
													boolean _setval = true;
													entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
														capability.RiderKick = _setval;
														capability.syncPlayerVariables(entity);
													});
												}
												if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
													_entity.m_7292_(new MobEffectInstance((KamenridergavvModMobEffects.ENERGY_LOST.get()), 150, (int) 0, (false), (false)));
											} else {
												{
													boolean _setval = false;
													entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
														capability.SkillTick = _setval;
														capability.syncPlayerVariables(entity);
													});
												}
											}
											DelayTickingSetupProcedure.queueServerWork((int) (8), () -> {
												// Gravity always comes back at 114, whatever
												// happened at 106.
												entity.m_20242_((false));
												{
													boolean _setval = false;
													entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
														capability.Henxing = _setval;
														capability.syncPlayerVariables(entity);
													});
												}
												// If the user is still airborne at 114, the feet get
												// the riderkick flag; on the ground, SkillTick is
												// cleared.
												if (!entity.m_20096_()) {
													(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_()
															.m_128379_("riderkick", (true));
												} else {
													{
														boolean _setval = false;
														entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
															capability.SkillTick = _setval;
															capability.syncPlayerVariables(entity);
														});
													}
												}
											});
										});
									});
								} else {
									// Shown in the action bar on the server only; the value is
									// RiderKickCooling divided by 20, e.g. 150 shows as 7.5.
									if (entity instanceof Player && !entity.f_19853_.m_5776_())
										((Player) entity).m_5661_(new TextComponent(
												"技能冷却：" + (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling / 20
														+ "秒"), (true));
								}
							}
						}
					} else if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
							.m_41720_() == KamenridergavvModItems.OVER_FORM_CHESTPLATE.get()) {
						// Over finishing move: eyes and the over_shoot sound at 19, the beam and
						// effect at 154, and the animation flag off at 196, which is 154 + 42,
						// where the effect's dead time of 42 ends.
						if (entity instanceof Player _plr) {
							SimpleControl.SoundStop(("kamenridergavv:bz_shaking"), _plr);
						}
						if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animation != null) {
								animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "over_bisha"))));
							}
						}
						if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _svrLvl) {
							List<Connection> _connections = _svrLvl.m_142572_().m_129919_().m_184193_();
							synchronized (_connections) {
								Iterator<Connection> _iter = _connections.iterator();
								while (_iter.hasNext()) {
									Connection _muc = _iter.next();
									if (!_muc.m_129537_() && _muc.m_129536_()) {
										KamenridergavvMod.PACKET_HANDLER.sendTo(
												new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("over_bisha"), entity.m_142049_(), true), _muc,
												NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
						// The animation flag here is set through SimpleControl rather than through
						// the capability, and SimpleControl clears it at 196.
						SimpleControl.AnimatedTick(entity, (true));
						new WaitToRun(() -> {
							(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("eyes", (true));
							if (entity instanceof Player _plr) {
								SimpleControl.SoundPlay(("kamenridergavv:over_shoot"), _plr, false);
							}
						}, 19);
						new WaitToRun(() -> {
							// TickToRun with 42 and 5 repeats the beam. Each run checks the
							// chestplate again, so taking the over chest off stops further hits.
							// Every run that passes the check also turns the eyes flag off and
							// adds ENERGY_LOST for 250.
							new TickToRun(() -> {
								if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
										.m_41720_() == KamenridergavvModItems.OVER_FORM_CHESTPLATE.get()) {
									{
										// The search centre is the user's position when each run
										// fires, and the box reaches 12.5 each way.
										Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
										List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(12.5), e -> true).stream().sorted(new Object() {
											Comparator<Entity> compare(Vec3 _center) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center));
											}
										}.compare(_center)).collect(Collectors.toList());
										for (Entity entityiterator : _entfound) {
											// horizontal distance from the line the entity is facing along is at most 1
											if (Math.sqrt(Math.pow((entityiterator.m_20185_() - entity.m_20185_()), 2) + Math.pow((entityiterator.m_20189_() - entity.m_20189_()), 2)) * Math
													.abs(Math.sqrt(1 - Math.pow(((((entityiterator.m_20185_() - entity.m_20185_()) * entity.m_20154_().f_82479_)
															+ ((entityiterator.m_20189_() - entity.m_20189_()) * entity.m_20154_().f_82481_))
															/ (Math.sqrt(Math.pow(entity.m_20154_().f_82479_, 2) + Math.pow(entity.m_20154_().f_82481_, 2))
																	* Math.sqrt(Math.pow((entityiterator.m_20185_() - entity.m_20185_()), 2)
																			+ Math.pow((entityiterator.m_20189_() - entity.m_20189_()), 2)))),
													2))) <= 1 && (entityiterator != entity) && entityiterator instanceof LivingEntity) {
												// GochipodEnergy of at least 100 picks the strong
												// hit. It is only compared here and not spent, and a
												// full refill at transformation sets it to
												// GochipodEnergyMax.
												if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).GochipodEnergy
														- 100 >= 0) {
													if (!(entityiterator instanceof LangoStomachEntity)) {
														// The lowest matching tier applies: health at most
														// 10% of max is cut to 10% of itself, at most 40% to
														// 60%, and at most 80% to 70%, e.g. max 100 and
														// health 60 becomes 42, and then the hit below deals
														// 42×0.3+180 = 192.6. A target above 80% keeps its
														// health and takes health×0.3+180, e.g. 100 gives
														// 210. LangoStomachEntity skips the cut but still
														// takes the hit.
														if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= (entityiterator instanceof LivingEntity _livEnt1
																? _livEnt1.m_21233_()
																: -1) * 0.1) {
															if (entityiterator instanceof LivingEntity _entity)
																_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt2 ? _livEnt2.m_21223_() : -1) * 0.1));
														} else if ((entityiterator instanceof LivingEntity _livEnt3 ? _livEnt3.m_21223_() : -1) <= ((entityiterator instanceof LivingEntity _livEnt4 ? _livEnt4.m_21233_()
																: -1)
																* 0.4)) {
															if (entityiterator instanceof LivingEntity _entity)
																_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt5 ? _livEnt5.m_21223_() : -1) * 0.6));
														} else if ((entityiterator instanceof LivingEntity _livEnt6 ? _livEnt6.m_21223_() : -1) <= ((entityiterator instanceof LivingEntity _livEnt7 ? _livEnt7.m_21233_()
																: -1)
																* 0.8)) {
															if (entityiterator instanceof LivingEntity _entity)
																_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt8 ? _livEnt8.m_21223_() : -1) * 0.7));
														}
													}
													// The damage is read after the health cut above, so
													// it uses the reduced health.
													entityiterator.m_6469_(new EntityDamageSource("outOfWorld.player", entity),
															(float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) * 0.3 + 180));
												} else {
													// Below 100 energy there is no cut and the hit is
													// health × 0.1 + 180, e.g. health 50 takes 185.
													entityiterator.m_6469_(new EntityDamageSource("outOfWorld.player", entity),
															(float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) * 0.1 + 180));
												}
												// The knockback uses the target's own facing, so it
												// is thrown backwards from where it looks: facing
												// +x, it gets velocity (-20, 1, 0).
												entityiterator.m_20256_(new Vec3(entityiterator.m_20154_().f_82479_ * -20, 1, entityiterator.m_20154_().f_82481_ * -20));
												// On the server, 500 orange particles plus 5 of a
												// vanilla type are sent at each hit target.
												if (world instanceof ServerLevel _level)
													_level.m_8767_((KamenridergavvModParticleTypes.POPPINORANGEPARTICLE.get()), entityiterator.m_20185_(), entityiterator.m_20186_(),
															entityiterator.m_20189_(), 500, 1, 1, 1, 1);
												if (world instanceof ServerLevel _level)
													_level.m_8767_((ParticleTypes.f_123813_), entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 5, 1, 1, 1, 1);
												// The explosion sound plays at the call's x, y, z,
												// not at the target. The server plays it for nearby
												// players, and a client plays it locally.
												if (world instanceof Level _level) {
													if (!_level.m_5776_()) {
														_level.m_5594_(null, new BlockPos(x, y, z),
																ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
																SoundSource.NEUTRAL, 1, 1);
													} else {
														_level.m_7785_(x, y, z,
																ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
																SoundSource.NEUTRAL, 1, 1, false);
													}
												}
											}
										}
									}
									(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("eyes",
											(false));
									if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance((KamenridergavvModMobEffects.ENERGY_LOST.get()), 250, (int) 0, (false), (false)));
								}
							}, 42, 5);
							// The over effect DemoEntity only appears if the over chest is still
							// worn at 154; its dead time of 42 lines up with the 196 step.
							if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
									.m_41720_() == KamenridergavvModItems.OVER_FORM_CHESTPLATE.get()) {
								if (world instanceof Level _level) {
									DemoEntity _entityToSpawn = new DemoEntity((EntityType) SourceEntities.DEMO_ENTITY.get(), _level);
									_entityToSpawn.m_5602_(entity);
									_entityToSpawn.m_20329_(entity);
									_entityToSpawn.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
									_entityToSpawn.setModel("kamenridergavv:geo/over_skill_effects.geo.json");
									_entityToSpawn.setAnimationFile("kamenridergavv:animations/over_skill_effects.animation.json");
									_entityToSpawn.setTextureLocation("kamenridergavv:textures/entities/over_skill_effrcts.png");
									_entityToSpawn.setLayerTexture("null");
									_entityToSpawn.setTTexture("null");
									_entityToSpawn.setAnimationName("idle");
									_entityToSpawn.setDeadTime(42);
									_entityToSpawn.setDying(true);
									_entityToSpawn.setAutoClear(false);
									_entityToSpawn.setRenderNumber(2);
									_level.m_7967_(_entityToSpawn);
								}
							}
						}, 154);
						// This ends the SimpleControl animation flag set when the move started.
						new WaitToRun(() -> {
							SimpleControl.AnimatedTick(entity, (false));
						}, 196);
					} else {
						// Gochipod transformation: the vanilla effect and CAMERA_OUT last 122,
						// AnimatedTick turns on and Henxing is cleared at once.
						if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
							MobEffectInstance _setval = new MobEffectInstance(MobEffects.f_19606_, 122, 4, (false), (false));
							_entity.m_7292_(_setval);
						}
						if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance((KamenridergavvModMobEffects.CAMERA_OUT.get()), 122, (int) 0, (false), (false)));
						{
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.AnimatedTick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Henxing = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _entity)
							_entity.m_36399_((float) (20));
						// At 18 the wait loops stop, the flags settle, nearby gochipod effect
						// entities are removed and the eyes go on. Then the stored gochizo count
						// decides whether a form is applied at all.
						new WaitToRun(() -> {
							if (entity instanceof Player _plr) {
								SimpleControl.SoundStop(("kamenridergavv:gochipod_henxin_wait"), _plr);
							}
							if (entity instanceof Player _plr) {
								SimpleControl.SoundStop(("kamenridergavv:gochipod_henxin_wait1"), _plr);
							}
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.AnimatedTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Invisibility = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Henxing = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								// Only GochipodEffectsEntity instances within 2 of the user are
								// discarded.
								Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compare(Vec3 _center) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center));
									}
								}.compare(_center)).collect(Collectors.toList());
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof GochipodEffectsEntity && !entityiterator.f_19853_.m_5776_()) {
										entityiterator.m_146870_();
									}
								}
							}
							(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("eyes", (true));
							// The count is the int stored under gochizo in the tag of the stack
							// rebuilt from the belt's gochizo compound. At 100 or more a form is
							// applied; 99 only removes CANDYFULL.
							if (ItemStack.m_41712_((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("gochizo"))
									.m_41784_().m_128451_("gochizo") >= 100) {
								(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("belt",
										(true));
								// On the server, 60 FRAGMENT particles spread 1 on each axis.
								if (world instanceof ServerLevel _level)
									_level.m_8767_((KamenridergavvModParticleTypes.FRAGMENT.get()), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 60, 1, 1, 1, 1);
								{
									// Energy is refilled to GochipodEnergyMax, so the over beam's
									// check against 100 starts from a full value.
									double _setval = (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).GochipodEnergyMax;
									entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.GochipodEnergy = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								// The stored stack's master flag picks the master form over the
								// over form; both follow the same steps with their own sound and
								// armor.
								if (ItemStack.m_41712_((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_()
										.m_128469_("gochizo")).m_41784_().m_128471_("master")) {
									if (entity instanceof Player _plr) {
										SimpleControl.SoundPlay(("kamenridergavv:master_henxin"), _plr, false);
									}
									// CANDYFULL is removed at 18 + 102 = 120, before the armor
									// arrives at 18 + 122 = 140.
									new WaitToRun(() -> {
										if (entity instanceof LivingEntity _entity)
											_entity.m_21195_((KamenridergavvModMobEffects.CANDYFULL.get()));
									}, 102);
									new WaitToRun(() -> {
										if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance((KamenridergavvModMobEffects.GOCHIPOD_ENERGY.get()), 999999, (int) 0, (false), (false)));
										// Same armor indices as every swap here: 3 head, 2 chest,
										// 0 feet; the belt in the leggings stays.
										if (entity instanceof Player _player) {
											_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.MASTER_FORM_HELMET.get()));
											_player.m_150109_().m_6596_();
										} else if (entity instanceof LivingEntity _entity) {
											_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.MASTER_FORM_HELMET.get()));
										}
										if (entity instanceof Player _player) {
											_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get()));
											_player.m_150109_().m_6596_();
										} else if (entity instanceof LivingEntity _entity) {
											_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get()));
										}
										if (entity instanceof Player _player) {
											_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.MASTER_FORM_BOOTS.get()));
											_player.m_150109_().m_6596_();
										} else if (entity instanceof LivingEntity _entity) {
											_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.MASTER_FORM_BOOTS.get()));
										}
										// A single particle 1 above the user, with zero spread and
										// speed, marks the swap.
										if (world instanceof ServerLevel _level)
											_level.m_8767_((ParticleTypes.f_123747_), entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), 1, 0, 0, 0, 0);
									}, 122);
								} else {
									// The over form uses the same timings as the master form: the
									// sound now, CANDYFULL removed at 102 and the armor at 122.
									if (entity instanceof Player _plr) {
										SimpleControl.SoundPlay(("kamenridergavv:over_henxin"), _plr, false);
									}
									new WaitToRun(() -> {
										if (entity instanceof LivingEntity _entity)
											_entity.m_21195_((KamenridergavvModMobEffects.CANDYFULL.get()));
									}, 102);
									new WaitToRun(() -> {
										if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance((KamenridergavvModMobEffects.GOCHIPOD_ENERGY.get()), 999999, (int) 0, (false), (false)));
										if (entity instanceof Player _player) {
											_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.OVER_FORM_HELMET.get()));
											_player.m_150109_().m_6596_();
										} else if (entity instanceof LivingEntity _entity) {
											_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.OVER_FORM_HELMET.get()));
										}
										if (entity instanceof Player _player) {
											_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.OVER_FORM_CHESTPLATE.get()));
											_player.m_150109_().m_6596_();
										} else if (entity instanceof LivingEntity _entity) {
											_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.OVER_FORM_CHESTPLATE.get()));
										}
										if (entity instanceof Player _player) {
											_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.OVER_FORM_BOOTS.get()));
											_player.m_150109_().m_6596_();
										} else if (entity instanceof LivingEntity _entity) {
											_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.OVER_FORM_BOOTS.get()));
										}
										if (world instanceof ServerLevel _level)
											_level.m_8767_((ParticleTypes.f_123747_), entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), 1, 0, 0, 0, 0);
									}, 122);
								}
							} else {
								// Below the threshold CANDYFULL is removed right away and the
								// armor is left as it was, with AnimatedTick already off.
								if (entity instanceof LivingEntity _entity)
									_entity.m_21195_((KamenridergavvModMobEffects.CANDYFULL.get()));
							}
						}, 18);
					}
				} else {
					// The gochipod item without the belt resets the user to idle on both sides;
					// BeltGavvCandy and the shake flag have already been changed at this point.
					if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animation != null) {
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "idle"))));
						}
					}
					if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _svrLvl) {
						List<Connection> _connections = _svrLvl.m_142572_().m_129919_().m_184193_();
						synchronized (_connections) {
							Iterator<Connection> _iter = _connections.iterator();
							while (_iter.hasNext()) {
								Connection _muc = _iter.next();
								if (!_muc.m_129537_() && _muc.m_129536_()) {
									KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("idle"), entity.m_142049_(), true), _muc,
											NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
				}
			} else {
				// Time stopped: the server only shows a fixed action-bar message, and no state is
				// changed.
				if (entity instanceof Player && !entity.f_19853_.m_5776_())
					((Player) entity).m_5661_(new TextComponent("此状态无法使用"), (true));
			}
		}
	}
}
