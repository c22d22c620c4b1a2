/*
 * Applies a full-armor set bonus while all four matching pieces are worn, and tears the set down
 * when any piece is missing. With the set on, it refreshes short effects, then consumes one-shot
 * "jump" and "riderkick" flags from the passed stack's tag to launch the entity, with a delayed
 * RiderKick flag written to the synced player-variables capability. Without it, the granted
 * effects and the Invisibility flag are cleared, the set's other pieces and the breaker are taken
 * out of the player's inventory, and a carried driver gives back the item stored in its "bz" tag.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.welbero.kamenridergavv.configuration.VramCherryConfigConfiguration;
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

public class VramJellyCustomSystemProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// All four slot checks must pass; a non-living entity reads the empty stack in every slot,
		// so it always falls through to the teardown branch.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.VRAM_CHERRY_ARMOR_BOOTS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.VRAM_CHERRY_ARMOR_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.VRAM_CHERRY_ARMOR_HELMET.get()) {
			// Effects are granted only on the server side and last 60 ticks, so they lapse soon
			// unless this runs again with the set still worn.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(
						new MobEffectInstance((MobEffect) KamenridergavvModMobEffects.STEALTH.get(), 60, 0, false, false));
			// Amplifier is (config level + 1) times the shared ALL_VALUE multiplier, minus 1,
			// truncated to int; e.g. RESISTANCE 1 and ALL_VALUE 2 give (1+1)*2-1 = 3, i.e. level
			// IV. SPEED, JUMP_BOOST and STRENGTH below use the same formula.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60,
						(int) ((VramCherryConfigConfiguration.RESISTANCE.get() + 1) * VramCherryConfigConfiguration.ALL_VALUE.get() - 1),
						false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60,
						(int) ((VramCherryConfigConfiguration.SPEED.get() + 1) * VramCherryConfigConfiguration.ALL_VALUE.get() - 1),
						false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60,
						(int) ((VramCherryConfigConfiguration.JUMP_BOOST.get() + 1) * VramCherryConfigConfiguration.ALL_VALUE.get() - 1),
						false, false));
			// This effect runs 240 ticks, longer than the rest, and is one of the two the teardown
			// branch removes explicitly; the others are left to expire.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60,
						(int) ((VramCherryConfigConfiguration.STRENGTH.get() + 1) * VramCherryConfigConfiguration.ALL_VALUE.get() - 1),
						false, false));
			// The jump flag sets a straight-up velocity of 6 and, 5 ticks later, sets RiderKick in
			// the capability and syncs it; clearing the flag afterwards makes each setting of it
			// fire once.
			if (itemstack.m_41784_().m_128471_("jump")) {
				entity.m_20256_(new Vec3(0, 6, 0));
				DelayTickingSetupProcedure.queueServerWork(5, () -> {
					{
						boolean _setval = true;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									((KamenridergavvModVariables.PlayerVariables) capability).RiderKick = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				});
				itemstack.m_41784_().m_128379_("jump", false);
			}
			// The riderkick flag dives the entity along its look direction with the horizontal
			// components doubled and a fixed vertical velocity of -2; e.g. looking due +X gives
			// (2, -2, 0).
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				entity.m_20256_(
						new Vec3(entity.m_20154_().f_82479_ * 2, -2, entity.m_20154_().f_82481_ * 2));
				itemstack.m_41784_().m_128379_("riderkick", false);
			}
		} else {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_((MobEffect) KamenridergavvModMobEffects.STEALTH.get());
			// Removes at most one helmet from the player's inventory, matching by item type only;
			// the same is done below for chestplate, boots and breaker, while the driver leggings
			// are kept.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.VRAM_CHERRY_ARMOR_HELMET.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1,
						_player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.VRAM_CHERRY_ARMOR_CHESTPLATE.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1,
						_player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.VRAM_CHERRY_ARMOR_BOOTS.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1,
						_player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.VRAM_BREAKER.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1,
						_player.f_36095_.m_39730_());
			}
			{
				// Invisibility is forced off and pushed out through syncPlayerVariables so the
				// change is shared.
				boolean _setval = false;
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							((KamenridergavvModVariables.PlayerVariables) capability).Invisibility = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			// Whatever sits in the leggings slot is used, not only the driver, so any non-empty
			// leggings get their "yg" and "door" flags cleared.
			ItemStack _legs = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
			if (!_legs.m_41619_()) {
				_legs.m_41784_().m_128379_("yg", false);
				_legs.m_41784_().m_128379_("door", false);
			}
			// Only runs when the player's inventory holds a driver.
			if (entity instanceof Player _player
					&& _player.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()))) {
				ItemStack itemStack = _player.m_6844_(EquipmentSlot.LEGS);
				// give back the item stored in the driver under "bz", then reset the stored entry
				if (itemStack.m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()) {
					// Only the item type survives: the returned stack is a fresh single item, so
					// any count or tag saved under "bz" is not carried over.
					ItemHandlerHelper.giveItemToPlayer(_player,
							new ItemStack(ItemStack.m_41712_(itemStack.m_41784_().m_128469_("bz")).m_41720_()));
					{
						CompoundTag _compoundTag = new CompoundTag();
						// Overwrites "bz" with the saved form of an empty stack, so a later
						// teardown does not hand the same item back again.
						itemStack.m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(_compoundTag));
					}
				} else {
					// Driver not in the leggings slot: every slot of the entity's item-handler
					// capability is scanned, and each driver found returns and clears its own
					// stored item, so two drivers give back two items.
					AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
					entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
							.ifPresent(capability -> _iitemhandlerref.set(capability));
					if (_iitemhandlerref.get() != null) {
						for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
							ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx);
							if (itemstackiterator.m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()) {
								ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(
										ItemStack.m_41712_(itemstackiterator.m_41784_().m_128469_("bz")).m_41720_()));
								{
									CompoundTag _compoundTag = new CompoundTag();
									itemstackiterator.m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(_compoundTag));
								}
							}
						}
					}
				}
			}
		}
	}
}
