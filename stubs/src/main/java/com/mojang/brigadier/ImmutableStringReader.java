// Stand-in for Mojang Brigadier (Minecraft 1.18.2 host).
package com.mojang.brigadier;

public interface ImmutableStringReader {
	String getString();

	int getCursor();

	String getRemaining();

	boolean canRead();

	char peek();
}
