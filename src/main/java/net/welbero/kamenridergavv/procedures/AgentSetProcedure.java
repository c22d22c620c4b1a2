/*
 * Gives a living entity a 60-tick effect at once, then, after a delay of 40 queued through
 * DelayTickingSetupProcedure, a 50% chance of a second 20-tick effect at amplifier 1.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AgentSetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 0, false, false));
		// The coin flip happens when the queued task runs, not now, and the side check is repeated
		// inside it.
		DelayTickingSetupProcedure.queueServerWork(40, () -> {
			if (Math.random() < 0.5) {
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20, 1, false, false));
			}
		});
	}
}
