// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.state.properties.Property;

/** The properties of an owner (block or fluid) and its states, made on demand and kept one per value combination. */
public class StateDefinition<O, S extends StateHolder<O, S>> {
	private final O owner;
	private final Map<String, Property<?>> propertiesByName = new LinkedHashMap<>();
	private final StateDefinition.Factory<O, S> factory;
	private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
	private final S any;

	protected StateDefinition(O owner, StateDefinition.Factory<O, S> factory, List<Property<?>> properties) {
		this.owner = owner;
		this.factory = factory;
		for (Property<?> p : properties)
			propertiesByName.put(p.m_61708_(), p);
		Map<Property<?>, Comparable<?>> first = new LinkedHashMap<>();
		for (Property<?> p : properties)
			first.put(p, p.m_6908_().iterator().next());
		this.any = stateFor(first);
	}

	S stateFor(Map<Property<?>, Comparable<?>> values) {
		S s = states.get(values);
		if (s == null) {
			s = factory.create(owner, values);
			s.definition = this;
			states.put(new LinkedHashMap<>(values), s);
		}
		return s;
	}

	public S m_61090_() {
		return any;
	}

	public O m_61091_() {
		return owner;
	}

	/**
	 * Values come in the order properties were added; vanilla sorts them by name.
	 */
	public Collection<Property<?>> m_61092_() {
		return propertiesByName.values();
	}

	@Nullable
	public Property<?> m_61081_(String name) {
		return propertiesByName.get(name);
	}

	public interface Factory<O, S> {
		S create(O owner, Map<Property<?>, Comparable<?>> values);
	}

	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		/**
		 * Only a repeated name is rejected here; vanilla also rejects names outside lowercase
		 * letters, digits and underscores, and properties with fewer than two values.
		 */
		public StateDefinition.Builder<O, S> m_61104_(Property<?>... add) {
			for (Property<?> p : add) {
				for (Property<?> q : properties)
					if (q.m_61708_().equals(p.m_61708_()))
						throw new IllegalArgumentException(owner + " has duplicate property: " + p.m_61708_());
				properties.add(p);
			}
			return this;
		}

		public StateDefinition<O, S> m_61101_(StateDefinition.Factory<O, S> factory) {
			return new StateDefinition<>(owner, factory, properties);
		}
	}
}
