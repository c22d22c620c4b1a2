// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** The attributes of one living entity: those of its supplier, plus any asked for later (with their default value). */
public class AttributeMap {
	private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
		// Instances are made up front with a do-nothing listener, so no change is queued for
		// syncing, unlike the game.
		for (Attribute a : supplier.standinValues().keySet())
			attributes.put(a, supplier.m_22250_(i -> {
			}, a));
	}

	@Nullable
	public AttributeInstance m_22146_(Attribute attribute) {
		return attributes.get(attribute);
	}

	public boolean m_22171_(Attribute attribute) {
		return attributes.containsKey(attribute);
	}

	public double m_22181_(Attribute attribute) {
		AttributeInstance inst = attributes.get(attribute);
		return inst != null ? inst.m_22135_() : supplier.m_22247_(attribute);
	}

	public double m_22185_(Attribute attribute) {
		AttributeInstance inst = attributes.get(attribute);
		return inst != null ? inst.m_22115_() : supplier.m_22247_(attribute);
	}

	public Collection<AttributeInstance> standinInstances() {
		return attributes.values();
	}
}
