// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

/** A shape as one box (or none), in block-local coordinates. */
public class VoxelShape {
	final AABB box;

	VoxelShape(AABB box) {
		this.box = box;
	}

	public boolean m_83281_() {
		return box == null;
	}

	public AABB m_83215_() {
		if (box == null)
			throw new UnsupportedOperationException("No bounds for empty shape.");
		return box;
	}

	public VoxelShape m_83216_(double x, double y, double z) {
		return box == null ? this : new VoxelShape(box.m_82386_(x, y, z));
	}
}
