/*
 * Counts AgentMEntity and AgentWEntity among all entities in a box around (x, y, z) that is
 * widened by m_82400_(100). If fewer than 8 are found, each loop pass adds one of each kind beside
 * the point, and both take sourceentity through m_6710_ when it is a LivingEntity.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.welbero.kamenridergavv.entity.AgentMEntity;
import net.welbero.kamenridergavv.entity.AgentWEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NierbStomakDoProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity) {
		if (sourceentity == null)
			return;
		double n = 0;
		{
			final Vec3 _center = new Vec3(x, y, z);
			// The sort by distance has no effect on the count, because every entity in the list is
			// visited.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(100), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof AgentMEntity || entityiterator instanceof AgentWEntity)
					n = n + 1;
			}
		}
		// Each pass adds two agents, so the total can pass 8. With 7 found and two passes, 11
		// stand afterwards.
		if (n < 8) {
			// the loop bound is rolled again before every pass
			for (int _i = 0; _i < (int) Mth.m_14064_(new Random(), 2, 4); _i++) {
				// Outside a ServerLevel nothing spawns, although the loop still runs its passes.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new AgentMEntity(KamenridergavvModEntities.AGENT_M.get(), _level);
					// AgentM is placed at x + 1 and AgentW at x - 1. Each gets a yaw of
					// nextFloat() * 360, which lies in [0, 360).
					entityToSpawn.m_7678_(x + 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn && sourceentity instanceof LivingEntity _entity)
						_mobToSpawn.m_6710_(_entity);
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					world.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new AgentWEntity(KamenridergavvModEntities.AGENT_W.get(), _level);
					entityToSpawn.m_7678_(x - 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn && sourceentity instanceof LivingEntity _entity)
						_mobToSpawn.m_6710_(_entity);
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					world.m_7967_(entityToSpawn);
				}
			}
		}
	}
}
