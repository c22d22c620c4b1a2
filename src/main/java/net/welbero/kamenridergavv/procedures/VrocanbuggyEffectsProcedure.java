/*
 * Runs a buggy's collision and upkeep each time it is called. While a Vrocanbuggy2Entity has a
 * rider and the config switch is on, it hurts and launches whatever it touches. It also gives
 * itself a hidden effect and removes itself when no player is near.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.List;

import net.welbero.kamenridergavv.configuration.VrocanbuggyImpingementConfiguration;
import net.welbero.kamenridergavv.entity.Vrocanbuggy2Entity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class VrocanbuggyEffectsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Candidates are entities overlapping the buggy's own bounding box, filtered by the
		// selector built from the buggy, with the buggy passed as the excluded entity.
		List<Entity> entitiesInRange = entity.f_19853_.m_6249_(entity, entity.m_142469_(), EntitySelector.m_20421_(entity));
		for (Entity e : entitiesInRange) {
			// The rider is skipped, so the driver is never hit by its own vehicle.
			if (e != entity.m_146895_()) {
				if (entity instanceof Vrocanbuggy2Entity && entity.m_146895_() != null) {
					if ((((Boolean) VrocanbuggyImpingementConfiguration.SWITCH.get()).booleanValue())) {
						// Damage is HARM times the horizontal relative speed, with y ignored.
						// Example: buggy moving (0.6, 0, 0) and target (0, 0, 0.8) give sqrt(0.36
						// + 0.64) = 1.0, so a HARM of 2.0 deals 2 damage. Two entities moving
						// alike take close to zero. The source names the rider as the attacker.
						e.m_6469_(new EntityDamageSource("cramming.player", entity.m_146895_()).m_19381_(),
								(float) ((Double) VrocanbuggyImpingementConfiguration.HARM.get()
										* Math.sqrt((entity.m_20184_().m_7094_() - e.m_20184_().m_7094_())
												* (entity.m_20184_().m_7094_() - e.m_20184_().m_7094_())
												+ (entity.m_20184_().m_7096_() - e.m_20184_().m_7096_())
														* (entity.m_20184_().m_7096_() - e.m_20184_().m_7096_()))));
						// Replaces the target's velocity with the buggy's look direction scaled by
						// INTENSITY, so the push follows where the buggy faces, not how it moves.
						e.m_20256_(new Vec3(
								(entity.m_20154_().f_82479_ * ((Double) VrocanbuggyImpingementConfiguration.INTENSITY.get().doubleValue())),
								(entity.m_20154_().f_82480_ * ((Double) VrocanbuggyImpingementConfiguration.INTENSITY.get().doubleValue())),
								(entity.m_20154_().f_82481_ * ((Double) VrocanbuggyImpingementConfiguration.INTENSITY.get().doubleValue()))));
					}
				}
			}
		}
		// Lasts 60 ticks at amplifier 4 with no particles, is refreshed on each call, and is
		// applied only on the server.
		if (entity instanceof LivingEntity _entity) {
			if (!_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 4, (false), (false)));
		}
		// The box is 80 wide, reaching 40 blocks each way. Because of the OR, an empty result from
		// either query is enough to remove the buggy.
		if (world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 80, 80, 80), e -> true).isEmpty()
				|| world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 80, 80, 80), e -> true).isEmpty()) {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		}
	}
}
