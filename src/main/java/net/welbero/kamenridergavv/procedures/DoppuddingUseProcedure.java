/*
 * Runs the Vram transformation when an entity uses this item, or swaps the item stored in the
 * driver if the entity already wears the Vram helmet. The driver leggings keep the stored item in
 * their "bz" tag. The transform path returns any stored item, starts the henshin animation, and
 * pins the user to the use position. WaitToRun callbacks then store and consume the item, strip
 * the helmet, add an effects entity and invisibility, and finally equip the armor. Those callbacks
 * capture the entity, the used stack and the leggings stack, and change their tags and the player
 * capability later.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Iterator;
import java.util.List;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.entity.DoppudEffectsEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkDirection;

public class DoppuddingUseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Starts empty and is replaced only when the driver holds an item.
		ItemStack bz = ItemStack.f_41583_;
		// Not wearing the Vram helmet means not yet transformed. A non-living entity has an empty
		// head slot, so it always takes this branch.
		if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_ARMOR_HELMET.get())) {
			// Transforming needs the PurebredGlanewt flag or creative mode, plus the driver
			// leggings, plus a main-hand item of the same type as the used stack.
			if ((((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewt || (new Object() {
				// On the server this reads the player's game mode directly. On the client it looks
				// up the player's info in the connection, and missing info counts as not creative.
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					return false;
				}
			}.checkGamemode(entity))) && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()))) {
				// Return the item previously stored in the driver, then clear the slot
				if (ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("bz")).m_41720_() != ItemStack.f_41583_.m_41720_()) {
					// ItemStack.of rebuilds the stored stack from the saved tag, so bz is a fresh
					// stack and not the one in the driver.
					bz = ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("bz"));
					// Clears isDown on the returned item so it comes back in its normal state.
					bz.m_41784_().m_128379_("isDown", false);
					{
						if (entity instanceof Player _player) {
							// Hands out a single copy, whatever count was saved.
							ItemStack _setstack = bz.m_41777_();
							_setstack.m_41764_(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					}
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(new CompoundTag()));
				}
				// Client side only: starts the henshin keyframe animation on the mod's layer, but
				// only if that layer exists and is idle, so a running animation is not cut off.
				if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
							.get(new ResourceLocation("kamenridergavv", "player_animation"));
					if (animation != null && !animation.isActive()) {
						animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "vram_henshin"))));
					}
				}
				// Server side: sends the animation message with the user's entity id to each
				// connection that passes both connection-state checks, so other clients play it
				// too.
				if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srvLvl_) {
					List<Connection> connections = srvLvl_.m_142572_().m_129919_().m_184193_();
					Connection connection = null;
					synchronized (connections) {
						Iterator<Connection> iterator = connections.iterator();
						while (iterator.hasNext()) {
							connection = iterator.next();
							if (connection.m_129537_() || !connection.m_129536_()) {
								continue;
							}
							KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("vram_henshin"), (int) entity.m_142049_(), false), connection,
									NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
				// Captured now, so the delayed store writes into the leggings stack worn at use
				// time.
				ItemStack stack = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
				{
					Entity _ent = entity;
					// Snaps the user to the use coordinates. A server player also gets a
					// connection teleport with its current rotation, so the client position
					// matches.
					_ent.m_6021_(x, y, z);
					if (_ent instanceof ServerPlayer _serverPlayer) {
						_serverPlayer.f_8906_.m_9774_(x, y, z, _ent.m_146908_(), _ent.m_146909_());
					}
				}
				{
					boolean _setval = true;
					// Henxing is set at once and synced before any delayed step runs.
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Henxing = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// After a delay of 10, saves a copy of the used stack into the driver's "bz" tag
				// and removes one matching item. It then sets door and yg false and plays the
				// cup-on sound.
				new WaitToRun(() -> {
					CompoundTag tag = new CompoundTag();
					itemstack.m_41777_().m_41739_(tag);
					stack.m_41784_().m_128365_("bz", tag);
					{
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = itemstack;
							// Matches by item type only, so one item of that type is removed from
							// anywhere in the inventory, up to a count of 1.
							_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
						}
					}
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("door", false);
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("yg", false);
					{
						Entity _ent = entity;
						if (_ent instanceof Player _p)
							SimpleControl.SoundPlay("kamenridergavv:vramcupon", _p, false);
					}
				}, 10);
				// After a delay of 45, switches from the cup-on sound to the henshin sound and
				// reopens door and yg.
				new WaitToRun(() -> {
					{
						Entity _ent = entity;
						if (_ent instanceof Player _p)
							SimpleControl.SoundStop("kamenridergavv:vramcupon", _p);
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _p)
							SimpleControl.SoundPlay("kamenridergavv:vram_henshin", _p, false);
					}
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("yg", true);
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("door", true);
					// CAMERA_OUT lasts 124 ticks, matching the 124 delays below. The two false
					// flags make it non-ambient and hide its particles. It is applied on the
					// server only.
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance((MobEffect) KamenridergavvModMobEffects.CAMERA_OUT.get(), 124, (int) 0, (false), (false)));
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							// Armor index 3 is the head slot. The helmet is removed during the
							// sequence.
							_player.m_150109_().f_35975_.set(3, ItemStack.f_41583_);
							_player.m_150109_().m_6596_();
						} else if (_ent instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
						}
					}
					// Counted from inside the 45 callback, so invisibility turns on 36 later.
					new WaitToRun(() -> {
						{
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Invisibility = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}, 36);
					// Server only. Spawns the effects entity at the use position with a random
					// yaw, tames it to a player user, and makes it ride the user. It is discarded
					// 124 later.
					if (world instanceof ServerLevel _serverLevelForEntitySpawn) {
						Entity _entityForSpawning = new DoppudEffectsEntity((EntityType<DoppudEffectsEntity>) KamenridergavvModEntities.DOPPUD_EFFECTS.get(), _serverLevelForEntitySpawn);
						_entityForSpawning.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (_entityForSpawning instanceof TamableAnimal _toTame && entity instanceof Player _owner)
							_toTame.m_21828_(_owner);
						_entityForSpawning.m_20329_(entity);
						new WaitToRun(() -> {
							if (!_entityForSpawning.f_19853_.m_5776_())
								_entityForSpawning.m_146870_();
						}, 124);
						if (_entityForSpawning instanceof Mob _mobForSpawning)
							_mobForSpawning.m_6518_(_serverLevelForEntitySpawn, world.m_6436_(_entityForSpawning.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(_entityForSpawning);
					}
					// The final step, 124 after the 45 callback. It clears invisibility, sets
					// Henxing again, and equips helmet (3), chestplate (2) and boots (0). Armor
					// index 1 is left alone, so the driver leggings stay on.
					new WaitToRun(() -> {
						{
							boolean _setval = false;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Invisibility = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Henxing = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player _player) {
								_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.VRAM_ARMOR_HELMET.get()));
								_player.m_150109_().m_6596_();
							} else if (_ent instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.VRAM_ARMOR_HELMET.get()));
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.VRAM_ARMOR_CHESTPLATE.get()));
								_player.m_150109_().m_6596_();
							} else if (_ent instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.VRAM_ARMOR_CHESTPLATE.get()));
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.VRAM_ARMOR_BOOTS.get()));
								_player.m_150109_().m_6596_();
							} else if (_ent instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.VRAM_ARMOR_BOOTS.get()));
							}
						}
						// A Vram Breaker is given only to a player who does not already carry one.
						// Non-player entities never get one.
						if (!(entity instanceof Player _playerHasItem && _playerHasItem.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.VRAM_BREAKER.get())))) {
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = new ItemStack(KamenridergavvModItems.VRAM_BREAKER.get());
									_setstack.m_41764_(1);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
						}
					}, 124);
				}, 45);
			}
		} else {
			// Already transformed: store the used item in the driver and consume it
			bz = ItemStack.m_41712_((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("bz"));
			// The previous item goes back only to a player and only when the slot is not empty. It
			// is returned with isDown cleared and a count of 1.
			if (bz.m_41720_() != ItemStack.f_41583_.m_41720_() && entity instanceof Player _retPlayer) {
				bz.m_41784_().m_128379_("isDown", false);
				ItemStack _retstack = bz.m_41777_();
				_retstack.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_retPlayer, _retstack);
			}
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("bz", itemstack.m_41777_().m_41739_(new CompoundTag()));
			// Consumes one item of the used type after storing a copy in the driver.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
		}
	}
}
