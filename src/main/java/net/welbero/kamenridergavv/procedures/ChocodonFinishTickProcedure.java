/*
 * Moves entity to en's position and holds en there briefly, or calls m_146870_ on entity
 * server-side when en is null.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class ChocodonFinishTickProcedure {

	public static void execute(Entity entity, Entity en) {
		if (entity == null) return;
		if (en != null) {
			{
				Entity _ent = entity;
				_ent.m_6021_(en.m_20185_(), en.m_20186_(), en.m_20189_());
				// A ServerPlayer is also moved through f_8906_ to the same coordinates, passing
				// its own m_146908_ and m_146909_ so those values are kept.
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(en.m_20185_(), en.m_20186_(), en.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
			}
			if (en instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
				// A short effect (duration 5, amplifier 9), after which en's motion is set to
				// zero.
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 9, false, false));
			}
			en.m_20256_(new Vec3(0, 0, 0));
		} else {
			if (!entity.f_19853_.m_5776_()) {
				entity.m_146870_();
			}
		}
	}
}
