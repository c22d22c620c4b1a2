/*
 * Returns HUD text: the chest stack's "boom" value out of 100 when RiderKickCooling is zero or
 * below, otherwise a light-purple cooling-down message.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class BakucanNumProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).RiderKickCooling <= 0) {
			// The value is a double, so 40 shows as "40.0/100". A missing tag reads as 0.0, and a
			// non-living entity reads from the empty stack.
			return (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("boom") + "/100";
		}
		return "§d炮口冷却中~";
	}
}
