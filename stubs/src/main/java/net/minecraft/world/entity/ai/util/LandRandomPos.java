// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
	/** A random position up to radius away, on the side away from pos, at the mob's height (flat world); null when the mob stands on pos. */
	@Nullable
	public static Vec3 m_148521_(PathfinderMob mob, int radius, int yRange, Vec3 pos) {
		double dx = mob.m_20185_() - pos.f_82479_;
		double dz = mob.m_20189_() - pos.f_82481_;
		double len = Math.sqrt(dx * dx + dz * dz);
		if (len < 1.0E-4D)
			return null;
		double dist = radius * (0.5D + 0.5D * mob.m_21187_().nextDouble());
		double angle = Math.atan2(dz, dx) + (mob.m_21187_().nextDouble() - 0.5D) * Math.PI / 2;
		return new Vec3(mob.m_20185_() + Math.cos(angle) * dist, mob.m_20186_(), mob.m_20189_() + Math.sin(angle) * dist);
	}
}
