// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class Shapes {
	private static final VoxelShape BLOCK = new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
	private static final VoxelShape EMPTY = new VoxelShape(null);

	private Shapes() {
	}

	public static VoxelShape m_83040_() {
		return EMPTY;
	}

	public static VoxelShape m_83144_() {
		return BLOCK;
	}

	public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
		return new VoxelShape(new AABB(x1, y1, z1, x2, y2, z2));
	}

	public static VoxelShape m_83064_(AABB box) {
		return new VoxelShape(box);
	}

	public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
		if (a.m_83281_())
			return b;
		if (b.m_83281_())
			return a;
		AABB x = a.box, y = b.box;
		// Returns the box enclosing both shapes; Minecraft's union keeps the exact combined shape.
		return new VoxelShape(new AABB(Math.min(x.f_82288_, y.f_82288_), Math.min(x.f_82289_, y.f_82289_), Math.min(x.f_82290_, y.f_82290_), Math.max(x.f_82291_, y.f_82291_), Math.max(x.f_82292_, y.f_82292_), Math.max(x.f_82293_, y.f_82293_)));
	}
}
