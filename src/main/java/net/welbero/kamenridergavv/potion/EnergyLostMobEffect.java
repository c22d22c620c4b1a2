/*
 * Neutral effect whose m_6742_ only forwards the entity to EnergyLostTimeProcedure, without
 * calling super. m_6584_ returns true for every duration and amplifier.
 */
package net.welbero.kamenridergavv.potion;

import net.welbero.kamenridergavv.procedures.EnergyLostTimeProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class EnergyLostMobEffect extends MobEffect {
	public EnergyLostMobEffect() {
		super(MobEffectCategory.NEUTRAL, -764605);
	}

	@Override
	public String m_19481_() {
		return "effect.kamenridergavv.energy_lost";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		EnergyLostTimeProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
