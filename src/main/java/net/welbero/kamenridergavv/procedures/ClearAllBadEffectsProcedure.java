/*
 * Removes every effect in the HARMFUL category from a living entity and leaves its other effects
 * in place. Entities that are not living are ignored.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ClearAllBadEffectsProcedure {
    public static void execute(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            Collection<MobEffectInstance> activePotionEffects = livingEntity.m_21220_();
            // The effects to remove are gathered into this list first, so m_21195_ never changes
            // the active effects while they are still being looped over.
            List<MobEffect> effectsToRemove = new ArrayList<>();
            for (MobEffectInstance effectInstance : activePotionEffects) {
                // The test is on the category of each effect's type: beneficial and neutral
                // effects never enter the list.
                if (effectInstance.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
                    effectsToRemove.add(effectInstance.m_19544_());
                }
            }
            // An entity with no harmful effects makes no removal calls at all.
            if (!effectsToRemove.isEmpty()) {
                for (MobEffect effect : effectsToRemove) {
                    livingEntity.m_21195_(effect);
                }
            }
        }
    }
}
