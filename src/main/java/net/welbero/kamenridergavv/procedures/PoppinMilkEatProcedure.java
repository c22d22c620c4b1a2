/*
 * Spawns one GOCHIZOPUN item one block above the given point when the entity's Glanewt player
 * variable is set; otherwise it does nothing.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PoppinMilkEatProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) {
			return;
		}
		// An entity without the capability is checked against a new PlayerVariables object
		// instead, so the default value of Glanewt decides the outcome.
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new KamenridergavvModVariables.PlayerVariables())).Glanewt) {
			if (world instanceof Level _level) {
				// The spawn is skipped on the client side, so only the server adds the item.
				if (!_level.m_5776_()) {
					ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y + 1), (z), new ItemStack(KamenridergavvModItems.GOCHIZOPUN.get()));
					entityToSpawn.m_32010_(5);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
			}
		}
	}
}
