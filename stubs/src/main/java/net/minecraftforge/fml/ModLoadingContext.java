// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private final List<ModConfig> configs = new ArrayList<>();
	private String activeNamespace = "minecraft";

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	/** The mod being loaded (set by the host before it constructs the mod). */
	public void setActiveNamespace(String modId) {
		activeNamespace = modId;
	}

	public String getActiveNamespace() {
		return activeNamespace;
	}

	public List<ModConfig> getConfigs() {
		return configs;
	}

	public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
		registerConfig(type, spec, activeNamespace + "-" + type.extension() + ".toml");
	}

	/** Registers the spec and loads/saves its TOML file under the run folder's config directory. */
	public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec, String fileName) {
		ModConfig config = new ModConfig(type, spec, fileName);
		configs.add(config);
		config.loadAndSave();
	}
}
