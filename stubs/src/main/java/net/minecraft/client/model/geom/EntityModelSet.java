// Stand-in for Minecraft 1.18.2 (host): bakes registered layer definitions into model part trees.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> DEFINITIONS = new ConcurrentHashMap<>();
	private final Map<ModelLayerLocation, LayerDefinition> roots = new ConcurrentHashMap<>();

	static {
		register(ModelLayers.f_171162_, () -> LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64));
		register(ModelLayers.f_171166_, () -> LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, true), 64, 64));
		register(ModelLayers.f_171164_, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5F), 0.0F), 64, 32));
		register(ModelLayers.f_171165_, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0F), 0.0F), 64, 32));
		register(ModelLayers.f_171167_, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5F), 0.0F), 64, 32));
		register(ModelLayers.f_171168_, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0F), 0.0F), 64, 32));
	}

	/** Where Forge's RegisterLayerDefinitions event puts the mod's layers. */
	public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
		DEFINITIONS.put(location, definition);
	}

	public static boolean isRegistered(ModelLayerLocation location) {
		return DEFINITIONS.containsKey(location);
	}

	/** bakeLayer: a layer nobody registered (vanilla ones) bakes to an empty root. */
	public ModelPart m_171103_(ModelLayerLocation location) {
		LayerDefinition def = roots.get(location);
		if (def == null) {
			Supplier<LayerDefinition> supplier = DEFINITIONS.get(location);
			// Minecraft throws for a layer with no definition; this stub returns a new empty part
			// instead and caches nothing, so each such call gives a fresh part.
			if (supplier == null)
				return new ModelPart(List.of(), Map.of());
			def = supplier.get();
			roots.put(location, def);
		}
		return def.m_171564_();
	}
}
