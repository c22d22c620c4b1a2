/*
 * Turns off gravity for the immediate source entity so it no longer falls, then discards it on the
 * server after a WaitToRun delay of 38.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.WaitToRun;

import net.minecraft.world.entity.Entity;

public class BakeHenshinShootClearProcedure {
	public static void execute(Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.m_20242_(true);
		new WaitToRun(() -> {
			if (!immediatesourceentity.f_19853_.m_5776_())
				immediatesourceentity.m_146870_();
		}, 38);
	}
}
