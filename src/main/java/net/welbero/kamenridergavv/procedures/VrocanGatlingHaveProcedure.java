/*
 * Takes a carried item away after a grace period when its matching chestplate isn't worn. If the
 * chestplate is missing, a task is queued for 400 ticks later that re-checks the slot and only
 * then removes one matching item, so putting the chestplate on within the delay keeps it. Each
 * failing call queues its own task.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class VrocanGatlingHaveProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
				.m_41720_() != KamenridergavvModItems.GURUCAN_FORM_ARMOR_CHESTPLATE.get()) {
			DelayTickingSetupProcedure.queueServerWork(400, () -> {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41720_() != KamenridergavvModItems.GURUCAN_FORM_ARMOR_CHESTPLATE.get()) {
					if (entity instanceof Player _player) {
						// Matches by item type and removes at most one, so it may take any stack
						// of that item, not necessarily this one.
						ItemStack _setstack = itemstack;
						_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1,
								_player.f_36095_.m_39730_());
					}
				}
			});
		}
	}
}
