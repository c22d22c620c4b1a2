// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
	public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z) {
		super(x, y, z);
	}

	public BlockPos(Vec3 v) {
		this(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	public BlockPos(Vec3i v) {
		this(v.m_123341_(), v.m_123342_(), v.m_123343_());
	}

	public long m_121878_() {
		return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | ((long) m_123342_() & 0xFFFL);
	}

	public static BlockPos m_122022_(long packed) {
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	/**
	 * Zero offsets return this object, a MutableBlockPos included, since the mutable class does
	 * not override this method here; Minecraft's mutable class overrides it to return an immutable
	 * copy.
	 */
	public BlockPos m_142082_(int dx, int dy, int dz) {
		return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
	}

	public BlockPos m_141952_(Vec3i v) {
		return m_142082_(v.m_123341_(), v.m_123342_(), v.m_123343_());
	}

	public BlockPos m_142300_(Direction d) {
		return m_142082_(d.m_122429_(), d.m_122430_(), d.m_122431_());
	}

	public BlockPos m_5484_(Direction d, int n) {
		return m_142082_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n);
	}

	public BlockPos m_7494_() {
		return m_142082_(0, 1, 0);
	}

	public BlockPos m_6630_(int n) {
		return m_142082_(0, n, 0);
	}

	public BlockPos m_7495_() {
		return m_142082_(0, -1, 0);
	}

	public BlockPos m_6625_(int n) {
		return m_142082_(0, -n, 0);
	}

	public BlockPos m_142125_() {
		return m_142082_(0, 0, -1);
	}

	public BlockPos m_142128_() {
		return m_142082_(0, 0, 1);
	}

	public BlockPos m_142127_() {
		return m_142082_(-1, 0, 0);
	}

	public BlockPos m_142126_() {
		return m_142082_(1, 0, 0);
	}

	public BlockPos m_7949_() {
		return this;
	}

	public BlockPos.MutableBlockPos m_122032_() {
		return new MutableBlockPos(m_123341_(), m_123342_(), m_123343_());
	}

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() {
			super(0, 0, 0);
		}

		public MutableBlockPos(int x, int y, int z) {
			super(x, y, z);
		}

		public MutableBlockPos m_122178_(int x, int y, int z) {
			setXYZ(x, y, z);
			return this;
		}

		public MutableBlockPos m_122169_(double x, double y, double z) {
			return m_122178_((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		}

		@Override
		public BlockPos m_7949_() {
			return new BlockPos(this);
		}
	}
}
