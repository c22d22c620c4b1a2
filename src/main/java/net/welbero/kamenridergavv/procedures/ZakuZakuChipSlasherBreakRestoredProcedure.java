/*
 * Clears a "break" mark from both stacks an entity holds. For each of m_21205_() and m_21206_(),
 * the "break" value is set back to 0, but only when it reads exactly 1. A non-living entity checks
 * the empty stack instead. This undoes the mark that ZakuZakuChipSlasherWasDestroyedProcedure
 * sets.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ZakuZakuChipSlasherBreakRestoredProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("break")) == 1) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("break", 0);
		}
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("break")) == 1) {
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("break", 0);
		}
	}
}
