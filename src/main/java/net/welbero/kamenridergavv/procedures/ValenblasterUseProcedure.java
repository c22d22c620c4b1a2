/*
 * Handles one use of the blaster item. It reads the item stored under the stack's "bz" tag, the
 * off-hand item and the four worn armor pieces, and picks exactly one branch from a long if/else
 * chain. A branch either loads a held item into "bz" and runs a timed form change, fires
 * projectiles, runs a charged finisher, or flips the stack's "mode" flag with an open or close
 * sound. Timed sequences are chains of DelayTickingSetupProcedure.queueServerWork, WaitToRun and
 * TickToRun jobs that capture the world, entity and stack, so a later step changes whatever the
 * entity wears when that step runs. State that carries between calls lives in the blaster's
 * "mode", "finish" and "bz" tags, in flags on each armor piece, and in the player-variables
 * capability.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.entity.demo.DemoEntity;
import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.TickToRun;
import api.ankrya.hero_core_api.help.WaitToRun;
import api.ankrya.hero_core_api.init.SourceEntities;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.entity.ChocodonGunEntity;
import net.welbero.kamenridergavv.entity.DountFinishShootToEntity;
import net.welbero.kamenridergavv.entity.ValenBallShootEntity;
import net.welbero.kamenridergavv.entity.ValenHenshinEffectsEntity;
import net.welbero.kamenridergavv.entity.WoodEffectsEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no fields. Every piece of state it reads or writes lives on the passed stack, on the
 * entity's equipment and capability, or inside the queued jobs.
 */
public class ValenblasterUseProcedure {
	/**
	 * Runs once per use. x, y and z are the position used for most sounds, effect spawns and
	 * particles. Several delayed steps reuse these call-time coordinates after the entity may have
	 * moved, while others read the entity's position at the moment they run. The same call can
	 * reach both logical sides, so server-only work is guarded by client-side checks and
	 * client-only animation by the opposite check. A null entity returns at once, before any tag
	 * is read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		ItemStack gochizo = ItemStack.f_41583_;
		// Decodes the item loaded into the blaster from the "bz" compound, replacing the empty
		// stack assigned just above. Every branch below keys on this item's type only, never its
		// count or its tags. The branch that loads FRAPPEIS_COVER requires the decoded stack to
		// have the same item as the ItemStack.f_41583_ fallback. The resets in the loaded branches
		// write an encoded ItemStack.f_41583_ back into "bz".
		gochizo = ItemStack.m_41712_(itemstack.m_41784_().m_128469_("bz"));
		// Gate for the whole procedure: it acts only when the capability's Valen flag is set or
		// the entity is in creative mode, and otherwise the call ends with no effect. If the
		// capability is absent, orElse supplies a fresh PlayerVariables, so the flag reads as that
		// object's default rather than throwing.
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new KamenridergavvModVariables.PlayerVariables())).Valen
				|| (new Object() {
					// Creative check that works on both sides. On the server it reads the game
					// mode straight from the ServerPlayer. On a client it looks up the player's
					// entry in the local connection's player list by profile id.
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer) {
							return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
						} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
							// The list lookup runs twice. The first null test keeps the second
							// call from failing for a player with no entry, and such a player
							// counts as not creative.
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
						}
						// Non-player entities fall through to false, and so does any player on a
						// logical server that is not a ServerPlayer.
						return false;
					}
				}.checkGamemode(entity))) {
			// When PurebredGlanewtChange is set, the blaster refuses every action and only sends a
			// chat message. This test comes before any item or armor check, so no tag is changed
			// on this path.
			if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewtChange) {
				// The message is sent only from the server side, so a use that is processed on
				// both sides shows it once. The false argument puts it in chat rather than the
				// action bar.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00a7a\u8bf7\u4f7f\u7528\u4eba\u7c7b\u5f62\u6001\u4f7f\u7528"), false);
			} else {
				// Branch order matters. A CHOCODON in the off-hand starts this branch only while
				// the blaster does not already hold one. With CHOCODON already in "bz", control
				// skips to the loaded-CHOCODON branch further down. The same "not loaded yet, but
				// held in the off-hand" pattern repeats for DOUMARU, CHOCOLD and BUSHEL, each
				// followed by its own loaded branch.
				if ((gochizo).m_41720_() != KamenridergavvModItems.CHOCODON.get()
						&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.CHOCODON.get())) {
					// mode false is the closed state in which loading is allowed. With mode true,
					// the else branch at the end of this block only clears mode and plays the
					// close sound.
					if ((itemstack.m_41784_().m_128471_("mode")) == false) {
						// The transformation starts only when all four slots match
						// Blocks.f_50016_'s item. Wearing the full Valen set instead leads to the
						// firing branch below. Any other mix of armor makes this use do nothing at
						// all, with no cooldown set.
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_())) {
							// A 140-tick cooldown on the blaster item keeps a second use from
							// stacking a new sequence on top of these queued steps. The last of
							// those steps is queued 6 after the 117 step.
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 140);
							// The client side plays valen_henshin directly on the local player.
							// The cast assumes the layer registered under player_animation is a
							// ModifierLayer, and a missing layer is skipped without error.
							if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "valen_henshin"))));
								}
							}
							// The server side sends the same animation name with the entity's id
							// to every connection that passes the two state checks, so other
							// clients can animate this player too. The loop holds the lock on the
							// shared connection list while it iterates.
							if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srvLvl) {
								List<Connection> connections = srvLvl.m_142572_().m_129919_().m_184193_();
								synchronized (connections) {
									for (Connection connection : connections) {
										if (!connection.m_129537_() && connection.m_129536_()) {
											// The true flag and the animation name travel inside
											// SetupAnimationsProcedure's message type, and
											// PACKET_HANDLER sends it in the play-to-client
											// direction.
											KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("valen_henshin"), entity.m_142049_(), true), connection,
													NetworkDirection.PLAY_TO_CLIENT);
										}
									}
								}
							}
							{
								// AnimatedTick stays true from here until the final queued step
								// resets it. Each write to the capability is followed by
								// syncPlayerVariables for the same entity.
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.AnimatedTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// Sounds are split by side. The server call plays for players around
							// the block at x, y, z, and the client call plays locally only. A
							// volume of 5 widens the range at which the sound can be heard.
							if (world instanceof Level _level) {
								if (!_level.m_5776_())
									_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_use")), SoundSource.PLAYERS, (float) 5, 1);
								else
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_use")), SoundSource.PLAYERS, (float) 5, 1, false);
							}
							// Step at 8. It writes a fresh one-item CHOCODON stack into "bz", then
							// takes one CHOCODON out of the player's inventory. Matching is by
							// item type only, so the unit may come from any slot that holds one,
							// not necessarily the off-hand. From this point on, further uses reach
							// the loaded-CHOCODON branch.
							DelayTickingSetupProcedure.queueServerWork(8, () -> {
								itemstack.m_41784_().m_128365_("bz", new ItemStack(KamenridergavvModItems.CHOCODON.get()).m_41739_(new CompoundTag()));
								if (entity instanceof Player _player) {
									ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.CHOCODON.get());
									_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
								}
							});
							// Step at 12. It stops the use sound for all players through a
							// stopsound command run from the entity's command source at permission
							// level 4. The command runs only on a server-side level with a live
							// server. The step then sets the blaster's mode to true and starts the
							// waiting sound at the call position.
							DelayTickingSetupProcedure.queueServerWork(12, () -> {
								{
									Entity _ent = entity;
									if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
										_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @a player kamenridergavv:valen_chocodon_use");
								}
								itemstack.m_41784_().m_128379_("mode", true);
								if (world instanceof Level _level) {
									if (!_level.m_5776_())
										_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_waiting")), SoundSource.PLAYERS, (float) 5, 1);
									else
										_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_waiting")), SoundSource.PLAYERS, (float) 5, 1, false);
								}
							});
							// Step at 24. It captures the entity's position now rather than
							// reusing the call-time x, y, z. That way the henshin sound plays
							// where the user stands after up to 24 ticks of movement, while the
							// earlier sounds stayed at the call position.
							DelayTickingSetupProcedure.queueServerWork(24, () -> {
								double fulid_x;
								double fulid_y;
								double fulid_z;
								fulid_x = entity.m_20185_();
								fulid_y = entity.m_20186_();
								fulid_z = entity.m_20189_();
								{
									Entity _ent = entity;
									if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
										_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @a player kamenridergavv:valen_chocodon_waiting");
								}
								if (world instanceof Level _level) {
									if (!_level.m_5776_())
										_level.m_5594_(null, new BlockPos(fulid_x, fulid_y, fulid_z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_henxin")), SoundSource.NEUTRAL, (float) 5, 1);
									else
										_level.m_7785_(fulid_x, fulid_y, fulid_z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_henxin")), SoundSource.NEUTRAL, (float) 5, 1, false);
								}
								// Runs 10 after the 24 step. It replaces all four armor slots with
								// the Valen set. Players write the armor list directly, from index
								// 3 for the head down to 0 for the feet, and mark the inventory
								// changed. Other living entities go through their equipment slots.
								// Whatever was worn before is overwritten, not returned. The new
								// pieces are then flagged "visib", and the chestplate
								// "drip_fall_chocodon", for the 117 step to clear.
								DelayTickingSetupProcedure.queueServerWork(10, () -> {
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (3), new ItemStack(KamenridergavvModItems.VALEN_ARMOR_HELMET.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.VALEN_ARMOR_HELMET.get()));
									}
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (2), new ItemStack(KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get()));
									}
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (1), new ItemStack(KamenridergavvModItems.VALEN_ARMOR_LEGGINGS.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(KamenridergavvModItems.VALEN_ARMOR_LEGGINGS.get()));
									}
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (0), new ItemStack(KamenridergavvModItems.VALEN_ARMOR_BOOTS.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.VALEN_ARMOR_BOOTS.get()));
									}
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("drip_fall_chocodon", true);
								});
							});
							// Step at 42. On a ServerLevel only, it spawns a
							// ValenHenshinEffectsEntity at the call position with a random yaw,
							// riding the user. Its removal is queued 75 later, which is 117 in
							// this timeline, the same point where the armor flags are cleared.
							DelayTickingSetupProcedure.queueServerWork(42, () -> {
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityToSpawn = new ValenHenshinEffectsEntity(KamenridergavvModEntities.VALEN_HENSHIN_EFFECTS.get(), _serverLevel);
									entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
									// The effect is set to ride the user before it is added to the
									// world by the spawn call below.
									entityToSpawn.m_20329_(entity);
									// The taming and the spawn-finalize call below act only if the
									// effects entity happens to be a TamableAnimal or a Mob.
									// Otherwise both are skipped.
									if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
										_toTame.m_21828_(_owner);
									// Removal is guarded to the server side. It happens 75 after
									// this job whether or not anything else in the sequence has
									// run.
									DelayTickingSetupProcedure.queueServerWork(75, () -> {
										if (!entityToSpawn.f_19853_.m_5776_())
											entityToSpawn.m_146870_();
									});
									if (entityToSpawn instanceof Mob _mobToSpawn)
										_mobToSpawn.m_6518_(_serverLevel, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
									world.m_7967_(entityToSpawn);
								}
							});
							// Step at 117. It clears the transition flags on the armor, sets
							// "mode" on the helmet, chestplate and boots (the leggings are left
							// out), and plays valen_start locally or broadcasts it. These tags go
							// onto whatever stacks fill the slots by then, so if the player
							// swapped armor in the meantime, the flags land on other items.
							DelayTickingSetupProcedure.queueServerWork(117, () -> {
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("drip_fall_chocodon", false);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", false);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", false);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", false);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", false);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("mode", true);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("mode", true);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("mode", true);
								if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
									ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
									if (animation != null) {
										animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "valen_start"))));
									}
								}
								if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srvLvl) {
									List<Connection> connections = srvLvl.m_142572_().m_129919_().m_184193_();
									synchronized (connections) {
										for (Connection connection : connections) {
											if (!connection.m_129537_() && connection.m_129536_()) {
												KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("valen_start"), entity.m_142049_(), true), connection,
														NetworkDirection.PLAY_TO_CLIENT);
											}
										}
									}
								}
								// Runs 6 after the 117 step. It clears the armor "mode" flags
								// again, ends AnimatedTick, and sets Invisibility in the
								// capability. On the server it then bursts 200 VALUE_PACKAGE
								// particles at the call position raised by 1.5, with spread 0.1 on
								// each axis and speed 0.2.
								DelayTickingSetupProcedure.queueServerWork(6, () -> {
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("mode", false);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("mode", false);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("mode", false);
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
									if (world instanceof ServerLevel _level)
										_level.m_8767_((SimpleParticleType) (KamenridergavvModParticleTypes.VALUE_PACKAGE.get()), x, y + 1.5, z, 200, 0.1, 0.1, 0.1, 0.2);
								});
							});
						} else if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_HELMET.get())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_LEGGINGS.get())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_BOOTS.get())) {
							// Full Valen set with CHOCODON in the off-hand and mode false gives a
							// plain shot. Its 5-tick cooldown is the fire rate for every plain
							// shot in this procedure.
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
							{
								// Projectiles are created on the server only. A client-side pass
								// of the same use just swings the arm.
								Entity _shootFrom = entity;
								Level projectileLevel = _shootFrom.f_19853_;
								if (!projectileLevel.m_5776_()) {
									// The anonymous helper builds a ChocodonGunEntity owned by the
									// shooter, with damage 10 and knockback 1, and applies the two
									// flag setters. The caller places it at the shooter's eye
									// height minus 0.1 and launches it along the look vector.
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new ChocodonGunEntity((EntityType<ChocodonGunEntity>) KamenridergavvModEntities.CHOCODON_GUN.get(), level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											entityToSpawn.m_36762_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 10, 1);
									_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
									// The shot leaves at speed 1.2 with inaccuracy 5, so
									// consecutive shots scatter. The off-hand follow-up below uses
									// inaccuracy 0.
									_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1.2f, 5);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.MAIN_HAND, true);
							// When the off-hand holds CHOCODAN_GUN, a second shot follows 5 later.
							// It swings the off-hand and fires a ChocodonGunEntity with damage 11,
							// knockback 1 and no spread, and it skips the m_36762_ call that the
							// main shot makes.
							if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.CHOCODAN_GUN.get())) {
								DelayTickingSetupProcedure.queueServerWork(5, () -> {
									if (entity instanceof LivingEntity _entity)
										_entity.m_21011_(InteractionHand.OFF_HAND, true);
									{
										Entity _shootFrom = entity;
										Level projectileLevel = _shootFrom.f_19853_;
										if (!projectileLevel.m_5776_()) {
											Projectile _entityToSpawn = new Object() {
												public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
													AbstractArrow entityToSpawn = new ChocodonGunEntity((EntityType<ChocodonGunEntity>) KamenridergavvModEntities.CHOCODON_GUN.get(), level);
													entityToSpawn.m_5602_(shooter);
													entityToSpawn.m_36781_(damage);
													entityToSpawn.m_36735_(knockback);
													entityToSpawn.m_20225_(true);
													return entityToSpawn;
												}
											}.getArrow(projectileLevel, entity, 11, 1);
											_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
											_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1.2f, 0);
											projectileLevel.m_7967_(_entityToSpawn);
										}
									}
								});
							}
						}
					} else {
						// Mode true with CHOCODON in the off-hand closes the blaster. It clears
						// mode and plays the close sound at volume 1. Nothing is loaded or fired.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
						itemstack.m_41784_().m_128379_("mode", false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_close")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_close")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((gochizo).m_41720_() == ItemStack.f_41583_.m_41720_()
						&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.FRAPPEIS_COVER.get())) {
					// Branch for an empty blaster with FRAPPEIS_COVER in the off-hand. If mode is
					// true, this use only clears mode and plays the open sound, so loading takes a
					// second use.
					if (itemstack.m_41784_().m_128471_("mode")) {
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
						itemstack.m_41784_().m_128379_("mode", false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_open")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_open")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					} else {
						// Loading the cover uses a 76 cooldown, one more than the 75 delay before
						// the waiting sound starts.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 76);
						// The off-hand stack, with its count and tags, is encoded into "bz" before
						// the removal. Reversing the two steps could encode a stack the removal
						// has already emptied. The removal then takes one unit by item type from
						// whichever slot the inventory scan reaches.
						itemstack.m_41784_().m_128365_("bz", ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41739_(new CompoundTag()));
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
							_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
						}
						// Sounds here go through SimpleControl instead of the level calls. The use
						// sound passes false as the third argument, and the waiting sound, started
						// through WaitToRun with 75, passes true.
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:valen_chocolate_bisha_use", _player, false);
						new WaitToRun(() -> {
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:valen_chocolate_bisha_wait", _player, true);
						}, 75);
					}
				} else if ((gochizo).m_41720_() == KamenridergavvModItems.FRAPPEIS_COVER.get()) {
					// FRAPPEIS_COVER loaded with mode true runs the bisha attack. Its 200 cooldown
					// outlasts the 60-long damage run and the mode reset queued at 61.
					if (itemstack.m_41784_().m_128471_("mode")) {
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 200);
						// Spawns a DemoEntity owned by and riding the user, at the user's current
						// position. It uses the bake_bisha_effect model and animation with the
						// valen_ice_bisha_effect texture. The two "null" texture names and render
						// number 2 are passed to the DemoEntity API as given. Its dead time of 60
						// matches the damage run below.
						if (world instanceof Level _level) {
							DemoEntity demoEntity = new DemoEntity((EntityType<DemoEntity>) SourceEntities.DEMO_ENTITY.get(), (Level) _level);
							demoEntity.m_5602_(entity);
							demoEntity.m_20329_(entity);
							demoEntity.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
							demoEntity.setModel("kamenridergavv:geo/bake_bisha_effect.geo.json");
							demoEntity.setAnimationFile("kamenridergavv:animations/bake_bisha_effect.animation.json");
							demoEntity.setTextureLocation("kamenridergavv:textures/entities/valen_ice_bisha_effect.png");
							demoEntity.setLayerTexture("null");
							demoEntity.setTTexture("null");
							demoEntity.setAnimationName("idle");
							demoEntity.setDeadTime(60);
							demoEntity.setDying(true);
							demoEntity.setAutoClear(false);
							demoEntity.setRenderNumber(2);
							_level.m_7967_(demoEntity);
						}
						// The waiting sound started when the cover was loaded is stopped before
						// the bisha sound plays.
						if (entity instanceof Player _player)
							SimpleControl.SoundStop("kamenridergavv:valen_chocolate_bisha_wait", _player);
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:valen_chocolate_bisha", _player, false);
						// Damage loop handed to TickToRun with 60 and 2.0F. Each run swings the
						// main hand and collects every entity in a box reaching 12.5 from the
						// user's current position. It then hurts each living entity other than the
						// user that lies near the user's horizontal look line.
						new TickToRun(() -> {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.MAIN_HAND, true);
							final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
							// Sorting by distance does not change the outcome here, because every
							// entity that passes the test is hit.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(12.5), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
							// The test computes r·|sin θ|, where r is the horizontal distance to
							// the target and θ the angle between that offset and the horizontal
							// look direction. Example: a target 4 ahead and 1 to the side gives r
							// ≈ 4.123, cos θ ≈ 0.970 and sin θ ≈ 0.243, so the product is about 1,
							// right at the limit. Because cos θ is squared, targets behind the
							// user also match. A target at exactly the user's x and z, or a look
							// straight up or down, gives NaN and fails the test.
							for (Entity entityiterator : _entfound) {
								// horizontal distance from the line of sight must be at most 1 block
								if (Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2) + Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2))
										* (Math.abs(Math.sqrt(1
												- Math.pow(((entityiterator.m_20185_() - entity.m_20185_()) * entity.m_20154_().f_82479_ + (entityiterator.m_20189_() - entity.m_20189_()) * entity.m_20154_().f_82481_)
														/ (Math.sqrt(Math.pow(entity.m_20154_().f_82479_, 2) + Math.pow(entity.m_20154_().f_82481_, 2))
																* Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2) + Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2))),
														(double) 2)))) <= 1
										&& entityiterator != entity && entityiterator instanceof LivingEntity) {
									// Setting this counter to 0 right before the hurt call lets
									// each repeated run land, instead of being absorbed by the
									// target's grace period after a hit. Each hit deals 7 through
									// an EntityDamageSource named fireball, credited to the user.
									entityiterator.f_19802_ = 0;
									entityiterator.m_6469_(new EntityDamageSource("fireball", entity), (float) 7);
								}
							}
						}, 60, 2.0F);
						// mode returns to false through a WaitToRun queued at 61, one past the run
						// length of 60 given to the damage loop.
						new WaitToRun(() -> itemstack.m_41784_().m_128379_("mode", false), 61);
					} else {
						// FRAPPEIS_COVER loaded with mode false re-arms the blaster. It sets mode
						// true with the close sound at volume 1, so the next use triggers bisha
						// again.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_close")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_close")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
						itemstack.m_41784_().m_128379_("mode", true);
					}
				} else if ((gochizo).m_41720_() == KamenridergavvModItems.CHOCODON.get()) {
					// Once CHOCODON is loaded, every action needs the full Valen set. Without it,
					// the else at the end of this block drops mode and empties "bz".
					if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_HELMET.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_LEGGINGS.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_BOOTS.get())) {
						// A three-state cycle kept in "mode" and "finish". From mode false, a use
						// sets mode true, the armed state. Armed with finish false, a use primes
						// the finisher when m_6144_ is true, setting mode false and finish true;
						// otherwise it fires a plain shot. The next use re-arms, and the one after
						// that fires the finisher and clears finish. Example: prime, arm, fire
						// takes three uses.
						if (itemstack.m_41784_().m_128471_("mode")) {
							// The finisher stops the looping armed sound for everyone and plays
							// the finish sound. It launches a ValenBallShootEntity with damage 15,
							// knockback 1, speed 2.5 and no spread, and it costs the player 8
							// food.
							if (itemstack.m_41784_().m_128471_("finish")) {
								if (entity instanceof Player _player)
									_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
								{
									Entity _ent = entity;
									if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
										_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @a player kamenridergavv:valen_chocodon_finish_use_wating");
								}
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish")), SoundSource.PLAYERS, (float) 1, 1);
									} else {
										_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish")), SoundSource.PLAYERS, (float) 1, 1, false);
									}
								}
								{
									Entity _shootFrom = entity;
									Level projectileLevel = _shootFrom.f_19853_;
									if (!projectileLevel.m_5776_()) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new ValenBallShootEntity((EntityType<ValenBallShootEntity>) KamenridergavvModEntities.VALEN_BALL_SHOOT.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 15, 1);
										_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
										_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 2.5f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								}
								// Food drops by a flat 8 from its current value, for example from
								// 20 to 12. A non-player entity is skipped because the setter runs
								// only for a Player.
								if (entity instanceof Player _player)
									_player.m_36324_().m_38705_((int) ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) - 8));
								if (entity instanceof LivingEntity _entity)
									_entity.m_21011_(InteractionHand.MAIN_HAND, true);
								// Clearing finish returns to the armed state, since mode stays
								// true. The next use without m_6144_ fires a plain shot.
								itemstack.m_41784_().m_128379_("finish", false);
							} else {
								// Priming sets mode false and finish true and plays the start-wait
								// sound. The next use takes the mode-false path, stops that sound
								// and starts the armed loop.
								if (entity.m_6144_()) {
									if (entity instanceof Player _player)
										_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
									itemstack.m_41784_().m_128379_("mode", false);
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish_start_wating")), SoundSource.PLAYERS, (float) 1, 1);
										} else {
											_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish_start_wating")), SoundSource.PLAYERS, (float) 1, 1, false);
										}
									}
									itemstack.m_41784_().m_128379_("finish", true);
								} else {
									// A plain armed shot is a ChocodonGunEntity with damage 5,
									// knockback 1, speed 1.2 and inaccuracy 5. There is no
									// off-hand follow-up on this path.
									if (entity instanceof Player _player)
										_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
									{
										Entity _shootFrom = entity;
										Level projectileLevel = _shootFrom.f_19853_;
										if (!projectileLevel.m_5776_()) {
											Projectile _entityToSpawn = new Object() {
												public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
													AbstractArrow entityToSpawn = new ChocodonGunEntity((EntityType<ChocodonGunEntity>) KamenridergavvModEntities.CHOCODON_GUN.get(), level);
													entityToSpawn.m_5602_(shooter);
													entityToSpawn.m_36781_(damage);
													entityToSpawn.m_36735_(knockback);
													entityToSpawn.m_20225_(true);
													entityToSpawn.m_36762_(true);
													return entityToSpawn;
												}
											}.getArrow(projectileLevel, entity, 5, 1);
											_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
											_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1.2f, 5);
											projectileLevel.m_7967_(_entityToSpawn);
										}
									}
									if (entity instanceof LivingEntity _entity)
										_entity.m_21011_(InteractionHand.MAIN_HAND, true);
								}
							}
						} else {
							// Arming from mode false plays the armed loop at volume 1. It then
							// stops the start-wait sound left over from priming, whether or not
							// one is playing.
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
							itemstack.m_41784_().m_128379_("mode", true);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish_use_wating")), SoundSource.PLAYERS, (float) 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish_use_wating")), SoundSource.PLAYERS, (float) 1, 1, false);
								}
							}
							{
								Entity _ent = entity;
								if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @a player kamenridergavv:valen_chocodon_finish_start_wating");
							}
						}
					} else {
						// Without the full Valen set, the blaster drops back to closed and "bz" is
						// overwritten with an encoded empty stack. The loaded CHOCODON is not
						// returned to the inventory.
						itemstack.m_41784_().m_128379_("mode", false);
						itemstack.m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(new CompoundTag()));
					}
				} else if ((gochizo).m_41720_() != KamenridergavvModItems.DOUMARU.get()
						&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.DOUMARU.get())) {
					// DOUMARU in the off-hand while not loaded. With the base Valen set and mode
					// false, this runs the donut form change; with mode true, it only opens.
					// Wearing the donut set instead just writes DOUMARU into "bz". Any other armor
					// fires a plain shot.
					if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_HELMET.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_LEGGINGS.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_BOOTS.get())) {
						// Form-change timeline, in queue units. At 8 it loads DOUMARU and takes
						// one from the inventory, and at 9 it arms mode and starts the waiting
						// sound. At 22 it spawns the dount effect, at 32 it starts particles, and
						// at 92 it swaps the armor. The candy flags and the AnimatedTick reset
						// follow 5 after that.
						if ((itemstack.m_41784_().m_128471_("mode")) == false) {
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 140);
							// Uses the same client and server animation split as the henshin, here
							// with valen_dount.
							if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "valen_dount"))));
								}
							}
							if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srvLvl) {
								List<Connection> connections = srvLvl.m_142572_().m_129919_().m_184193_();
								synchronized (connections) {
									for (Connection connection : connections) {
										if (!connection.m_129537_() && connection.m_129536_()) {
											KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("valen_dount"), entity.m_142049_(), true), connection,
													NetworkDirection.PLAY_TO_CLIENT);
										}
									}
								}
							}
							{
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.AnimatedTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:doumaru_valen_use")), SoundSource.PLAYERS, (float) 5, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:doumaru_valen_use")), SoundSource.PLAYERS, (float) 5, 1, false);
								}
							}
							// Step at 8. Unlike the CHOCODON henshin, it removes the inventory
							// unit before loading "bz". "drip_fall_chocodon" on the chestplate is
							// written false and then true within this same job, and "change" goes
							// on the helmet, chestplate and boots only.
							DelayTickingSetupProcedure.queueServerWork(8, () -> {
								if (entity instanceof Player _player) {
									ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.DOUMARU.get());
									_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
								}
								itemstack.m_41784_().m_128365_("bz", new ItemStack(KamenridergavvModItems.DOUMARU.get()).m_41739_(new CompoundTag()));
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("drip_fall_chocodon", false);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("change", true);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("change", true);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("change", true);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("drip_fall_chocodon", true);
							});
							// Step at 9, one after the load. It stops the DOUMARU use sound by
							// command, sets mode true and starts the waiting sound at the call
							// position.
							DelayTickingSetupProcedure.queueServerWork(9, () -> {
								{
									Entity _ent = entity;
									if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
										_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @a player kamenridergavv:doumaru_valen_use");
								}
								itemstack.m_41784_().m_128379_("mode", true);
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_waiting")), SoundSource.PLAYERS, (float) 5, 1);
									} else {
										_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_waiting")), SoundSource.PLAYERS, (float) 5, 1, false);
									}
								}
							});
							// Step at 22. It stops the waiting sound and spawns a DemoEntity with
							// the dount model playing its henshin animation, with dead time 70 and
							// render number 0. The henshin sound plays at the entity's position as
							// of this step, not the call position.
							DelayTickingSetupProcedure.queueServerWork(22, () -> {
								{
									Entity _ent = entity;
									if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
										_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @a player kamenridergavv:valen_chocodon_waiting");
								}
								if (world instanceof Level _level) {
									DemoEntity demoEntity = new DemoEntity((EntityType<DemoEntity>) SourceEntities.DEMO_ENTITY.get(), (Level) _level);
									demoEntity.m_5602_(entity);
									demoEntity.m_20329_(entity);
									demoEntity.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
									demoEntity.setModel("kamenridergavv:geo/dount.geo.json");
									demoEntity.setAnimationFile("kamenridergavv:animations/dount.animation.json");
									demoEntity.setTextureLocation("kamenridergavv:textures/entities/dount.png");
									demoEntity.setLayerTexture("null");
									demoEntity.setTTexture("null");
									demoEntity.setAnimationName("henshin");
									demoEntity.setDeadTime(70);
									demoEntity.setDying(true);
									demoEntity.setAutoClear(false);
									demoEntity.setRenderNumber(0);
									_level.m_7967_(demoEntity);
								}
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:doumaru_valen_henshin")), SoundSource.NEUTRAL, (float) 5, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:doumaru_valen_henshin")), SoundSource.NEUTRAL, (float) 5, 1, false);
									}
								}
								// Ten after the 22 step, TickToRun with 70 and 2.0F emits
								// DONUT_CANDY particles 3 above the user's current position on the
								// server. Each run emits 2 tight particles and 6 spread by 1 on
								// each axis.
								DelayTickingSetupProcedure.queueServerWork(10, () -> new TickToRun(() -> {
									if (world instanceof ServerLevel _level)
										_level.m_8767_((SimpleParticleType) (KamenridergavvModParticleTypes.DONUT_CANDY.get()), entity.m_20185_(), entity.m_20186_() + 3, entity.m_20189_(), 2, 0.1, 0.1, 0.1, 0);
									if (world instanceof ServerLevel _level)
										_level.m_8767_((SimpleParticleType) (KamenridergavvModParticleTypes.DONUT_CANDY.get()), entity.m_20185_(), entity.m_20186_() + 3, entity.m_20189_(), 6, 1, 1, 1, 0);
								}, 70, 2.0F));
								// Seventy after the 22 step, the worn Valen set is overwritten
								// with the donut set through the same player and non-player slot
								// paths. The candy flags and the AnimatedTick reset come 5 later,
								// so they land on the new pieces.
								DelayTickingSetupProcedure.queueServerWork(70, () -> {
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (3), new ItemStack(KamenridergavvModItems.VALEN_DONUT_ARMOR_HELMET.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.VALEN_DONUT_ARMOR_HELMET.get()));
									}
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (2), new ItemStack(KamenridergavvModItems.VALEN_DONUT_ARMOR_CHESTPLATE.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.VALEN_DONUT_ARMOR_CHESTPLATE.get()));
									}
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (1), new ItemStack(KamenridergavvModItems.VALEN_DONUT_ARMOR_LEGGINGS.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(KamenridergavvModItems.VALEN_DONUT_ARMOR_LEGGINGS.get()));
									}
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (0), new ItemStack(KamenridergavvModItems.VALEN_DONUT_ARMOR_BOOTS.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.VALEN_DONUT_ARMOR_BOOTS.get()));
									}
									DelayTickingSetupProcedure.queueServerWork(5, () -> {
										((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("candy", true);
										((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("candy", true);
										((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41784_().m_128379_("candy", true);
										((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("candy", true);
										{
											boolean _setval = false;
											entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
												capability.AnimatedTick = _setval;
												capability.syncPlayerVariables(entity);
											});
										}
									});
								});
							});
						} else {
							// Mode true with DOUMARU in the off-hand closes back to mode false. It
							// uses a 20 cooldown and plays valenblaster_open through
							// SimpleControl.
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 20);
							itemstack.m_41784_().m_128379_("mode", false);
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:valenblaster_open", _player, false);
						}
					} else if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_HELMET.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_CHESTPLATE.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_LEGGINGS.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_BOOTS.get())) {
						// Donut set already worn but DOUMARU not loaded: DOUMARU is written into
						// "bz" without taking one from the inventory. Later uses then reach the
						// loaded-DOUMARU branch.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
						itemstack.m_41784_().m_128365_("bz", new ItemStack(KamenridergavvModItems.DOUMARU.get()).m_41739_(new CompoundTag()));
					} else {
						// Any other armor fires the same plain shot, with the optional off-hand
						// CHOCODAN_GUN follow-up, as the CHOCODON branch.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.f_19853_;
							if (!projectileLevel.m_5776_()) {
								Projectile _entityToSpawn = new Object() {
									public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
										AbstractArrow entityToSpawn = new ChocodonGunEntity((EntityType<ChocodonGunEntity>) KamenridergavvModEntities.CHOCODON_GUN.get(), level);
										entityToSpawn.m_5602_(shooter);
										entityToSpawn.m_36781_(damage);
										entityToSpawn.m_36735_(knockback);
										entityToSpawn.m_20225_(true);
										entityToSpawn.m_36762_(true);
										return entityToSpawn;
									}
								}.getArrow(projectileLevel, entity, 10, 1);
								_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
								_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1.2f, 5);
								projectileLevel.m_7967_(_entityToSpawn);
							}
						}
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
						if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.CHOCODAN_GUN.get())) {
							DelayTickingSetupProcedure.queueServerWork(5, () -> {
								if (entity instanceof LivingEntity _entity)
									_entity.m_21011_(InteractionHand.OFF_HAND, true);
								{
									Entity _shootFrom = entity;
									Level projectileLevel = _shootFrom.f_19853_;
									if (!projectileLevel.m_5776_()) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new ChocodonGunEntity((EntityType<ChocodonGunEntity>) KamenridergavvModEntities.CHOCODON_GUN.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 11, 1);
										_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
										_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1.2f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								}
							});
						}
					}
				} else if ((gochizo).m_41720_() == KamenridergavvModItems.DOUMARU.get()) {
					// Once DOUMARU is loaded, every action needs the full donut set. The mode and
					// finish cycle matches the loaded-CHOCODON branch, but its sounds go through
					// SimpleControl and its finisher is a DountFinishShootToEntity with damage 20.
					if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_HELMET.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_CHESTPLATE.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_LEGGINGS.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_BOOTS.get())) {
						if (itemstack.m_41784_().m_128471_("mode")) {
							if (itemstack.m_41784_().m_128471_("finish")) {
								if (entity instanceof Player _player)
									_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
								// The armed loop is stopped per player here rather than by
								// command. Unlike the CHOCODON finisher, this one has no food
								// cost.
								if (entity instanceof Player _player)
									SimpleControl.SoundStop("kamenridergavv:valen_chocodon_finish_use_wating", _player);
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:dount_finish", _player, false);
								{
									Entity _shootFrom = entity;
									Level projectileLevel = _shootFrom.f_19853_;
									if (!projectileLevel.m_5776_()) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new DountFinishShootToEntity((EntityType<DountFinishShootToEntity>) KamenridergavvModEntities.DOUNT_FINISH_SHOOT_TO.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 20, 1);
										_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
										_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 2.5f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								}
								itemstack.m_41784_().m_128379_("finish", false);
								if (entity instanceof LivingEntity _entity)
									_entity.m_21011_(InteractionHand.MAIN_HAND, true);
							} else {
								// Priming sets mode false and finish true and plays the start-wait
								// sound. The next use stops that sound again.
								if (entity.m_6144_()) {
									if (entity instanceof Player _player)
										_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
									itemstack.m_41784_().m_128379_("mode", false);
									if (entity instanceof Player _player)
										SimpleControl.SoundPlay("kamenridergavv:valen_chocodon_finish_start_wating", _player, false);
									itemstack.m_41784_().m_128379_("finish", true);
								} else {
									if (entity instanceof Player _player)
										_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
									{
										Entity _shootFrom = entity;
										Level projectileLevel = _shootFrom.f_19853_;
										if (!projectileLevel.m_5776_()) {
											Projectile _entityToSpawn = new Object() {
												public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
													AbstractArrow entityToSpawn = new ChocodonGunEntity((EntityType<ChocodonGunEntity>) KamenridergavvModEntities.CHOCODON_GUN.get(), level);
													entityToSpawn.m_5602_(shooter);
													entityToSpawn.m_36781_(damage);
													entityToSpawn.m_36735_(knockback);
													entityToSpawn.m_20225_(true);
													entityToSpawn.m_36762_(true);
													return entityToSpawn;
												}
											}.getArrow(projectileLevel, entity, 5, 1);
											_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
											_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1.2f, 5);
											projectileLevel.m_7967_(_entityToSpawn);
										}
									}
									if (entity instanceof LivingEntity _entity)
										_entity.m_21011_(InteractionHand.MAIN_HAND, true);
								}
							}
						} else {
							// Arming sets mode true, stops the start-wait sound and starts the
							// armed loop, all through SimpleControl.
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
							itemstack.m_41784_().m_128379_("mode", true);
							if (entity instanceof Player _player)
								SimpleControl.SoundStop("kamenridergavv:valen_chocodon_finish_start_wating", _player);
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:valen_chocodon_finish_use_wating", _player, false);
						}
					} else {
						// Without the donut set, the blaster goes back to closed and "bz" is
						// emptied. The DOUMARU is not returned.
						itemstack.m_41784_().m_128379_("mode", false);
						itemstack.m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(new CompoundTag()));
					}
				} else if ((gochizo).m_41720_() != KamenridergavvModItems.CHOCOLD.get()
						&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.CHOCOLD.get())) {
					// CHOCOLD in the off-hand while not loaded, with mode false. If all slots
					// match Blocks.f_50016_'s item, this runs the dark henshin; with the full
					// Valen set, it fires. Mode true only closes.
					if ((itemstack.m_41784_().m_128471_("mode")) == false) {
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_())) {
							// The dark henshin reuses the henshin's 140 cooldown, animation,
							// AnimatedTick and use sound. Its steps fall at 8 (load CHOCOLD), 12
							// (arm and start the particle run), 24 (henshin sound), 34 (Valen
							// armor), 42 (dark effect), 117 and 123.
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 140);
							if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "valen_henshin"))));
								}
							}
							if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srvLvl) {
								List<Connection> connections = srvLvl.m_142572_().m_129919_().m_184193_();
								synchronized (connections) {
									for (Connection connection : connections) {
										if (!connection.m_129537_() && connection.m_129536_()) {
											KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("valen_henshin"), entity.m_142049_(), true), connection,
													NetworkDirection.PLAY_TO_CLIENT);
										}
									}
								}
							}
							{
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.AnimatedTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_use")), SoundSource.PLAYERS, (float) 5, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_use")), SoundSource.PLAYERS, (float) 5, 1, false);
								}
							}
							// Loads CHOCOLD into "bz" before taking one from the inventory by item
							// type, the same order as the CHOCODON henshin.
							DelayTickingSetupProcedure.queueServerWork(8, () -> {
								itemstack.m_41784_().m_128365_("bz", new ItemStack(KamenridergavvModItems.CHOCOLD.get()).m_41739_(new CompoundTag()));
								if (entity instanceof Player _player) {
									ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.CHOCOLD.get());
									_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
								}
							});
							// Step at 12. Sounds go through SimpleControl here, not a stopsound
							// command. The TickToRun, given 70 and 2.0F, emits 500 GAVVCHOCODON
							// particles 0.8 above the user each run, with spread 0.25 and speed 1.
							DelayTickingSetupProcedure.queueServerWork(12, () -> {
								if (entity instanceof Player _player)
									SimpleControl.SoundStop("kamenridergavv:valen_chocodon_use", _player);
								itemstack.m_41784_().m_128379_("mode", true);
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:valen_chocodon_waiting", _player, false);
								new TickToRun(() -> {
									if (world instanceof ServerLevel _level)
										_level.m_8767_((SimpleParticleType) (KamenridergavvModParticleTypes.GAVVCHOCODON.get()), entity.m_20185_(), entity.m_20186_() + 0.8, entity.m_20189_(), 500, 0.25, 0.25, 0.25, 1);
								}, 70, 2.0F);
							});
							// Step at 24, with the base Valen set put on 10 later with "visib"
							// flags. Unlike the base henshin, this variant sets no
							// "drip_fall_chocodon".
							DelayTickingSetupProcedure.queueServerWork(24, () -> {
								if (entity instanceof Player _player)
									SimpleControl.SoundStop("kamenridergavv:valen_chocodon_waiting", _player);
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:chocold_henshin", _player, false);
								DelayTickingSetupProcedure.queueServerWork(10, () -> {
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (3), new ItemStack(KamenridergavvModItems.VALEN_ARMOR_HELMET.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.VALEN_ARMOR_HELMET.get()));
									}
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (2), new ItemStack(KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get()));
									}
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (1), new ItemStack(KamenridergavvModItems.VALEN_ARMOR_LEGGINGS.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(KamenridergavvModItems.VALEN_ARMOR_LEGGINGS.get()));
									}
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (0), new ItemStack(KamenridergavvModItems.VALEN_ARMOR_BOOTS.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.VALEN_ARMOR_BOOTS.get()));
									}
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", true);
								});
							});
							// Step at 42. It spawns a DemoEntity riding the user with the
							// valen_dark_henshin model, dead time 75 and auto-clear on. It is
							// spawned through the level even on the client side, unlike the
							// ServerLevel-only effect entity of the base henshin.
							DelayTickingSetupProcedure.queueServerWork(42, () -> {
								if (world instanceof Level _level) {
									DemoEntity demoEntity = new DemoEntity((EntityType<DemoEntity>) SourceEntities.DEMO_ENTITY.get(), (Level) _level);
									demoEntity.m_5602_(entity);
									demoEntity.m_20329_(entity);
									demoEntity.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
									demoEntity.setModel("kamenridergavv:geo/valen_dark_henshin.geo.json");
									demoEntity.setAnimationFile("kamenridergavv:animations/valen_dark_henshin.animation.json");
									demoEntity.setTextureLocation("kamenridergavv:textures/entities/valen_dark_henshin.png");
									demoEntity.setLayerTexture("null");
									demoEntity.setTTexture("null");
									demoEntity.setAnimationName("idle");
									demoEntity.setDeadTime(75);
									demoEntity.setDying(true);
									demoEntity.setAutoClear(true);
									demoEntity.setRenderNumber(0);
									_level.m_7967_(demoEntity);
								}
							});
							// Step at 117. It works like the base henshin but sets "miss" on the
							// chestplate where that one clears "drip_fall_chocodon", then plays
							// valen_start.
							DelayTickingSetupProcedure.queueServerWork(117, () -> {
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("miss", true);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", false);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", false);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", false);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("visib", false);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("mode", true);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("mode", true);
								((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("mode", true);
								if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
									ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
									if (animation != null) {
										animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "valen_start"))));
									}
								}
								if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srvLvl) {
									List<Connection> connections = srvLvl.m_142572_().m_129919_().m_184193_();
									synchronized (connections) {
										for (Connection connection : connections) {
											if (!connection.m_129537_() && connection.m_129536_()) {
												KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("valen_start"), entity.m_142049_(), true), connection,
														NetworkDirection.PLAY_TO_CLIENT);
											}
										}
									}
								}
								// Six later, it clears "miss", swaps "mode" for "dark" on the
								// helmet, chestplate and boots, and then applies the health and
								// food cost. The armor pieces stay the same items and are marked
								// only through these tags.
								DelayTickingSetupProcedure.queueServerWork(6, () -> {
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("miss", false);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("mode", false);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("mode", false);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("mode", false);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("dark", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("dark", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("dark", true);
									// Health becomes two thirds of its current value, so 18
									// becomes 12 and 20 becomes about 13.33. The setter runs only
									// for a LivingEntity, so the -1 fallback is never written.
									if (entity instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) / 3 * 2));
									// Food drops by a flat 8, the same cost as the CHOCODON
									// finisher.
									if (entity instanceof Player _player)
										_player.m_36324_().m_38705_((int) ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) - 8));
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
									// Emits 200 MISS_OUT particles at the call position raised by
									// 1.5, with the same spread and speed as the base henshin's
									// final burst.
									if (world instanceof ServerLevel _level)
										_level.m_8767_((SimpleParticleType) (KamenridergavvModParticleTypes.MISS_OUT.get()), x, y + 1.5, z, 200, 0.1, 0.1, 0.1, 0.2);
								});
							});
						} else if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_HELMET.get())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_LEGGINGS.get())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_BOOTS.get())) {
							// Full Valen set with CHOCOLD in the off-hand and mode false fires a
							// plain shot, with the optional CHOCODAN_GUN follow-up, just as in the
							// CHOCODON case.
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
							{
								Entity _shootFrom = entity;
								Level projectileLevel = _shootFrom.f_19853_;
								if (!projectileLevel.m_5776_()) {
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new ChocodonGunEntity((EntityType<ChocodonGunEntity>) KamenridergavvModEntities.CHOCODON_GUN.get(), level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											entityToSpawn.m_36762_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 10, 1);
									_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
									_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1.2f, 5);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.MAIN_HAND, true);
							if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.CHOCODAN_GUN.get())) {
								DelayTickingSetupProcedure.queueServerWork(5, () -> {
									if (entity instanceof LivingEntity _entity)
										_entity.m_21011_(InteractionHand.OFF_HAND, true);
									{
										Entity _shootFrom = entity;
										Level projectileLevel = _shootFrom.f_19853_;
										if (!projectileLevel.m_5776_()) {
											Projectile _entityToSpawn = new Object() {
												public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
													AbstractArrow entityToSpawn = new ChocodonGunEntity((EntityType<ChocodonGunEntity>) KamenridergavvModEntities.CHOCODON_GUN.get(), level);
													entityToSpawn.m_5602_(shooter);
													entityToSpawn.m_36781_(damage);
													entityToSpawn.m_36735_(knockback);
													entityToSpawn.m_20225_(true);
													return entityToSpawn;
												}
											}.getArrow(projectileLevel, entity, 11, 1);
											_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
											_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1.2f, 0);
											projectileLevel.m_7967_(_entityToSpawn);
										}
									}
								});
							}
						}
					} else {
						// Mode true with CHOCOLD in the off-hand closes to mode false with the
						// close sound.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
						itemstack.m_41784_().m_128379_("mode", false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_close")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_close")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((gochizo).m_41720_() == KamenridergavvModItems.CHOCOLD.get()) {
					// Once CHOCOLD is loaded, the cycle matches CHOCODON but with heavier numbers.
					// Plain shots deal 11 with knockback 2. The finisher is a ValenBallShootEntity
					// with damage 80 and knockback 4, paid for in health instead of food.
					if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_HELMET.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_LEGGINGS.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_BOOTS.get())) {
						if (itemstack.m_41784_().m_128471_("mode")) {
							if (itemstack.m_41784_().m_128471_("finish")) {
								if (entity instanceof Player _player)
									_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
								if (entity instanceof Player _player)
									SimpleControl.SoundStop("kamenridergavv:valen_chocodon_finish_use_wating", _player);
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:chocold_bisha", _player, false);
								{
									Entity _shootFrom = entity;
									Level projectileLevel = _shootFrom.f_19853_;
									if (!projectileLevel.m_5776_()) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new ValenBallShootEntity((EntityType<ValenBallShootEntity>) KamenridergavvModEntities.VALEN_BALL_SHOOT.get(), level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 80, 4);
										_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
										_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 2.5f, 0);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								}
								// Health cost. Above 3 health, health is cut to two fifths, so 20
								// becomes 8 and 10 becomes 4. At 3 or less, the user instead takes
								// 5 damage from a DamageSource named valen_drak. A non-living
								// entity reads -1, so it lands on the damage path.
								if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 3) {
									if (entity instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) / 5 * 2));
								} else {
									entity.m_6469_(new DamageSource(("valen_drak")), (float) 5);
								}
								if (entity instanceof LivingEntity _entity)
									_entity.m_21011_(InteractionHand.MAIN_HAND, true);
								// Clearing finish returns to the armed state, as in the other
								// finishers.
								itemstack.m_41784_().m_128379_("finish", false);
							} else {
								// Priming works as in the CHOCODON branch: mode false, finish true
								// and the start-wait sound.
								if (entity.m_6144_()) {
									if (entity instanceof Player _player)
										_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
									itemstack.m_41784_().m_128379_("mode", false);
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish_start_wating")), SoundSource.PLAYERS, (float) 1, 1);
										} else {
											_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish_start_wating")), SoundSource.PLAYERS, (float) 1, 1, false);
										}
									}
									itemstack.m_41784_().m_128379_("finish", true);
								} else {
									if (entity instanceof Player _player)
										_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
									{
										Entity _shootFrom = entity;
										Level projectileLevel = _shootFrom.f_19853_;
										if (!projectileLevel.m_5776_()) {
											Projectile _entityToSpawn = new Object() {
												public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
													AbstractArrow entityToSpawn = new ChocodonGunEntity((EntityType<ChocodonGunEntity>) KamenridergavvModEntities.CHOCODON_GUN.get(), level);
													entityToSpawn.m_5602_(shooter);
													entityToSpawn.m_36781_(damage);
													entityToSpawn.m_36735_(knockback);
													entityToSpawn.m_20225_(true);
													entityToSpawn.m_36762_(true);
													return entityToSpawn;
												}
											}.getArrow(projectileLevel, entity, 11, 2);
											_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
											_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1.2f, 5);
											projectileLevel.m_7967_(_entityToSpawn);
										}
									}
									if (entity instanceof LivingEntity _entity)
										_entity.m_21011_(InteractionHand.MAIN_HAND, true);
								}
							}
						} else {
							// Arming sets mode true, plays the armed loop and stops the start-wait
							// sound by command.
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
							itemstack.m_41784_().m_128379_("mode", true);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish_use_wating")), SoundSource.PLAYERS, (float) 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish_use_wating")), SoundSource.PLAYERS, (float) 1, 1, false);
								}
							}
							{
								Entity _ent = entity;
								if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @a player kamenridergavv:valen_chocodon_finish_start_wating");
							}
						}
					} else {
						// Without the Valen set, the blaster goes back to closed and "bz" is
						// emptied. The CHOCOLD is not returned.
						itemstack.m_41784_().m_128379_("mode", false);
						itemstack.m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(new CompoundTag()));
					}
				} else if ((gochizo).m_41720_() != KamenridergavvModItems.BUSHEL.get()
						&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.BUSHEL.get())) {
					// BUSHEL in the off-hand while not loaded, with mode false. If the Bushel form
					// set is already worn, this fires a plain shot; any other armor, including
					// none, starts the bushel change. Mode true only closes.
					if ((itemstack.m_41784_().m_128471_("mode")) == false) {
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_HELMET.get())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_CHESTPLATE.get())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_LEGGINGS.get())
								&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_BOOTS.get())) {
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
							{
								Entity _shootFrom = entity;
								Level projectileLevel = _shootFrom.f_19853_;
								if (!projectileLevel.m_5776_()) {
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new ChocodonGunEntity((EntityType<ChocodonGunEntity>) KamenridergavvModEntities.CHOCODON_GUN.get(), level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											entityToSpawn.m_36762_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 10, 1);
									_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
									_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1.2f, 5);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.MAIN_HAND, true);
							if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.CHOCODAN_GUN.get())) {
								DelayTickingSetupProcedure.queueServerWork(5, () -> {
									if (entity instanceof LivingEntity _entity)
										_entity.m_21011_(InteractionHand.OFF_HAND, true);
									{
										Entity _shootFrom = entity;
										Level projectileLevel = _shootFrom.f_19853_;
										if (!projectileLevel.m_5776_()) {
											Projectile _entityToSpawn = new Object() {
												public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
													AbstractArrow entityToSpawn = new ChocodonGunEntity((EntityType<ChocodonGunEntity>) KamenridergavvModEntities.CHOCODON_GUN.get(), level);
													entityToSpawn.m_5602_(shooter);
													entityToSpawn.m_36781_(damage);
													entityToSpawn.m_36735_(knockback);
													entityToSpawn.m_20225_(true);
													return entityToSpawn;
												}
											}.getArrow(projectileLevel, entity, 11, 1);
											_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
											_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1.2f, 0);
											projectileLevel.m_7967_(_entityToSpawn);
										}
									}
								});
							}
						} else {
							// The bushel change runs its steps through WaitToRun at 8, 12, 24
							// (plus 10) and 48 (plus 17), with a final queueServerWork 6. The
							// cooldown is 140, as with the other form changes.
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 140);
							if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "valen_henshin"))));
								}
							}
							if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srvLvl) {
								List<Connection> connections = srvLvl.m_142572_().m_129919_().m_184193_();
								synchronized (connections) {
									for (Connection connection : connections) {
										if (!connection.m_129537_() && connection.m_129536_()) {
											KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("valen_henshin"), entity.m_142049_(), true), connection,
													NetworkDirection.PLAY_TO_CLIENT);
										}
									}
								}
							}
							{
								boolean _setval = true;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.AnimatedTick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:valen_bushel_use", _player, false);
							// SimpleControl.AnimatedTick is set here and cleared in the step at 48
							// plus 17. That is separate from the capability's AnimatedTick, which
							// is cleared 6 after that.
							SimpleControl.AnimatedTick(entity, true);
							// At 8, loads BUSHEL into "bz" and removes one from the inventory by
							// item type.
							new WaitToRun(() -> {
								itemstack.m_41784_().m_128365_("bz", new ItemStack(KamenridergavvModItems.BUSHEL.get()).m_41739_(new CompoundTag()));
								if (entity instanceof Player _player) {
									ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.BUSHEL.get());
									_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
								}
							}, 8);
							// At 12, stops the use sound, sets mode true and starts the waiting
							// sound.
							new WaitToRun(() -> {
								if (entity instanceof Player _player)
									SimpleControl.SoundStop("kamenridergavv:valen_bushel_use", _player);
								itemstack.m_41784_().m_128379_("mode", true);
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:valen_chocodon_waiting", _player, false);
							}, 12);
							// At 24, switches to the bushel henshin sound, and the armor swap runs
							// 10 later.
							new WaitToRun(() -> {
								if (entity instanceof Player _player)
									SimpleControl.SoundStop("kamenridergavv:valen_chocodon_waiting", _player);
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:valen_bushel_henshin", _player, false);
								// Swaps in the Bushel form set and flags "change" on all four
								// pieces plus "drip_fall_chocodon". It then trades the blaster for
								// XMAX_VALEN: on the server, a copy of the blaster stack with its
								// tags is dropped at the call position with pickup delay 0. One
								// blaster is removed by item type, and the main hand is set to a
								// new XMAX_VALEN. The copy is taken before the removal so the drop
								// keeps the stack's contents.
								new WaitToRun(() -> {
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (3), new ItemStack(KamenridergavvModItems.VALEN_BUSHEL_FORM_HELMET.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.VALEN_BUSHEL_FORM_HELMET.get()));
									}
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (2), new ItemStack(KamenridergavvModItems.VALEN_BUSHEL_FORM_CHESTPLATE.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.VALEN_BUSHEL_FORM_CHESTPLATE.get()));
									}
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (1), new ItemStack(KamenridergavvModItems.VALEN_BUSHEL_FORM_LEGGINGS.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(KamenridergavvModItems.VALEN_BUSHEL_FORM_LEGGINGS.get()));
									}
									if (entity instanceof Player _player) {
										_player.m_150109_().f_35975_.set((int) (0), new ItemStack(KamenridergavvModItems.VALEN_BUSHEL_FORM_BOOTS.get()));
										_player.m_150109_().m_6596_();
									} else if (entity instanceof LivingEntity _living) {
										_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.VALEN_BUSHEL_FORM_BOOTS.get()));
									}
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("change", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("change", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41784_().m_128379_("change", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("change", true);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("drip_fall_chocodon", true);
									if (world instanceof Level _level && !_level.m_5776_()) {
										ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, itemstack.m_41777_());
										entityToSpawn.m_32010_((int) 0);
										_level.m_7967_(entityToSpawn);
									}
									if (entity instanceof Player _player) {
										ItemStack _stktoremove = itemstack;
										_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
									}
									if (entity instanceof LivingEntity _entity) {
										ItemStack _setstack = new ItemStack(KamenridergavvModItems.XMAX_VALEN.get());
										_setstack.m_41764_(1);
										_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										if (_entity instanceof Player _player)
											_player.m_150109_().m_6596_();
									}
								}, 10);
							}, 24);
							// At 48, plays valen_bushel locally or by broadcast. 17 later it
							// clears the change and drip flags and SimpleControl's AnimatedTick. 6
							// after that, the capability's AnimatedTick is cleared and
							// Invisibility is set.
							new WaitToRun(() -> {
								if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
									ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
									if (animation != null) {
										animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "valen_bushel"))));
									}
								}
								if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srvLvl) {
									List<Connection> connections = srvLvl.m_142572_().m_129919_().m_184193_();
									synchronized (connections) {
										for (Connection connection : connections) {
											if (!connection.m_129537_() && connection.m_129536_()) {
												KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("valen_bushel"), entity.m_142049_(), true), connection,
														NetworkDirection.PLAY_TO_CLIENT);
											}
										}
									}
								}
								new WaitToRun(() -> {
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128379_("change", false);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("change", false);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41784_().m_128379_("change", false);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41784_().m_128379_("change", false);
									((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41784_().m_128379_("drip_fall_chocodon", false);
									SimpleControl.AnimatedTick(entity, false);
									DelayTickingSetupProcedure.queueServerWork(6, () -> {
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
									});
								}, 17);
							}, 48);
						}
					} else {
						// Mode true with BUSHEL in the off-hand closes to mode false with the
						// close sound.
						if (itemstack.m_41784_().m_128471_("mode")) {
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
							itemstack.m_41784_().m_128379_("mode", false);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_close")), SoundSource.PLAYERS, (float) 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_close")), SoundSource.PLAYERS, (float) 1, 1, false);
								}
							}
						}
					}
				} else if ((gochizo).m_41720_() == KamenridergavvModItems.BUSHEL.get()) {
					// Once BUSHEL is loaded, every action needs the Bushel form set. The cycle
					// matches the others, but the finisher spawns a wood effect instead of a
					// projectile.
					if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_HELMET.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_CHESTPLATE.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_LEGGINGS.get())
							&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_BOOTS.get())) {
						if (itemstack.m_41784_().m_128471_("mode")) {
							if (itemstack.m_41784_().m_128471_("finish")) {
								if (entity instanceof Player _player)
									_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
								if (entity instanceof Player _player)
									SimpleControl.SoundStop("kamenridergavv:valen_chocodon_finish_use_wating", _player);
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:valen_bushel_bisha", _player, false);
								{
									// Unlike the bisha loop, the search box and the distance sort
									// are centred on the call position x, y, z. The line test
									// still uses the entity's current position and look. Sorting
									// matters here because the loop breaks after the first match
									// that is not the user. So only the nearest entity on the look
									// line, living or not, gets a WoodEffectsEntity at its
									// position.
									final Vec3 _center = new Vec3(x, y, z);
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(12.5), e -> true).stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
										}
									}.compareDistOf(x, y, z)).collect(Collectors.toList());
									// The user's own zero offset normally fails the line test
									// through NaN. The identity check inside still skips the user
									// when that is not the case.
									for (Entity entityiterator : _entfound) {
										if (Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2) + Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2))
												* (Math.abs(Math.sqrt(1 - Math.pow((
														(entityiterator.m_20185_() - entity.m_20185_()) * entity.m_20154_().f_82479_ + (entityiterator.m_20189_() - entity.m_20189_()) * entity.m_20154_().f_82481_) / (Math
																.sqrt(Math.pow(entity.m_20154_().f_82479_, 2) + Math.pow(entity.m_20154_().f_82481_, 2))
																* Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2) + Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2))),
														(double) 2)))) <= 1) {
											if (!(entityiterator == entity)) {
												if (world instanceof ServerLevel _serverLevel) {
													Entity entityToSpawn = new WoodEffectsEntity(KamenridergavvModEntities.WOOD_EFFECTS.get(), _serverLevel);
													entityToSpawn.m_7678_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
													// The wood effect goes through m_6074_ 159 after it
													// spawns, and a WaitToRun of 1 later discards it on
													// the server.
													new WaitToRun(() -> {
														entityToSpawn.m_6074_();
														new WaitToRun(() -> {
															if (!entityToSpawn.f_19853_.m_5776_())
																entityToSpawn.m_146870_();
														}, 1);
													}, 159);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_serverLevel, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
													world.m_7967_(entityToSpawn);
												}
												break;
											}
										}
									}
								}
								// Clearing finish returns to the armed state. This finisher has no
								// cost beyond the 5 cooldown.
								itemstack.m_41784_().m_128379_("finish", false);
							} else {
								// Priming works as in the other loaded branches: mode false,
								// finish true and the start-wait sound.
								if (entity.m_6144_()) {
									if (entity instanceof Player _player)
										_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
									itemstack.m_41784_().m_128379_("mode", false);
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish_start_wating")), SoundSource.PLAYERS, (float) 1, 1);
										} else {
											_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish_start_wating")), SoundSource.PLAYERS, (float) 1, 1, false);
										}
									}
									itemstack.m_41784_().m_128379_("finish", true);
								} else {
									// A plain armed shot is a ChocodonGunEntity with damage 11,
									// knockback 2, speed 1.2 and inaccuracy 5.
									if (entity instanceof Player _player)
										_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
									{
										Entity _shootFrom = entity;
										Level projectileLevel = _shootFrom.f_19853_;
										if (!projectileLevel.m_5776_()) {
											Projectile _entityToSpawn = new Object() {
												public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
													AbstractArrow entityToSpawn = new ChocodonGunEntity((EntityType<ChocodonGunEntity>) KamenridergavvModEntities.CHOCODON_GUN.get(), level);
													entityToSpawn.m_5602_(shooter);
													entityToSpawn.m_36781_(damage);
													entityToSpawn.m_36735_(knockback);
													entityToSpawn.m_20225_(true);
													entityToSpawn.m_36762_(true);
													return entityToSpawn;
												}
											}.getArrow(projectileLevel, entity, 11, 2);
											_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
											_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1.2f, 5);
											projectileLevel.m_7967_(_entityToSpawn);
										}
									}
									if (entity instanceof LivingEntity _entity)
										_entity.m_21011_(InteractionHand.MAIN_HAND, true);
								}
							}
						} else {
							// Arming sets mode true, plays the armed loop and stops the start-wait
							// sound by command.
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
							itemstack.m_41784_().m_128379_("mode", true);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish_use_wating")), SoundSource.PLAYERS, (float) 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valen_chocodon_finish_use_wating")), SoundSource.PLAYERS, (float) 1, 1, false);
								}
							}
							{
								Entity _ent = entity;
								if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), "stopsound @a player kamenridergavv:valen_chocodon_finish_start_wating");
							}
						}
					} else {
						// Without the Bushel form set, the blaster goes back to closed and "bz" is
						// emptied.
						itemstack.m_41784_().m_128379_("mode", false);
						itemstack.m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(new CompoundTag()));
					}
				} else {
					// Fallback for every other combination of loaded item and off-hand item. It
					// toggles mode with a 5 cooldown, playing the open sound when mode goes true
					// to false and the close sound when it goes false to true.
					if (itemstack.m_41784_().m_128471_("mode")) {
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
						itemstack.m_41784_().m_128379_("mode", false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_open")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_open")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					} else {
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 5);
						itemstack.m_41784_().m_128379_("mode", true);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_close")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:valenblaster_close")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				}
			}
		}
	}
}
