/*
 * When the entity's Glanewt player variable is set, drops one reward item one block above the
 * given point: usually DOPPUDDING, otherwise PURUJELLY.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PuddingEatProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) {
			return;
		}
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new KamenridergavvModVariables.PlayerVariables())).Glanewt) {
			// Math.random() returns a value in [0, 1), so values below 0.8 give DOPPUDDING about
			// 80% of the time and the remaining values give PURUJELLY about 20% of the time.
			if (Math.random() < 0.8) {
				if (world instanceof Level _level) {
					// In either branch the item is spawned only when the level is not client side.
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y + 1), (z), new ItemStack(KamenridergavvModItems.DOPPUDDING.get()));
						entityToSpawn.m_32010_(5);
						entityToSpawn.m_149678_();
						_level.m_7967_(entityToSpawn);
					}
				}
			} else {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y + 1), (z), new ItemStack(KamenridergavvModItems.PURUJELLY.get()));
						entityToSpawn.m_32010_(5);
						entityToSpawn.m_149678_();
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		}
	}
}
