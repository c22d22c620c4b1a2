/*
 * Queues work with a delay of 2000 that calls m_146870_ on the entity if the level's m_5776_ is
 * false; a null entity does nothing.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.entity.Entity;

public class NierbStomakClearProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;

		    DelayTickingSetupProcedure.queueServerWork(2000, () -> {
				if (!entity.f_19853_.m_5776_()){
					entity.m_146870_();
					
				}
			});
	}
}
