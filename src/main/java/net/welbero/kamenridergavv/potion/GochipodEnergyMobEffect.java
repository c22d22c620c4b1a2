/*
 * Beneficial effect whose m_6742_ passes the entity's f_19853_ and the entity itself to
 * GochipodEnergyEmptyProcedure, skipping super. m_6584_ returns true for every duration and
 * amplifier.
 */
package net.welbero.kamenridergavv.potion;

import net.welbero.kamenridergavv.procedures.GochipodEnergyEmptyProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class GochipodEnergyMobEffect extends MobEffect {
	public GochipodEnergyMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -348876);
	}

	@Override
	public String m_19481_() {
		return "effect.kamenridergavv.gochipod_energy";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		GochipodEnergyEmptyProcedure.execute(entity.f_19853_, entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
