/*
 * Returns true only for a living entity that currently has the GOCHIPOD_ENERGY mob effect; null or
 * non-living entities give false.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class GochipodEnergyShowInProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt41 && _livEnt41.m_21023_(KamenridergavvModMobEffects.GOCHIPOD_ENERGY.get()));
	}
}
