/*
 * Returns the BitterGavvEvent flag from the world's MapVariables, the same flag that
 * BitterGavvSpawnOrderProcedure sets by command.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.level.LevelAccessor;

public class BitterGavvSpawnProcedure {
	public static boolean execute(LevelAccessor world) {
		return (KamenridergavvModVariables.MapVariables.get(world).BitterGavvEvent);
	}
}
