/*
 * Starts the ice run for a player by marking the worn leggings' tag with ice_bisha_runing and run
 * set to true. It also zeroes ice_bisha_runing_time, the counter whose value IceRunEndProcedure
 * later turns into a tier. Non-players are ignored.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class IceRuningProcedure {
	public static void execute(Entity entity) {
		if (entity instanceof Player) {
			ItemStack _istPlrCld = ((Player) entity).m_6844_(EquipmentSlot.LEGS);
			_istPlrCld.m_41784_().m_128379_("ice_bisha_runing", true);
			_istPlrCld.m_41784_().m_128347_("ice_bisha_runing_time", 0.0);
			_istPlrCld.m_41784_().m_128379_("run", true);
		}
	}
}
