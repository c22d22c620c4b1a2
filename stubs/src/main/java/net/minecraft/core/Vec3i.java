// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
	private int x;
	private int y;
	private int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3i(double x, double y, double z) {
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int m_123341_() {
		return x;
	}

	public int m_123342_() {
		return y;
	}

	public int m_123343_() {
		return z;
	}

	protected void setXYZ(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double m_123331_(Vec3i o) {
		double dx = x - o.x, dy = y - o.y, dz = z - o.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean m_123314_(Vec3i o, double dist) {
		return m_123331_(o) < dist * dist;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
	}

	/** Distinct for positions within 515 blocks on x and z (a level's block map holds hundreds of thousands of them). */
	@Override
	public int hashCode() {
		// The game hashes (y + z * 31) * 31 + x, so hash maps and sets of positions iterate in a
		// different order here.
		return (y * 1031 + z) * 1031 + x;
	}

	@Override
	public int compareTo(Vec3i o) {
		return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}";
	}
}
