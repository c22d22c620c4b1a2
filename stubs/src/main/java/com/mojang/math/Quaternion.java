// Stand-in for Minecraft 1.18.2 (host): small real quaternion math.
package com.mojang.math;

/**
 * Has no equals, so quaternions with the same four parts are unequal, unlike Minecraft's, which
 * compares them.
 */
public final class Quaternion {
	public static final Quaternion f_80118_ = new Quaternion(0.0F, 0.0F, 0.0F, 1.0F);
	private float i;
	private float j;
	private float k;
	private float r;

	public Quaternion(float i, float j, float k, float r) {
		this.i = i;
		this.j = j;
		this.k = k;
		this.r = r;
	}

	public Quaternion(Vector3f axis, float angle, boolean degrees) {
		if (degrees)
			angle *= (float) (Math.PI / 180.0);
		float s = (float) Math.sin(angle / 2.0F);
		this.i = axis.m_122239_() * s;
		this.j = axis.m_122260_() * s;
		this.k = axis.m_122269_() * s;
		this.r = (float) Math.cos(angle / 2.0F);
	}

	public Quaternion(Quaternion other) {
		this(other.i, other.j, other.k, other.r);
	}

	public float m_80140_() {
		return i;
	}

	public float m_80150_() {
		return j;
	}

	public float m_80153_() {
		return k;
	}

	public float m_80156_() {
		return r;
	}

	public void m_80148_(Quaternion o) {
		float a = i * o.r + r * o.i + j * o.k - k * o.j;
		float b = j * o.r + r * o.j + k * o.i - i * o.k;
		float c = k * o.r + r * o.k + i * o.j - j * o.i;
		float d = r * o.r - i * o.i - j * o.j - k * o.k;
		i = a;
		j = b;
		k = c;
		r = d;
	}

	@Override
	public String toString() {
		return "Quaternion[" + r + " + " + i + "i + " + j + "j + " + k + "k]";
	}
}
