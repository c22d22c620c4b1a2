// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
	private final double amount;
	private final Operation operation;
	private final String name;
	private final UUID id;

	public AttributeModifier(String name, double amount, Operation operation) {
		this(UUID.randomUUID(), name, amount, operation);
	}

	public AttributeModifier(UUID id, String name, double amount, Operation operation) {
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID m_22209_() {
		return id;
	}

	public String m_22214_() {
		return name;
	}

	public Operation m_22217_() {
		return operation;
	}

	public double m_22218_() {
		return amount;
	}

	public net.minecraft.nbt.CompoundTag m_22219_() {
		net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
		tag.m_128359_("Name", this.name);
		tag.m_128347_("Amount", this.amount);
		tag.m_128405_("Operation", this.operation.m_22235_());
		// Minecraft stores the id as a UUID int array; this stub writes a string, and the reader
		// below expects one.
		tag.m_128359_("UUID", this.id.toString());
		return tag;
	}

	@javax.annotation.Nullable
	public static AttributeModifier m_22212_(net.minecraft.nbt.CompoundTag tag) {
		try {
			return new AttributeModifier(UUID.fromString(tag.m_128461_("UUID")), tag.m_128461_("Name"), tag.m_128459_("Amount"),
					Operation.m_22236_(tag.m_128451_("Operation")));
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AttributeModifier m && m.id.equals(id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}";
	}

	public enum Operation {
		ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL;

		public int m_22235_() {
			return ordinal();
		}

		public static Operation m_22236_(int id) {
			return values()[id];
		}
	}
}
