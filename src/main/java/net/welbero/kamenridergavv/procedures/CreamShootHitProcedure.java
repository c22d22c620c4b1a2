/*
 * Resolves a cream shot hitting an entity. The hit entity takes 5 damage from an
 * EntityDamageSource with the id "player", credited to sourceentity. On a server level, 200
 * CREAM_TO particles burst one block above the point with a spread of 1 on each axis. The
 * immediate source entity is then discarded. A null in any of the three entities stops everything.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class CreamShootHitProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
                               Entity immediatesourceentity, Entity sourceentity) {
        if (entity == null || immediatesourceentity == null || sourceentity == null) return;
        {
            Entity _ent = entity;
            // The damage is credited to sourceentity rather than the immediate source entity.
            _ent.m_6469_(new EntityDamageSource("player", sourceentity), (float) 5);
        }
        if (world instanceof ServerLevel _level)
            _level.m_8767_(KamenridergavvModParticleTypes.CREAM_TO.get(), x,
                    y + 1, z, 200, 1, 1, 1, 0.5);
        // The discard happens only when the source's level has m_5776_ false, so the step is
        // skipped on the other side.
        if (!immediatesourceentity.f_19853_.m_5776_()) {
            immediatesourceentity.m_146870_();
        }
    }
}
