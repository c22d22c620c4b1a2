// Stand-in for Minecraft 1.18.2 (host): small real 4x4 matrix math.
package com.mojang.math;

/**
 * Has no equals, so two matrices with the same entries are unequal, unlike Minecraft's, which
 * compares the entries.
 */
public final class Matrix4f {
	final float[] m = new float[16];

	public Matrix4f() {
	}

	public Matrix4f(Matrix4f o) {
		System.arraycopy(o.m, 0, m, 0, 16);
	}

	public Matrix4f(Quaternion q) {
		float x = q.m_80140_(), y = q.m_80150_(), z = q.m_80153_(), w = q.m_80156_();
		m[0] = 1 - 2 * (y * y + z * z);
		m[1] = 2 * (x * y - z * w);
		m[2] = 2 * (x * z + y * w);
		m[4] = 2 * (x * y + z * w);
		m[5] = 1 - 2 * (x * x + z * z);
		m[6] = 2 * (y * z - x * w);
		m[8] = 2 * (x * z - y * w);
		m[9] = 2 * (y * z + x * w);
		m[10] = 1 - 2 * (x * x + y * y);
		m[15] = 1;
	}

	public void m_27624_() {
		java.util.Arrays.fill(m, 0);
		m[0] = m[5] = m[10] = m[15] = 1;
	}

	public float get(int row, int col) {
		return m[row * 4 + col];
	}

	public void m_27644_(Matrix4f o) {
		float[] r = new float[16];
		for (int a = 0; a < 4; a++)
			for (int b = 0; b < 4; b++) {
				float s = 0;
				for (int c = 0; c < 4; c++)
					s += m[a * 4 + c] * o.m[c * 4 + b];
				r[a * 4 + b] = s;
			}
		System.arraycopy(r, 0, m, 0, 16);
	}

	public void m_27646_(Quaternion q) {
		m_27644_(new Matrix4f(q));
	}

	public static Matrix4f m_27632_(float x, float y, float z) {
		Matrix4f r = new Matrix4f();
		r.m[0] = x;
		r.m[5] = y;
		r.m[10] = z;
		r.m[15] = 1;
		return r;
	}

	public static Matrix4f m_27653_(float x, float y, float z) {
		Matrix4f r = new Matrix4f();
		r.m_27624_();
		r.m[3] = x;
		r.m[7] = y;
		r.m[11] = z;
		return r;
	}

	public Matrix4f m_27658_() {
		return new Matrix4f(this);
	}
}
