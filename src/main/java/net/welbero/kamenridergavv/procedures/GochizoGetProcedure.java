/*
 * Rebuilds the item saved in the "gochizo" tag of a player's leggings-slot stack, which
 * GochipodUseProcedure writes when it stores a full pod. The result is a new one-item stack of
 * that item, without the saved count or tag. Non-players get the empty stack.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GochizoGetProcedure {
	public static ItemStack execute(Entity entity) {
		if (entity instanceof Player _player) {
			ItemStack drivers = _player.m_6844_(EquipmentSlot.LEGS);
			return new ItemStack(ItemStack.m_41712_((drivers.m_41784_().m_128469_("gochizo"))).m_41720_());
		}
		return ItemStack.f_41583_;
	}
}
