/*
 * Ends a key-triggered skill for an entity, choosing one path from the gear it wears. A
 * CAKE_KING_FORM chestplate with its "defense" flag set gets the flag cleared, and the "idle"
 * animation plays on the client and is broadcast from the server. A BLIZZARD_SORBET chestplate
 * gets "ice_build_mode" cleared. A MASTER_FORM helmet either spends the chest's "master_bz" value
 * on one of eight rewards or opens MasterGui. Separately, an entity with CLEAR_JELLY and
 * VRAM_DRIVER leggings has its jelly sounds swapped and, after a delay, the effects and the
 * clearJelly variable cleared.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import io.netty.buffer.Unpooled;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.entity.BakucanBoomShootEntity;
import net.welbero.kamenridergavv.entity.DountFinishShootToEntity;
import net.welbero.kamenridergavv.entity.WoodEffectsEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.welbero.kamenridergavv.world.inventory.MasterGuiMenu;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkHooks;

public class HKeySkillUseOverProcedure {
	/**
	 * A null entity returns at once. Every gear read goes through the LivingEntity pattern, so a
	 * non-living entity reads ItemStack.f_41583_ for each slot.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both conditions must hold. A CAKE_KING_FORM chestplate whose "defense" flag is false
		// falls through to the checks below, so if a MASTER_FORM helmet is also worn, the master
		// branch runs instead.
		if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.CAKE_KING_FORM_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
						.m_128471_("defense")) {
			(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
					.m_128379_("defense", (false));
			// On the client the animation is set at once on the layer stored under
			// "kamenridergavv:player_animation"; if that layer is null, nothing plays.
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
							.get(new ResourceLocation("kamenridergavv", "player_animation"));
					if (animationLayer != null)
						animationLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "idle"))));
				}
			}
			if (!world.m_5776_()) {
				if (entity instanceof Player && world instanceof ServerLevel _level) {
					// The code locks the connection list itself while walking it. Every connection
					// that passes the two state checks receives a message naming "idle" and this
					// entity's id, so all connected clients replay the animation, not just this
					// player's.
					List<Connection> _connections = _level.m_142572_().m_129919_().m_184193_();
					synchronized (_connections) {
						for (Iterator<Connection> iterator = _connections.iterator(); iterator.hasNext();) {
							Connection o = iterator.next();
							if (!o.m_129537_() && o.m_129536_())
								KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("idle"), entity.m_142049_(), true), o,
										NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
			}
		} else if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.BLIZZARD_SORBET_FORM_CHESTPLATE.get()) {
			(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
					.m_128379_("ice_build_mode", (false));
		} else if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.MASTER_FORM_HELMET.get()) {
			// Only a positive "master_bz" is spent on a reward; zero or below falls to the
			// MasterGui branch for a ServerPlayer.
			if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
					.m_128459_("master_bz") > 0) {
				// The cooldown comes from the player-variables capability, or from a fresh
				// PlayerVariables when the capability is absent. While the cooldown is above zero
				// nothing happens, and "master_bz" is kept for a later press.
				if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KamenridergavvModVariables.PlayerVariables())).RKeyCooling <= 0) {
					// Same client-then-server animation pattern as the "idle" case, here with
					// "gavvhenshin2".
					if (world.m_5776_()) {
						if (entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animationLayer != null)
								animationLayer
										.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin2"))));
						}
					}
					if (!world.m_5776_()) {
						if (entity instanceof Player && world instanceof ServerLevel _level) {
							List<Connection> _connections = _level.m_142572_().m_129919_().m_184193_();
							synchronized (_connections) {
								for (Iterator<Connection> iterator = _connections.iterator(); iterator.hasNext();) {
									Connection o = iterator.next();
									if (!o.m_129537_() && o.m_129536_())
										KamenridergavvMod.PACKET_HANDLER.sendTo(
												new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin2"), entity.m_142049_(), true), o,
												NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
					// The waiting sound stops before any reward sound starts, whatever value is
					// stored.
					if (entity instanceof Player player) {
						SimpleControl.SoundStop("kamenridergavv:master_bz_wait", player);
					}
					// Exact matches on the stored value pick the reward; for example, 2 plays
					// zaku_1 and gives one ZAKUZAKUCHIPSLASHERSWORD. A value such as 9 or 2.5
					// matches no branch but is still reset to 0 below, so the charge is spent with
					// only the waiting sound stopped.
					if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
							.m_128459_("master_bz") == 1) {
						if (entity instanceof Player player) {
							SimpleControl.SoundPlay("kamenridergavv:gummy_1", player, false);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.BOXING_GUMMIES_FIST.get());
							_setstack.m_41764_(1);
							// giveItemToPlayer puts the one-item stack into the inventory and
							// drops it near the player when there is no room.
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					} else if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
							.m_128459_("master_bz") == 2) {
						if (entity instanceof Player player) {
							SimpleControl.SoundPlay("kamenridergavv:zaku_1", player, false);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.ZAKUZAKUCHIPSLASHERSWORD.get());
							_setstack.m_41764_(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					} else if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
							.m_128459_("master_bz") == 3) {
						if (entity instanceof Player player) {
							SimpleControl.SoundPlay("kamenridergavv:mallow_1", player, false);
						}
						// Only the server side applies the effect: f_19620_ for 60 ticks at
						// amplifier 0, with both trailing flags false.
						if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 60, 0, (false), (false)));
					} else if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
							.m_128459_("master_bz") == 4) {
						if (entity instanceof Player player) {
							SimpleControl.SoundPlay("kamenridergavv:choco_1", player, false);
						}
						// An even split: Math.random() below 0.5 gives CHOCODON_GUN, anything else
						// CHOCODAN_GUN.
						if (Math.random() < 0.5) {
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(KamenridergavvModItems.CHOCODON_GUN.get());
								_setstack.m_41764_(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						} else {
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(KamenridergavvModItems.CHOCODAN_GUN.get());
								_setstack.m_41764_(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
					} else if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
							.m_128459_("master_bz") == 5) {
						if (entity instanceof Player player) {
							SimpleControl.SoundPlay("kamenridergavv:gurucan_1", player, false);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.VROCAN_GATLING.get());
							_setstack.m_41764_(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					} else if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
							.m_128459_("master_bz") == 6) {
						if (entity instanceof Player player) {
							SimpleControl.SoundPlay("kamenridergavv:doumaru_1", player, false);
						}
						Entity testEnt = entity;
						Level projectileLevel = testEnt.f_19853_;
						if (!projectileLevel.m_5776_()) {
							// The anonymous object only builds the projectile: the entity as
							// owner, damage 5, knockback 1, and two flags set true.
							Projectile _entityToSpawn = new Object() {
								public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
									AbstractArrow entityToSpawn = new DountFinishShootToEntity(KamenridergavvModEntities.DOUNT_FINISH_SHOOT_TO.get(), level);
									entityToSpawn.m_5602_(shooter);
									entityToSpawn.m_36781_(damage);
									entityToSpawn.m_36735_(knockback);
									entityToSpawn.m_20225_(true);
									entityToSpawn.m_36762_(true);
									return entityToSpawn;
								}
							}.getArrow(projectileLevel, entity, (float) 5, 1);
							// The projectile starts 0.1 below eye height and is fired along the
							// look vector at speed 1.2 with inaccuracy 5.
							_entityToSpawn.m_6034_(testEnt.m_20185_(), testEnt.m_20188_() - 0.1, testEnt.m_20189_());
							_entityToSpawn.m_6686_(testEnt.m_20154_().f_82479_, testEnt.m_20154_().f_82480_, testEnt.m_20154_().f_82481_, (float) 1.2, 5);
							projectileLevel.m_7967_(_entityToSpawn);
						}
					} else if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
							.m_128459_("master_bz") == 7) {
						if (entity instanceof Player player) {
							SimpleControl.SoundPlay("kamenridergavv:cake_1", player, false);
						}
						Vec3 _center = new Vec3(x, y, z);
						// Candidates are all entities in a box reaching 12.5 blocks from (x, y, z)
						// along each axis, sorted nearest first; the sort only sets the order of
						// the spawns.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(12.5), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
						// The test keeps targets whose sideways distance from that line is within
						// 1 block: the horizontal distance d times the sine of the angle, doubled,
						// must be at most 2. Example: a mob 5 blocks ahead and 0.6 aside gives 0.6
						// * 2 = 1.2, so it is hit. The sine ignores direction, so a target behind
						// on the same line also passes. A target at the same x and z makes 0/0,
						// gives NaN and fails. The user itself is excluded.
						for (Entity entityiterator : _entfound) {
							// horizontal distance of the target from the line the entity is looking along
							if (Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2) + Math.pow((entityiterator.m_20189_() - entity.m_20189_()), 2))
									* Math.abs(Math.sqrt(1 - Math.pow(
											(((entityiterator.m_20185_() - entity.m_20185_()) * (entity.m_20154_().f_82479_) + (entityiterator.m_20189_() - entity.m_20189_()) * (entity.m_20154_().f_82481_)))
													/ ((Math.sqrt(Math.pow((entity.m_20154_().f_82479_), 2) + Math.pow((entity.m_20154_().f_82481_), 2)))
															* (Math.sqrt(Math.pow((entityiterator.m_20185_() - entity.m_20185_()), 2) + Math.pow((entityiterator.m_20189_() - entity.m_20189_()), 2)))),
											2)))
									* 2 <= 2f && entityiterator != entity)
								if (entityiterator instanceof LivingEntity) {
									// The effect entity is placed at the target's feet, with a
									// random yaw from 0 to 360 and pitch 0.
									if (world instanceof ServerLevel _level) {
										Entity entityToSpawn = new WoodEffectsEntity(KamenridergavvModEntities.WOOD_EFFECTS.get(), _level);
										entityToSpawn.m_7678_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
										// Removal is scheduled before the spawn: after a WaitToRun
										// delay of 159 it calls m_6074_, and after a further delay
										// of 1 it calls m_146870_ when not on the client.
										new WaitToRun(() -> {
											entityToSpawn.m_6074_();
											new WaitToRun(() -> {
												if (!entityToSpawn.f_19853_.m_5776_()) {
													entityToSpawn.m_146870_();
												}
											}, 1);
										}, 159);
										// A Mob gets m_6518_ with the difficulty at its block
										// position and MOB_SUMMONED before it is added to the
										// world.
										if (entityToSpawn instanceof Mob _mobToSpawn)
											_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
										world.m_7967_(entityToSpawn);
									}
								}
						}
					} else if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
							.m_128459_("master_bz") == 8) {
						if (entity instanceof Player player) {
							SimpleControl.SoundPlay("kamenridergavv:gurucan_1", player, false);
						}
						// Five BAKUCAN_BOOM_SHOOT projectiles, each with damage 12 and knockback
						// 1, leave from the same point along the same look vector. Any spread
						// between them comes only from the inaccuracy of 12.
						for (int index0 = 0; index0 < 5; index0++) {
							Entity testEnt = entity;
							Level projectileLevel = testEnt.f_19853_;
							if (!projectileLevel.m_5776_()) {
								Projectile _entityToSpawn = new Object() {
									public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
										AbstractArrow entityToSpawn = new BakucanBoomShootEntity(KamenridergavvModEntities.BAKUCAN_BOOM_SHOOT.get(), level);
										entityToSpawn.m_5602_(shooter);
										entityToSpawn.m_36781_(damage);
										entityToSpawn.m_36735_(knockback);
										entityToSpawn.m_20225_(true);
										return entityToSpawn;
									}
								}.getArrow(projectileLevel, entity, (float) 12, 1);
								_entityToSpawn.m_6034_(testEnt.m_20185_(), testEnt.m_20188_() - 0.1, testEnt.m_20189_());
								_entityToSpawn.m_6686_(testEnt.m_20154_().f_82479_, testEnt.m_20154_().f_82480_, testEnt.m_20154_().f_82481_, (float) 1.2, 12);
								projectileLevel.m_7967_(_entityToSpawn);
							}
						}
					}
					(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
							.m_128347_("master_bz", (0));
				}
			} else if (entity instanceof ServerPlayer player) {
				// The GUI is tied to the entity's block position; the same position is written
				// into a fresh buffer for MasterGuiMenu and passed to openGui.
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openGui((ServerPlayer) entity, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return new TextComponent("MasterGui");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new MasterGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
		// Runs after the gear branches and independently of them; it needs both the CLEAR_JELLY
		// effect and VRAM_DRIVER leggings.
		if (entity instanceof LivingEntity _livEnt58 && _livEnt58.m_21023_(KamenridergavvModMobEffects.CLEAR_JELLY.get())
				&& (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()) {
			// Both bisha loop sounds stop before the "over" sound plays, so the three never
			// overlap.
			if (entity instanceof Player player) {
				SimpleControl.SoundStop("kamenridergavv:cherry_driver_bisha_use", player);
			}
			if (entity instanceof Player player) {
				SimpleControl.SoundStop("kamenridergavv:cherry_driver_bisha_using", player);
			}
			if (entity instanceof Player player) {
				SimpleControl.SoundPlay("kamenridergavv:cherry_driver_bisha_over", player, false);
			}
			// After a WaitToRun delay of 12 * 3 = 36, CLEAR_JELLY and f_19609_ are removed, then
			// clearJelly is set to false and synced. If the entity has no capability, the flag is
			// left unchanged.
			new WaitToRun(() -> {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(KamenridergavvModMobEffects.CLEAR_JELLY.get());
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19609_);
				boolean _setval = (false);
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.clearJelly = _setval;
					capability.syncPlayerVariables(entity);
				});
			}, (12 * 3));
		}
	}
}
