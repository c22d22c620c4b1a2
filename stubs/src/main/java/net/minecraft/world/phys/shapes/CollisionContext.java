// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
	static CollisionContext m_82749_() {
		return new CollisionContext() {
		};
	}

	static CollisionContext m_82750_(Entity entity) {
		// Ignores the entity, unlike Minecraft.
		return new CollisionContext() {
		};
	}

	default boolean m_6226_() {
		return false;
	}
}
