// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

public interface IConfigSpec<T extends IConfigSpec<T>> {
	/** Reads the file's values into the spec (missing keys keep their defaults). */
	void load(Path file);

	/** Writes every value with its comment. */
	void save(Path file);
}
