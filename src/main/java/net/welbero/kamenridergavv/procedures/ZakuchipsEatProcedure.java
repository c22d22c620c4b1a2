/*
 * Drops extra chips when chips are eaten while the Glanewt flag is set. It spawns between 1 and 10
 * ZakuZaku chips item entities one block above x, y, z, each with m_32010_(5) and m_149678_()
 * applied. YamiKashiMaxProcedure clears Glanewt, which ends these drops.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.Random;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ZakuchipsEatProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// With no capability, a fresh PlayerVariables is read, so its default Glanewt decides the
		// outcome.
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Glanewt) {
			// The bound is rolled once before the loop, so the drop count is one uniform
			// pick from 1 to 10.
			for (int index0 = 0, count0 = Mth.m_14072_(new Random(), 1, 10); index0 < count0; index0++) {
				// The side check sits inside the loop, so where m_5776_() is true the loop still
				// runs but spawns nothing.
				if (world instanceof Level _level && !_level.m_5776_()) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, (y + 1), z, new ItemStack(KamenridergavvModItems.ZAKU_ZAKU_CHIPS.get()));
					entityToSpawn.m_32010_(5);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
			}
		}
	}
}
