/*
 * Emits particles chosen by the item GochizoGetProcedure reports for the entity. Each of the six
 * matched items maps to one particle type, emitted eight at a time 1.5 above y.
 * POPPIN_GUMMY_GOCHIZO instead gets two bursts queued through DelayTickingSetupProcedure. Only a
 * ServerLevel world emits anything.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class CandyfulleffectsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double time = 0;
		double test = 0;
		time = time + 1;
		// GochizoGetProcedure.execute runs again for each test, so an item matching none of the
		// six costs six calls; the first match wins.
		if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_GOCHIZO.get()) {
			// The nested queue sends the wide burst (spread 1) after a delay of 5 and the tighter
			// one (spread 0.5) 5 after that. Both use the x, y, z captured now, even if the entity
			// has since moved.
			DelayTickingSetupProcedure.queueServerWork(5, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(KamenridergavvModParticleTypes.CACANDY.get(), x, (y + 1.5), z, 8, 1, 1, 1, 0.1);
				DelayTickingSetupProcedure.queueServerWork(5, () -> {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(KamenridergavvModParticleTypes.CACANDY.get(), x, (y + 1.5), z, 8, 0.5, 0.5, 0.5, 0.1);
				});
			});
		} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.ZAKU_ZAKU_CHIPS.get()) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(KamenridergavvModParticleTypes.ZAKU_ZAKU_CHIPS_PARTICLE.get(), x, (y + 1.5), z, 8, 0.02, 0.02, 0.02, 0.1);
		} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.MARUMALLOW.get()) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(KamenridergavvModParticleTypes.FUWAMALLOW_PARTICLES.get(), x, (y + 1.5), z, 8, 0.02, 0.02, 0.02, 0.1);
		} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.CHOCODAN.get()) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(KamenridergavvModParticleTypes.GAVVCHOCODON.get(), x, (y + 1.5), z, 8, 0.02, 0.02, 0.02, 0.1);
		} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.GURUCAN.get()) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(KamenridergavvModParticleTypes.LOLLIPOP_PARTICLES.get(), x, (y + 1.5), z, 8, 0.02, 0.02, 0.02, 0.1);
		} else if ((GochizoGetProcedure.execute(entity)).m_41720_() == KamenridergavvModItems.GOCHIPOD.get()) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(KamenridergavvModParticleTypes.GOCHIZOS.get(), x, (y + 1.5), z, 8, 0.02, 0.02, 0.02, 0.1);
		}
	}
}
