/*
 * Applies the Vram suit's powers while the entity wears exactly the four Vram pieces, and takes
 * the suit apart otherwise. In the full-suit branch it refreshes short status effects and consumes
 * the one-shot "jump" and "riderkick" flags on the passed stack. In the other branch it removes
 * effects and loose suit pieces from a player, clears the Invisibility player variable and the
 * leggings' "door" and "yg" flags, and returns the item held in the driver's "bz" tag. The
 * player-variable capability and the leggings' "bz" tag are state that the driver procedures in
 * this package also read and reset.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.welbero.kamenridergavv.configuration.VramConfigConfiguration;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class VramArmorSystemProcedure {

	/**
	 * Safe to call repeatedly: the 60-tick effects lapse about three seconds after the last
	 * full-suit call, and the teardown steps only remove or reset. itemstack's tag is read with no
	 * null check, so it must be non-null.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Each slot must hold exactly the matching registered item, and the legs slot expects the
		// driver leggings. A non-living entity is checked against the empty stack, so it never
		// passes this test.
		if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_ARMOR_BOOTS.get())
				&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get())
				&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_ARMOR_CHESTPLATE.get())
				&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_ARMOR_HELMET.get())) {
			// Effects are added only on the server side; a client-side call skips all five but
			// still runs the flag handling below.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance((MobEffect) KamenridergavvModMobEffects.STEALTH.get(), 60, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, (int) ((VramConfigConfiguration.RESISTANCE.get() + 1) * VramConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, (int) ((VramConfigConfiguration.SPEED.get() + 1) * VramConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, (int) ((VramConfigConfiguration.JUMP_BOOST.get() + 1) * VramConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, (int) ((VramConfigConfiguration.STRENGTH.get() + 1) * VramConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			// One-shot request: launch the entity, set RiderKick after a delay of 5 through
			// queueServerWork, then clear the flag so the next call does not launch again.
			if (itemstack.m_41784_().m_128471_("jump")) {
				// Replaces the current motion outright, so horizontal speed becomes zero and
				// vertical speed 6.
				entity.m_20256_(new Vec3(0, 6, 0));
				DelayTickingSetupProcedure.queueServerWork(5, () -> {
					boolean _setval = (boolean) true;
					// Entities lacking the player-variables capability are skipped by ifPresent.
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RiderKick = _setval;
						capability.syncPlayerVariables(entity);
					});
				});
				itemstack.m_41784_().m_128379_("jump", false);
			}
			// Dives along the horizontal facing: the look vector's x and z doubled, y fixed at −2.
			// Facing straight along +x gives (2, −2, 0); looking straight down gives x and z near
			// 0, so the dive is almost vertical.
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_ * 2), -2, (entity.m_20154_().f_82481_ * 2)));
				itemstack.m_41784_().m_128379_("riderkick", false);
			}
		} else {
			// Armor set incomplete: drop the effects and take back the suit pieces
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_((MobEffect) KamenridergavvModMobEffects.STEALTH.get());
			// Each piece is matched by item type only and at most one is removed per call. The
			// driver leggings are not removed here; they are only unloaded further down.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((KamenridergavvModItems.VRAM_ARMOR_HELMET.get()));
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((KamenridergavvModItems.VRAM_ARMOR_CHESTPLATE.get()));
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((KamenridergavvModItems.VRAM_ARMOR_BOOTS.get()));
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((KamenridergavvModItems.VRAM_BREAKER.get()));
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			{
				// Reset and synced on every teardown call, even when the value is already false.
				boolean _setval = (boolean) false;
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Invisibility = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("door", false);
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("yg", false);
			// Returning the loaded item needs a driver leggings stack somewhere in the player's
			// inventory.
			if (entity instanceof Player _player && _player.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()))) {
				// The worn legs stack; it is used only when it is the driver leggings.
				ItemStack _setstack = ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_));
				// Worn leggings are unloaded directly; otherwise every driver leggings stack
				// reachable through the item-handler capability is unloaded.
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()) {
					// The returned stack is a new single item of the stored type; the stored count
					// and tag are not carried over.
					ItemHandlerHelper.giveItemToPlayer(_player,
							new ItemStack(
									ItemStack.m_41712_(((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128469_("bz"))).m_41720_()));
					{
						CompoundTag _setstack_bz = new CompoundTag();
						// Writes an empty stack's saved form into "bz", so the next read decodes
						// to an empty item and the same item is not returned twice.
						_setstack.m_41784_().m_128365_("bz", (ItemStack.f_41583_).m_41739_(_setstack_bz));
					}
				} else {
					// The AtomicReference carries the capability out of the lambda; it stays null
					// when the entity has no item handler, and the loop is skipped.
					AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
					entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						_iitemhandlerref.set(capability);
					});
					if (_iitemhandlerref.get() != null)
						for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
							ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx);
							if (itemstackiterator.m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()) {
								ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(
										ItemStack.m_41712_(itemstackiterator.m_41784_().m_128469_("bz"))
												.m_41720_()));
								{
									CompoundTag _setstack_bz = new CompoundTag();
									itemstackiterator.m_41784_().m_128365_("bz", (ItemStack.f_41583_).m_41739_(_setstack_bz));
								}
							}
						}
				}
			}
		}
	}
}
