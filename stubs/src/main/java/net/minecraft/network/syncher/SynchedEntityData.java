// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

/** Entity data by accessor; a set value tells the entity (m_7350_ onSyncedDataUpdated). One process: nothing is sent. */
public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
	private final Entity entity;
	private final Map<EntityDataAccessor<?>, Object> items = new LinkedHashMap<>();

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
		int id = -1;
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			Integer n = ID_COUNTS.get(c);
			if (n != null) {
				id = n;
				break;
			}
		}
		// No upper bound here; vanilla rejects ids above 254.
		id++;
		ID_COUNTS.put(clazz, id);
		return new EntityDataAccessor<>(id, serializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		// Duplicates are found by accessor object, not by id as in vanilla, and ids above 254 are
		// not rejected.
		if (items.containsKey(key))
			throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
		items.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) {
		if (!items.containsKey(key))
			throw new IllegalArgumentException("Unknown data accessor " + key + " on " + entity.getClass().getName());
		return (T) items.get(key);
	}

	public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
		if (!items.containsKey(key))
			throw new IllegalArgumentException("Unknown data accessor " + key + " on " + entity.getClass().getName());
		Object old = items.put(key, value);
		if (old == null ? value != null : !old.equals(value))
			entity.m_7350_(key);
	}

	public boolean m_135388_() {
		return items.isEmpty();
	}
}
