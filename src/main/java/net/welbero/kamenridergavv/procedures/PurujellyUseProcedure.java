/*
 * Runs the use action for the jelly item and has two paths. If the user already wears the cherry
 * helmet, the item is swapped into the "bz" tag on the leggings and the stack stored there before
 * is handed back. Otherwise, with the driver leggings on, the item in the main hand, and either
 * the PurebredGlanewt flag or creative mode, it starts a henshin. The henshin removes the helmet,
 * starts the animation on the client and on remote clients, and queues WaitToRun tasks. Those
 * tasks store the item, play sounds, spawn the effect entity and finally equip the armour.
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
import net.welbero.kamenridergavv.entity.VramCherryEffectsEntity;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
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

public class PurujellyUseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Starts empty; it only holds a stack when "bz" on the leggings decodes to a real item.
		ItemStack bazin = ItemStack.f_41583_;
		if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_CHERRY_ARMOR_HELMET.get()) {
			// A missing "bz" compound reads as an empty compound, which decodes to an empty stack,
			// so the check below compares against the empty stack's item.
			bazin = ItemStack.m_41712_((entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("bz"));
			// The stack being handed back is reset to not down and to a count of 1, whatever count
			// was saved with it.
			if (bazin.m_41720_() != ItemStack.f_41583_.m_41720_() && entity instanceof Player _player) {
				bazin.m_41784_().m_128379_("isDown", false);
				bazin.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_player, bazin);
			}
			(entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("bz",
					itemstack.m_41777_().m_41739_(new CompoundTag()));
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
		} else if (((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewt || new Object() {
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer)
							return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
						else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
						return false;
					}
				}.checkGamemode(entity))
				&& (entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()
				&& (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			// Any item already in the driver is ejected before the new one is loaded later, so the
			// old item is not lost when "bz" is overwritten.
			if (ItemStack.m_41712_((entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("bz"))
					.m_41720_() != ItemStack.f_41583_.m_41720_()) {
				bazin = ItemStack
						.m_41712_((entity instanceof LivingEntity _livEnt6 ? _livEnt6.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("bz"));
				bazin.m_41784_().m_128379_("isDown", false);
				if (entity instanceof Player _player) {
					// Hands back a one-count copy. Storing the empty stack's data in "bz" next
					// makes later reads decode as empty.
					ItemStack _setstack = bazin.m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				(entity instanceof LivingEntity _livEnt7 ? _livEnt7.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("bz",
						ItemStack.f_41583_.m_41739_(new CompoundTag()));
			}
			// Both effects last 139, the same value used for the effect entity's lifetime below.
			// They are applied only on the server.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 139, 4, (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.CAMERA_OUT.get(), 139, 0, (false), (false)));
			if (entity instanceof Player _player) {
				// Armour index 3 is the head slot. Clearing it runs on both sides, so the first
				// branch cannot trigger again until the helmet is given back at the end.
				_player.m_150109_().f_35975_.set(3, ItemStack.f_41583_);
				_player.m_150109_().m_6596_();
			} else if (entity instanceof LivingEntity _ent)
				_ent.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
							.get(new ResourceLocation("kamenridergavv", "player_animation"));
					if (animation != null) {
						// A new animation only starts when the layer is idle, so a repeated use
						// does not restart one that is already playing.
						if (!animation.isActive()) {
							animation.setAnimation(
									(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "vram_henshin")))));
						}
					}
				}
			}
			// Only the server broadcasts the animation. Memory connections are skipped, so only
			// remote connections get the message carrying this entity's id.
			if (!world.m_5776_() && (entity instanceof Player)) {
				if (world instanceof ServerLevel _level) {
					List<Connection> manager = _level.m_142572_().m_129919_().m_184193_();
					synchronized (manager) {
						Iterator<Connection> iterator = manager.iterator();
						while (iterator.hasNext()) {
							Connection networkManager = iterator.next();
							if (!networkManager.m_129537_() && networkManager.m_129536_()) {
								KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(
										Component.m_130674_("vram_henshin"), entity.m_142049_(), false), networkManager, NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
				}
			}
			SimpleControl.AnimatedTick(entity, true);
			{
				// The leggings stack is captured now, so "bz" is written to this stack even if the
				// slot changes during the delay. The yg and door flags are looked up again when
				// the task runs.
				final ItemStack _setstack = (entity instanceof LivingEntity _livEnt24 ? _livEnt24.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
				// Runs after a delay of 10. It loads the item into the driver, consumes one from
				// the inventory, closes yg and door, and starts the cupon sound.
				new WaitToRun(() -> {
					CompoundTag tag = new CompoundTag();
					itemstack.m_41777_().m_41739_(tag);
					_setstack.m_41784_().m_128365_("bz", tag);
					if (entity instanceof Player _player)
						_player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
					(entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("yg", false);
					(entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("door", false);
					if (entity instanceof Player _player) {
						SimpleControl.SoundPlay("kamenridergavv:vramcupon", _player, false);
					}
				}, 10);
			}
			{
				// Each inner delay counts from when this outer task runs. The armour step
				// therefore comes 55 + 139 = 194 after the call, and the effect at 55 + 100 = 155.
				new WaitToRun(() -> {
					if (entity instanceof Player _player) {
						SimpleControl.SoundStop("kamenridergavv:vramcupon", _player);
					}
					if (entity instanceof Player _player) {
						SimpleControl.SoundPlay("kamenridergavv:vram_purujelly_henshin", _player, false);
					}
					(entity instanceof LivingEntity _livEnt10 ? _livEnt10.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("yg", true);
					(entity instanceof LivingEntity _livEnt10 ? _livEnt10.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("door", true);
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new VramCherryEffectsEntity(KamenridergavvModEntities.VRAM_CHERRY_EFFECTS.get(), _level);
						// Placed at the position passed to execute, facing a random yaw from 0 up
						// to 360.
						entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
							_toTame.m_21828_(_owner);
						// The effect entity rides the user, so it follows them through the
						// animation.
						entityToSpawn.m_20329_(entity);
						{
							// Discarded 139 after spawning, on the server only.
							new WaitToRun(() -> {
								if (!entityToSpawn.f_19853_.m_5776_())
									entityToSpawn.m_146870_();
							}, 139);
						}
						// Spawn setup runs before the entity is added to the world, using the
						// difficulty at its block position.
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					new WaitToRun(() -> {
						if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 39, 0, (false), (false)));
					}, 100);
					// Final step: it restores the three armour pieces at indices 3, 2 and 0 (head,
					// chest, feet). Leggings are left in place because they hold the driver.
					new WaitToRun(() -> {
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(3, new ItemStack(KamenridergavvModItems.VRAM_CHERRY_ARMOR_HELMET.get()));
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _ent)
							_ent.m_8061_(EquipmentSlot.HEAD, new ItemStack(KamenridergavvModItems.VRAM_CHERRY_ARMOR_HELMET.get()));
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(2, new ItemStack(KamenridergavvModItems.VRAM_CHERRY_ARMOR_CHESTPLATE.get()));
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _ent)
							_ent.m_8061_(EquipmentSlot.CHEST, new ItemStack(KamenridergavvModItems.VRAM_CHERRY_ARMOR_CHESTPLATE.get()));
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(0, new ItemStack(KamenridergavvModItems.VRAM_CHERRY_ARMOR_BOOTS.get()));
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _ent)
							_ent.m_8061_(EquipmentSlot.FEET, new ItemStack(KamenridergavvModItems.VRAM_CHERRY_ARMOR_BOOTS.get()));
						{
							// Puts the user back at the position where the use began. A
							// ServerPlayer is also moved through its connection so the client's
							// position matches.
							Entity _ent = entity;
							_ent.m_6021_(x, y, z);
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_(x, y, z, _ent.m_146908_(), _ent.m_146909_());
						}
						SimpleControl.AnimatedTick(entity, false);
						// A breaker is given only when the inventory holds none, so repeated
						// henshins do not stack copies.
						boolean found = false;
						if (entity instanceof Player _player)
							found = _player.m_150109_().m_36063_(new ItemStack((KamenridergavvModItems.VRAM_BREAKER.get())));
						if (!found) {
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack((KamenridergavvModItems.VRAM_BREAKER.get()));
								_setstack.m_41764_(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
					}, 139);
				}, 55);
			}
		}
	}
}
