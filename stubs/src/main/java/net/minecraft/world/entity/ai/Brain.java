// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

/** Memories of a living entity (values by memory type). */
public class Brain<E extends LivingEntity> {
	/**
	 * Any memory type is stored, without expiry, unlike Minecraft, which keeps only the brain's
	 * declared types.
	 */
	private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();

	public <U> void m_21879_(MemoryModuleType<U> type, U value) {
		if (value == null)
			memories.remove(type);
		else
			memories.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <U> Optional<U> m_21952_(MemoryModuleType<U> type) {
		return Optional.ofNullable((U) memories.get(type));
	}

	public boolean m_21874_(MemoryModuleType<?> type) {
		return memories.containsKey(type);
	}

	public <U> void m_21936_(MemoryModuleType<U> type) {
		memories.remove(type);
	}
}
