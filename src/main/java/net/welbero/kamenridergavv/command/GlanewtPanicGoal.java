/*
 * Villager brain behaviour that makes a villager flee. When it starts, it scans nearby living
 * entities for the first one that qualifies. A player qualifies when both PurebredGlanewt and
 * PurebredGlanewtChange are set in its capability. A Human1Entity, AgentMEntity or AgentWEntity
 * qualifies in every case. moveAwayFrom then writes a walk target pointing away from that entity.
 * getPanicPackage wraps the behaviour so it can be added to a brain activity.
 */
package net.welbero.kamenridergavv.command;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.welbero.kamenridergavv.entity.AgentMEntity;
import net.welbero.kamenridergavv.entity.AgentWEntity;
import net.welbero.kamenridergavv.entity.Human1Entity;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class GlanewtPanicGoal extends Behavior<Villager> {

	KamenridergavvModVariables.PlayerVariables variables(Player player) {
		return player.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY)
				.orElse(new KamenridergavvModVariables.PlayerVariables());
	}

	public GlanewtPanicGoal() {
		// The behaviour can start only while the villager has no walk target, so a flee already
		// under way is not replaced.
		super(ImmutableMap.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT));
	}

	@Override
	protected void m_6735_(ServerLevel level, Villager villager, long gameTime) {
	
		// The villager's bounding box is inflated by 16 blocks horizontally and 8 vertically.
		List<LivingEntity> list = level.m_45976_(LivingEntity.class,
				villager.m_142469_().m_82377_(16.0, 8.0, 16.0));
		for (LivingEntity entity : list) {
			// Because of how && and || group, this reads as (player with both flags) or (one of
			// the three entity types); the entity types need no capability check.
			if (entity instanceof Player player && (variables(player).PurebredGlanewt
					&& variables(player).PurebredGlanewtChange) || (
					(entity instanceof Human1Entity || entity instanceof AgentMEntity || entity instanceof AgentWEntity))) {
				moveAwayFrom(villager, entity.m_20182_(), 1.5f);
				break;
			}
		}
	}

	private static void moveAwayFrom(PathfinderMob mob, Vec3 pos, float speed) {
		// Tries up to 10 random land positions away from pos. If every try returns null, no memory
		// is set and the villager stays put.
		for (int i = 0; i < 10; i++) {
			Vec3 vec3 = LandRandomPos.m_148521_(mob, 16, 7, pos);
			if (vec3 != null) {
				mob.m_6274_().m_21879_(MemoryModuleType.f_26370_, new WalkTarget(vec3, speed, 0));
				return;
			}
		}

	}

	public static ImmutableList<Pair<Integer, ? extends Behavior<? super Villager>>> getPanicPackage() {
		// The behaviour is registered at priority 0.
		return ImmutableList.of(Pair.of(0, new GlanewtPanicGoal()));
	}
}
