// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;

/**
 * Unlike Minecraft's AABB, equals and hashCode are not overridden, so two boxes with the same
 * bounds are unequal unless they are the same object, and they cannot be matched as map keys.
 */
public class AABB {
	public final double f_82288_;
	public final double f_82289_;
	public final double f_82290_;
	public final double f_82291_;
	public final double f_82292_;
	public final double f_82293_;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.f_82288_ = Math.min(x1, x2);
		this.f_82289_ = Math.min(y1, y2);
		this.f_82290_ = Math.min(z1, z2);
		this.f_82291_ = Math.max(x1, x2);
		this.f_82292_ = Math.max(y1, y2);
		this.f_82293_ = Math.max(z1, z2);
	}

	public AABB(BlockPos pos) {
		this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
	}

	public AABB(BlockPos a, BlockPos b) {
		this(a.m_123341_(), a.m_123342_(), a.m_123343_(), b.m_123341_(), b.m_123342_(), b.m_123343_());
	}

	public AABB(Vec3 a, Vec3 b) {
		this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_);
	}

	public static AABB m_165882_(Vec3 center, double xs, double ys, double zs) {
		return new AABB(center.f_82479_ - xs / 2, center.f_82480_ - ys / 2, center.f_82481_ - zs / 2, center.f_82479_ + xs / 2, center.f_82480_ + ys / 2, center.f_82481_ + zs / 2);
	}

	public double m_82362_() {
		return f_82291_ - f_82288_;
	}

	public double m_82376_() {
		return f_82292_ - f_82289_;
	}

	public double m_82385_() {
		return f_82293_ - f_82290_;
	}

	public double m_82309_() {
		return (m_82362_() + m_82376_() + m_82385_()) / 3.0D;
	}

	public Vec3 m_82399_() {
		return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2);
	}

	public AABB m_82377_(double x, double y, double z) {
		return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
	}

	public AABB m_82400_(double d) {
		return m_82377_(d, d, d);
	}

	public AABB m_82406_(double d) {
		return m_82400_(-d);
	}

	public AABB m_82383_(Vec3 v) {
		return m_82386_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	public AABB m_82386_(double x, double y, double z) {
		return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
	}

	public AABB m_82363_(double x, double y, double z) {
		double x1 = f_82288_, y1 = f_82289_, z1 = f_82290_, x2 = f_82291_, y2 = f_82292_, z2 = f_82293_;
		if (x < 0) x1 += x; else x2 += x;
		if (y < 0) y1 += y; else y2 += y;
		if (z < 0) z1 += z; else z2 += z;
		return new AABB(x1, y1, z1, x2, y2, z2);
	}

	public AABB m_82369_(Vec3 v) {
		return m_82363_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	public boolean m_82381_(AABB o) {
		return m_82314_(o.f_82288_, o.f_82289_, o.f_82290_, o.f_82291_, o.f_82292_, o.f_82293_);
	}

	public boolean m_82314_(double x1, double y1, double z1, double x2, double y2, double z2) {
		return f_82288_ < x2 && f_82291_ > x1 && f_82289_ < y2 && f_82292_ > y1 && f_82290_ < z2 && f_82293_ > z1;
	}

	/** Where the segment from a to b enters this box (slab method), if it does; a segment that starts inside enters nowhere. */
	public Optional<Vec3> m_82371_(Vec3 a, Vec3 b) {
		double tmin = 0, tmax = 1;
		double[] o = {a.f_82479_, a.f_82480_, a.f_82481_}, d = {b.f_82479_ - a.f_82479_, b.f_82480_ - a.f_82480_, b.f_82481_ - a.f_82481_};
		double[] lo = {f_82288_, f_82289_, f_82290_}, hi = {f_82291_, f_82292_, f_82293_};
		for (int i = 0; i < 3; i++) {
			if (Math.abs(d[i]) < 1.0E-9) {
				if (o[i] < lo[i] || o[i] > hi[i])
					return Optional.empty();
			} else {
				double t1 = (lo[i] - o[i]) / d[i], t2 = (hi[i] - o[i]) / d[i];
				tmin = Math.max(tmin, Math.min(t1, t2));
				tmax = Math.min(tmax, Math.max(t1, t2));
				if (tmin > tmax)
					return Optional.empty();
			}
		}
		if (tmin <= 0)
			return Optional.empty();
		return Optional.of(new Vec3(o[0] + d[0] * tmin, o[1] + d[1] * tmin, o[2] + d[2] * tmin));
	}

	@Override
	public String toString() {
		return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + "] -> [" + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]";
	}
}
