/*
 * Stores the used stack in the bz tag of the LEGS item and takes one matching item from the
 * inventory. With the custom helmet worn this happens at once; otherwise it needs the Valen
 * variable or creative mode, driver leggings and the same item in the main hand, and it first
 * returns any item already stored. It then swings the hand, plays an on sound and schedules a wait
 * sound unless the leggings' yg flag is set.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.items.ItemHandlerHelper;

public class FrappeisUseProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Stays the empty stack unless an item is already stored in the driver.
		ItemStack bz = ItemStack.f_41583_;
		if ((((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VALEN_FRAPPE_CUSTOM_HELMET.get()) {
			(((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41784_().m_128365_("bz", (itemstack).m_41777_().m_41739_(new CompoundTag()));
			// Takes one item of the used item's type from the player.
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> (itemstack).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else {
			if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Valen
					|| new Object() {
						// On the server it reads the ServerPlayer's game mode; on the client it
						// looks up the player's entry by profile id and returns false if none
						// exists.
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer)
								return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
							else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
							return false;
						}
					}.checkGamemode(entity)) {
				// The main-hand check ties the action to the item actually being held.
				if ((((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get()
						&& (((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == itemstack.m_41720_()) {
					// Return any item already stored in the driver before inserting the new one
					if (ItemStack.m_41712_((((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41784_().m_128469_("bz")).m_41720_() != (ItemStack.f_41583_).m_41720_()) {
						bz = ItemStack.m_41712_((((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41784_().m_128469_("bz"));
						// isDown is reset on the rebuilt copy, not on the tag still in the
						// leggings, which is cleared below.
						bz.m_41784_().m_128379_("isDown", false);
						if (entity instanceof Player _player) {
							// Count 1 means one item is returned even if the stored stack held
							// more.
							ItemStack _setstack = (bz).m_41777_();
							_setstack.m_41764_(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						(((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41784_().m_128365_("bz", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					(((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41784_().m_128365_("bz", (itemstack).m_41739_(new CompoundTag()));
					if (entity instanceof Player _player)
						_player.m_150109_().m_36022_(p -> (itemstack).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
					if (entity instanceof Player _player)
						SimpleControl.SoundPlay("kamenridergavv:valen_ice_on", _player, false);
					// The task reads the LEGS slot when it runs, so it sees whatever leggings are
					// worn then, not those at the time of use.
					new WaitToRun(() -> {
						if (!((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128471_("yg")) {
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:valen_ice_wait", _player, true);
						}
					}, 67);
				}
			}
		}
	}
}
