// Stand-in for Pehkui (1.18.2).
package virtuoel.pehkui.api;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.resources.ResourceLocation;

public class ScaleRegistries {
	public static final BiMap<ResourceLocation, ScaleType> SCALE_TYPES = HashBiMap.create();

	static {
		ScaleTypes.init();
	}

	public static ScaleType register(String path, ScaleType type) {
		SCALE_TYPES.put(new ResourceLocation("pehkui", path), type);
		return type;
	}
}
