/*
 * Sets the player's GavvEyes variable to 0 and syncs it; does nothing when the entity is null or
 * lacks the player-variables capability.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;

public class EyesToHenxinProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double _setval = 0;
		entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.GavvEyes = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
