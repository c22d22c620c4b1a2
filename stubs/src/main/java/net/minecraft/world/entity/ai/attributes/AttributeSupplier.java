// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
	private final Map<Attribute, Double> instances;

	public AttributeSupplier(Map<Attribute, Double> instances) {
		this.instances = new LinkedHashMap<>(instances);
	}

	public boolean m_22258_(Attribute attribute) {
		return instances.containsKey(attribute);
	}

	public double m_22247_(Attribute attribute) {
		Double v = instances.get(attribute);
		if (v == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
		return v;
	}

	/** A new instance with the supplier's base value, or null when the supplier lacks the attribute. */
	public AttributeInstance m_22250_(java.util.function.Consumer<AttributeInstance> onDirty, Attribute attribute) {
		Double v = instances.get(attribute);
		if (v == null)
			return null;
		AttributeInstance inst = new AttributeInstance(attribute, onDirty);
		inst.m_22100_(v);
		return inst;
	}

	public Map<Attribute, Double> standinValues() {
		return instances;
	}

	public static Builder m_22244_() {
		return new Builder();
	}

	public static class Builder {
		private final Map<Attribute, Double> builder = new LinkedHashMap<>();

		public Builder() {
		}

		public Builder(AttributeSupplier from) {
			builder.putAll(from.instances);
		}

		public Builder m_22266_(Attribute attribute) {
			builder.put(attribute, attribute.m_22082_());
			return this;
		}

		public Builder m_22268_(Attribute attribute, double value) {
			builder.put(attribute, value);
			return this;
		}

		/**
		 * Minecraft's builder refuses further additions once built; this one may be changed and
		 * built again.
		 */
		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(builder);
		}

		public boolean hasAttribute(Attribute attribute) {
			return builder.containsKey(attribute);
		}

		public Builder combine(Builder other) {
			builder.putAll(other.builder);
			return this;
		}
	}
}
