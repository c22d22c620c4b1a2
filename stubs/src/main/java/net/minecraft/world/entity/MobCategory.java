// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity;

/**
 * Unlike Minecraft, no persistence flag or despawn distance is kept per category.
 */
public enum MobCategory {
	MONSTER("monster", 70, false), CREATURE("creature", 10, true), AMBIENT("ambient", 15, true), AXOLOTLS("axolotls", 5, true),
	UNDERGROUND_WATER_CREATURE("underground_water_creature", 5, true), WATER_CREATURE("water_creature", 5, true),
	WATER_AMBIENT("water_ambient", 20, true), MISC("misc", -1, true);

	private final String name;
	private final int max;
	private final boolean isFriendly;

	MobCategory(String name, int max, boolean isFriendly) {
		this.name = name;
		this.max = max;
		this.isFriendly = isFriendly;
	}

	public String m_21607_() {
		return name;
	}

	public int m_21608_() {
		return max;
	}

	public boolean m_21609_() {
		return isFriendly;
	}
}
