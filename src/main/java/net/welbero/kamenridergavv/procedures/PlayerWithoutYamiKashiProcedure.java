/*
 * Returns true when GochizoGetProcedure gives a stack whose item equals the empty stack's item,
 * and false for a null entity.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class PlayerWithoutYamiKashiProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (GochizoGetProcedure.execute(entity).m_41720_() == ItemStack.f_41583_.m_41720_()) {
			return true;
		}
		return false;
	}
}
