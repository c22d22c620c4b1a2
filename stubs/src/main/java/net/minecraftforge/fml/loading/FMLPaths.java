// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
	GAMEDIR(""), CONFIGDIR("config");

	private final String rel;

	FMLPaths(String rel) {
		this.rel = rel;
	}

	/** The run folder: system property standin.run, else target/run. */
	public Path get() {
		Path base = Paths.get(System.getProperty("standin.run", "target/run")).toAbsolutePath();
		return rel.isEmpty() ? base : base.resolve(rel);
	}
}
