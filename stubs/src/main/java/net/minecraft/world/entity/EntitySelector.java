// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity;

import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;

public final class EntitySelector {
	public static final Predicate<Entity> f_20402_ = Entity::m_6084_;
	public static final Predicate<Entity> f_20403_ = e -> e.m_6084_() && e instanceof LivingEntity;
	public static final Predicate<Entity> f_20408_ = e -> !(e instanceof Player p) || !p.m_5833_();

	private EntitySelector() {
	}

	/** Entities that the given one can push: pushable, not spectators, not riding with it. */
	public static Predicate<Entity> m_20421_(Entity entity) {
		return e -> {
			if (!e.m_6094_() || e instanceof Player p && p.m_5833_())
				return false;
			if (e.m_20363_(entity) || entity.m_20363_(e))
				return false;
			return e.m_20202_() == null || e.m_20202_() != entity.m_20202_();
		};
	}
}
