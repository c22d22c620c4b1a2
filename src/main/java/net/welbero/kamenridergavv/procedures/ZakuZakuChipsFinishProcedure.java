/*
 * Sets up a delayed finishing hit on each entity that m_6249_ returns for the caller's m_142469_()
 * box. Each entity for which gavv$DelayAttackMark() is false gets a stored runnable, and 20 ticks
 * later its delay-attack flag is set through queueServerWork. When the runnable runs is left to
 * the LEInterface side. When it does run, it deals damage credited to the caller and then shows
 * particles.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.Iterator;
import java.util.List;

import net.welbero.kamenridergavv.interfaces.LEInterface;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;

public class ZakuZakuChipsFinishProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			List<Entity> _entfound = entity.f_19853_.m_6249_(entity, entity.m_142469_(), EntitySelector.m_20421_(entity));
			Iterator _iterator = _entfound.iterator();
			while (_iterator.hasNext()) {
				Entity entityiterator = (Entity) _iterator.next();
				// Every entity found is cast to LEInterface, so each one must implement it or a
				// ClassCastException is thrown.
				if (!((LEInterface) entityiterator).gavv$DelayAttackMark()) {
					// Queue a delayed hit that is armed 20 ticks later
					((LEInterface) entityiterator).gavv$setDelayAttackRunnable(() -> {
						// A living target takes 23.6% of m_21223_() plus 60, so a value of 100
						// gives 83.6. Any other entity takes a flat 60.
						if (entityiterator instanceof LivingEntity _error)
							_error.m_6469_(new EntityDamageSource("player", entity), (float) ((_error.m_21223_() * 0.236) + 60));
						else
							entityiterator.m_6469_(new EntityDamageSource("player", entity), 60);
						// The particles come 5 ticks after the hit, at the target's position one
						// block up.
						DelayTickingSetupProcedure.queueServerWork(5, () -> {
							if (entity.f_19853_ instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123813_, (entityiterator.m_20185_()), (entityiterator.m_20186_() + 1), (entityiterator.m_20189_()), 5, 0.5, 0.5, 0.5, 1);
						});
					});
					DelayTickingSetupProcedure.queueServerWork(20, () -> {
						((LEInterface) entityiterator).gavv$setDelayAttack(true);
					});
				}
			}
		}
	}
}
