// Stand-in for Minecraft 1.18.2 (host): small real 3x3 matrix math.
package com.mojang.math;

/**
 * Has no equals, so matrices with equal entries are unequal, unlike Minecraft's, which compares
 * the entries.
 */
public final class Matrix3f {
	final float[] m = new float[9];

	public Matrix3f() {
	}

	public Matrix3f(Matrix3f o) {
		System.arraycopy(o.m, 0, m, 0, 9);
	}

	public Matrix3f(Quaternion q) {
		Matrix4f f = new Matrix4f(q);
		for (int a = 0; a < 3; a++)
			for (int b = 0; b < 3; b++)
				m[a * 3 + b] = f.get(a, b);
	}

	public void m_8180_() {
		java.util.Arrays.fill(m, 0);
		m[0] = m[4] = m[8] = 1;
	}

	public float get(int row, int col) {
		return m[row * 3 + col];
	}

	public void m_8178_(Matrix3f o) {
		float[] r = new float[9];
		for (int a = 0; a < 3; a++)
			for (int b = 0; b < 3; b++) {
				float s = 0;
				for (int c = 0; c < 3; c++)
					s += m[a * 3 + c] * o.m[c * 3 + b];
				r[a * 3 + b] = s;
			}
		System.arraycopy(r, 0, m, 0, 9);
	}

	public void m_8171_(Quaternion q) {
		m_8178_(new Matrix3f(q));
	}

	public static Matrix3f m_8174_(float x, float y, float z) {
		Matrix3f r = new Matrix3f();
		r.m[0] = x;
		r.m[4] = y;
		r.m[8] = z;
		return r;
	}
}
