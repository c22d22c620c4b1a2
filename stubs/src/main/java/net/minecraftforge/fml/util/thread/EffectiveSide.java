// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.fml.util.thread;

import net.minecraftforge.fml.LogicalSide;

/** The side of the work running now: one thread plays both, so the host switches it (server work by default). */
public class EffectiveSide {
	private static LogicalSide current = LogicalSide.SERVER;

	public static LogicalSide get() {
		return current;
	}

	/** Sets the side of the work about to run and returns the previous one (to restore). */
	public static LogicalSide set(LogicalSide side) {
		LogicalSide old = current;
		current = side;
		return old;
	}
}
