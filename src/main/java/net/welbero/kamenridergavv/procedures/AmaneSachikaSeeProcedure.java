/*
 * Returns false when the entity is null or its player variables flag PurebredGlanewtChange, and
 * true otherwise; a missing capability falls back to a fresh PlayerVariables' flag.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;

public class AmaneSachikaSeeProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewtChange) {
			return false;
		}
		return true;
	}
}
