/*
 * Handles the immediate source entity of a cream shot on each call. It sets m_20242_(true) on that
 * entity and, on a server level, emits three CREAM_TO particles at the given point with near-zero
 * spread. It discards the entity once any of its state checks reports true.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class CreamShootEffectsProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
        if (immediatesourceentity == null) return;
        immediatesourceentity.m_20242_(true);
        if (world instanceof ServerLevel _level)
            _level.m_8767_(KamenridergavvModParticleTypes.CREAM_TO.get(), x,
                    y, z, 3, 0.01, 0.01, 0.01, 0);
        // m_146870_ is called only when one of m_20096_, m_20069_ or m_20077_ is true and the
        // entity's level has m_5776_ false, so other calls just emit particles.
        if ((immediatesourceentity.m_20096_() || immediatesourceentity.m_20069_()
                || immediatesourceentity.m_20077_()) && !immediatesourceentity.f_19853_.m_5776_()) {
            immediatesourceentity.m_146870_();
        }
    }
}
