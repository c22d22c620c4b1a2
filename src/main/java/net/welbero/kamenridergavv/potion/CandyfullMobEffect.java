package net.welbero.kamenridergavv.potion;

import net.welbero.kamenridergavv.procedures.CandyfulleffectsProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Given while a gochizo waits in the belt. Each tick it runs CandyfulleffectsProcedure, which
 * sends the particle burst of the stored gochizo around the entity.
 */
public class CandyfullMobEffect extends MobEffect {
	public CandyfullMobEffect() {
		super(MobEffectCategory.NEUTRAL, -26113);
	}

	@Override
	public String m_19481_() {
		return "effect.kamenridergavv.candyfull";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		CandyfulleffectsProcedure.execute(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
