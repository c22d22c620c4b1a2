// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.fml.config;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER;

		public String extension() {
			return name().toLowerCase(java.util.Locale.ROOT);
		}
	}

	private final Type type;
	private final IConfigSpec<?> spec;
	private final String fileName;

	public ModConfig(Type type, IConfigSpec<?> spec, String fileName) {
		this.type = type;
		this.spec = spec;
		this.fileName = fileName;
	}

	public Type getType() {
		return type;
	}

	public String getFileName() {
		return fileName;
	}

	@SuppressWarnings("unchecked")
	public <T extends IConfigSpec<T>> IConfigSpec<T> getSpec() {
		return (IConfigSpec<T>) spec;
	}

	public Path getFullPath() {
		return FMLPaths.CONFIGDIR.get().resolve(fileName);
	}

	/** Loads the file if present, then writes it back with every key (defaults for new ones). */
	public void loadAndSave() {
		Path path = getFullPath();
		if (Files.exists(path))
			spec.load(path);
		spec.save(path);
	}
}
