// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	/** The mods of this process: the loaded mod and the stand-in host and libraries. */
	public static final Set<String> LOADED = new java.util.HashSet<>(Set.of("minecraft", "forge", "geckolib3", "jei", "pehkui", "playeranimator"));

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modid) {
		return LOADED.contains(modid);
	}
}
