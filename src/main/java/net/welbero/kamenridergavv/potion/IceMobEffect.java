/*
 * Neutral effect with no per-call work of its own. Its m_6386_ runs the superclass handling first
 * and then IceClearProcedure on the entity.
 */
package net.welbero.kamenridergavv.potion;

import net.welbero.kamenridergavv.procedures.IceClearProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class IceMobEffect extends MobEffect {
	public IceMobEffect() {
		super(MobEffectCategory.NEUTRAL, -6684673);
	}

	@Override
	public String m_19481_() {
		return "effect.kamenridergavv.ice";
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		// The procedure runs only after the superclass m_6386_ has finished with the entity.
		IceClearProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
