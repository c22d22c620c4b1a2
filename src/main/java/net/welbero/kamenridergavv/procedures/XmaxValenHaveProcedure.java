/*
 * Removes one item of the given stack's item type from a player's inventory and crafting grid,
 * unless the player wears the valen bushel form helmet.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class XmaxValenHaveProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_HELMET.get())) {
			return;
		}
		if (entity instanceof Player player) {
			ItemStack _setstack = itemstack;
			// Matches on item type only, ignoring count and tags. A limit of 1 removes at most one
			// item, and nothing is removed if none is held.
			player.m_150109_().m_36022_(stackToCheck -> _setstack.m_41720_() == stackToCheck.m_41720_(), 1, player.f_36095_.m_39730_());
		}
	}
}
