// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.material;

/**
 * Carries only four behaviour flags plus an air flag, whereas Minecraft's Material also holds a
 * map colour, flammability, solid-blocking and push reaction but has no air flag.
 */
public final class Material {
	public static final Material f_76296_ = new Material(false, false, false, true, true);
	public static final Material f_76305_ = new Material(true, false, false, true, false);
	public static final Material f_76307_ = new Material(true, false, false, true, false);
	public static final Material f_76278_ = new Material(false, true, true, false, false);
	public static final Material f_76320_ = new Material(false, true, true, false, false);
	public static final Material f_76279_ = new Material(false, true, true, false, false);
	public static final Material f_76287_ = new Material(false, true, true, false, false);
	public static final Material f_76308_ = new Material(false, false, false, true, false);
	public static final Material f_76300_ = new Material(false, false, false, false, false);
	private final boolean liquid;
	private final boolean solid;
	private final boolean blocksMotion;
	private final boolean replaceable;
	private final boolean air;

	public Material(boolean liquid, boolean solid, boolean blocksMotion, boolean replaceable, boolean air) {
		this.liquid = liquid;
		this.solid = solid;
		this.blocksMotion = blocksMotion;
		this.replaceable = replaceable;
		this.air = air;
	}

	public boolean m_76332_() {
		return liquid;
	}

	public boolean m_76333_() {
		return solid;
	}

	public boolean m_76334_() {
		return blocksMotion;
	}

	public boolean m_76336_() {
		return replaceable;
	}

	/** True only for the air materials. */
	public boolean isAir() {
		return air;
	}
}
