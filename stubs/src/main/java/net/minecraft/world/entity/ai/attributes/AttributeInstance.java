// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.HashSet;
import java.util.function.Consumer;

import javax.annotation.Nullable;

/** An attribute's base value plus modifiers: value = (base + sum ADDITION) * (1 + sum MULTIPLY_BASE) * prod(1 + MULTIPLY_TOTAL). */
public class AttributeInstance {
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<AttributeModifier> permanentModifiers = new HashSet<>();
	private final Consumer<AttributeInstance> onDirty;
	private double baseValue;

	public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
		this.attribute = attribute;
		this.onDirty = onDirty;
		this.baseValue = attribute.m_22082_();
	}

	public Attribute m_22099_() {
		return attribute;
	}

	public double m_22115_() {
		return baseValue;
	}

	public void m_22100_(double value) {
		if (value != baseValue) {
			this.baseValue = value;
			onDirty.accept(this);
		}
	}

	public Set<AttributeModifier> m_22122_() {
		return Collections.unmodifiableSet(new HashSet<>(modifiers.values()));
	}

	@Nullable
	public AttributeModifier m_22111_(UUID id) {
		return modifiers.get(id);
	}

	public boolean m_22109_(AttributeModifier modifier) {
		return modifiers.containsKey(modifier.m_22209_());
	}

	public void m_22125_(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		onDirty.accept(this);
	}

	public void m_22118_(AttributeModifier modifier) {
		this.m_22125_(modifier);
		this.permanentModifiers.add(modifier);
	}

	public void m_22130_(AttributeModifier modifier) {
		this.m_22120_(modifier.m_22209_());
	}

	public void m_22120_(UUID id) {
		AttributeModifier old = modifiers.remove(id);
		if (old != null) {
			permanentModifiers.remove(old);
			onDirty.accept(this);
		}
	}

	/**
	 * Removes any modifier with this id, unlike Minecraft, which removes and reports true only for
	 * a permanent modifier.
	 */
	public boolean m_22127_(UUID id) {
		AttributeModifier old = modifiers.remove(id);
		if (old == null)
			return false;
		permanentModifiers.remove(old);
		onDirty.accept(this);
		return true;
	}

	public void m_22132_() {
		for (UUID id : new java.util.ArrayList<>(modifiers.keySet()))
			m_22120_(id);
	}

	public double m_22135_() {
		double base = baseValue;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.ADDITION)
				base += m.m_22218_();
		double value = base;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE)
				value += base * m.m_22218_();
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				value *= 1.0D + m.m_22218_();
		return attribute.m_6740_(value);
	}
}
