/*
 * Takes a LevelAccessor and does nothing, since execute's body is empty.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.level.LevelAccessor;

public class GetWorldProcedure {
	public static void execute(LevelAccessor world) {
	}
}
