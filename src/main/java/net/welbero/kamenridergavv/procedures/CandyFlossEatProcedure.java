/*
 * When the entity's Glanewt variable is true, drops one item one block above the given position. A
 * random draw picks FUWAMALLOW or MARUMALLOW, and the drop happens only where m_5776_ is false.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class CandyFlossEatProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// An entity without the capability falls back to a new PlayerVariables, so it gets
		// whatever Glanewt value that default holds.
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Glanewt) {
			// Math.random() returns a value in [0, 1), so this branch wins slightly more than half
			// the time; a draw of exactly 0.5 still yields FUWAMALLOW.
			if (Math.random() <= 0.5) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, (y + 1), z, new ItemStack(KamenridergavvModItems.FUWAMALLOW.get()));
						entityToSpawn.m_32010_(5);
						entityToSpawn.m_149678_();
						_level.m_7967_(entityToSpawn);
					}
				}
			} else {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, (y + 1), z, new ItemStack(KamenridergavvModItems.MARUMALLOW.get()));
						entityToSpawn.m_32010_(5);
						entityToSpawn.m_149678_();
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		}
	}
}
