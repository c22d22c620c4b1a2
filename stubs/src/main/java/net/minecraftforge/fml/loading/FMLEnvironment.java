// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	/** One process plays both sides, like single-player: the physical side is the client. */
	public static final Dist dist = Dist.CLIENT;
	public static final boolean production = true;
}
