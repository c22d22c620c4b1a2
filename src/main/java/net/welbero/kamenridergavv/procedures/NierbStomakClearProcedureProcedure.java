/*
 * Schedules a single WaitToRun task that, after 20000, calls m_146870_ on the entity unless
 * f_19853_.m_5776_() is true.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.WaitToRun;

import net.minecraft.world.entity.Entity;

public class NierbStomakClearProcedureProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		new WaitToRun(() -> {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		}, (int) 20000);
	}
}
