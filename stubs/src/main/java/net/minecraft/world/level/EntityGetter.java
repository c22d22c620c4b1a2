// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
	List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter);

	<T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

	List<? extends Player> m_6907_();

	default List<Entity> m_45933_(@Nullable Entity except, AABB box) {
		return m_6249_(except, box, e -> true);
	}

	default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, e -> true);
	}

	@Nullable
	default Player m_45924_(double x, double y, double z, double distance, boolean creativeToo) {
		Player best = null;
		double bestD = -1;
		// The flag is ignored, so spectators and creative players count, unlike Minecraft, which
		// filters players by it.
		for (Player p : m_6907_()) {
			double d = p.m_20275_(x, y, z);
			if ((distance < 0 || d < distance * distance) && (best == null || d < bestD)) {
				best = p;
				bestD = d;
			}
		}
		return best;
	}

	@Nullable
	default Player m_46003_(java.util.UUID uuid) {
		for (Player p : m_6907_())
			if (uuid.equals(p.m_142081_()))
				return p;
		return null;
	}

	@Nullable
	default Player m_45930_(Entity entity, double distance) {
		return m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, false);
	}
}
