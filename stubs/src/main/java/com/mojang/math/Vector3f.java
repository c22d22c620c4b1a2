// Stand-in for Minecraft 1.18.2 (host): small real vector math.
package com.mojang.math;

public final class Vector3f {
	public static final Vector3f f_122222_ = new Vector3f(-1.0F, 0.0F, 0.0F);
	public static final Vector3f f_122223_ = new Vector3f(1.0F, 0.0F, 0.0F);
	public static final Vector3f f_122224_ = new Vector3f(0.0F, -1.0F, 0.0F);
	public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);
	public static final Vector3f f_122226_ = new Vector3f(0.0F, 0.0F, -1.0F);
	public static final Vector3f f_122227_ = new Vector3f(0.0F, 0.0F, 1.0F);
	private float x;
	private float y;
	private float z;

	public Vector3f() {
	}

	public Vector3f(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float m_122239_() {
		return x;
	}

	public float m_122260_() {
		return y;
	}

	public float m_122269_() {
		return z;
	}

	public void m_122245_(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Quaternion m_122270_(float radians) {
		return new Quaternion(this, radians, false);
	}

	public Quaternion m_122240_(float degrees) {
		return new Quaternion(this, degrees, true);
	}

	@Override
	public boolean equals(Object o) {
		// Compares with ==, so 0.0 equals -0.0 and NaN never equals itself, unlike Minecraft,
		// which compares each part with Float.compare.
		return o instanceof Vector3f v && v.x == x && v.y == y && v.z == z;
	}

	@Override
	public int hashCode() {
		return 31 * (31 * Float.hashCode(x) + Float.hashCode(y)) + Float.hashCode(z);
	}

	@Override
	public String toString() {
		return "[" + x + ", " + y + ", " + z + "]";
	}
}
