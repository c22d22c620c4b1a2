/*
 * Unloads a driver stack that is not worn in the legs slot. Any item stored in "bz" goes back to a
 * player as a single item with "isDown" set to false, and the stack's "bz" and "yg" are reset.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class VramDriverSetProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Compared by item only; a non-living entity is checked against the empty stack.
		if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_())) {
			if ((ItemStack.m_41712_(itemstack.m_41784_().m_128469_("bz"))).m_41720_() != (ItemStack.f_41583_).m_41720_()) {
				// The stored stack is given back to a player, and "bz" is then cleared.
				if (entity instanceof Player _player) {
					ItemStack _setstack = ItemStack.m_41712_(itemstack.m_41784_().m_128469_("bz"));
					// The count is forced to 1 even when the stored copy kept a larger count, such
					// as a full off-hand stack loaded by the breaker.
					_setstack.m_41764_(1);
					_setstack.m_41784_().m_128379_("isDown", (boolean) false);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				{
					// Cleared for every entity type, so a non-player loses the stored item without
					// getting it back.
					CompoundTag _setstack_bz = new CompoundTag();
					itemstack.m_41784_().m_128365_("bz", (ItemStack.f_41583_).m_41739_(_setstack_bz));
				}
				itemstack.m_41784_().m_128379_("yg", false);
			}
		}
	}
}
