/*
 * Drains 0.4 from the player's GochipodEnergy on each call, clamped at zero, and syncs the change;
 * for example, 1.0 becomes 0.6, and 0.3 becomes 0.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;

public class EnergyLostTimeProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// A missing capability reads as a fresh PlayerVariables, but the write below happens
			// only when the capability is present.
			double _setval = Math.max(0, (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).GochipodEnergy - 0.4);
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.GochipodEnergy = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
