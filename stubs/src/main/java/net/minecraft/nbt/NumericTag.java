// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.nbt;

/** Number-valued tag: one class stands for byte/short/int/long/float/double tags (the type id tells which). */
public class NumericTag implements Tag {
	private final byte type;
	private final Number value;

	public NumericTag(byte type, Number value) {
		this.type = type;
		this.value = value;
	}

	@Override
	public byte m_7060_() {
		return type;
	}

	@Override
	public Tag m_6426_() {
		return this;
	}

	public Number m_8103_() {
		return value;
	}

	public long m_7046_() {
		return value.longValue();
	}

	public int m_7047_() {
		return value.intValue();
	}

	public short m_7053_() {
		return value.shortValue();
	}

	public byte m_7063_() {
		return value.byteValue();
	}

	public double m_7061_() {
		return value.doubleValue();
	}

	public float m_7057_() {
		return value.floatValue();
	}

	@Override
	public boolean equals(Object o) {
		// Nothing ties the boxed class to the type id, unlike the game's per-type tag classes, and
		// Number.equals compares that class, so Integer 5 and Long 5 differ.
		return o instanceof NumericTag n && n.type == type && n.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode() * 31 + type;
	}

	@Override
	public String toString() {
		return switch (type) {
			case TAG_BYTE -> value + "b";
			case TAG_SHORT -> value + "s";
			case TAG_LONG -> value + "L";
			case TAG_FLOAT -> value + "f";
			case TAG_DOUBLE -> value + "d";
			default -> String.valueOf(value);
		};
	}
}
