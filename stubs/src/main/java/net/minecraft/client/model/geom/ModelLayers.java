// Stand-in for Minecraft 1.18.2 (host): the vanilla layer locations the mod names.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
	public static final ModelLayerLocation f_171162_ = register("player");
	public static final ModelLayerLocation f_171163_ = register("player_head");
	public static final ModelLayerLocation f_171164_ = register("player", "inner_armor");
	public static final ModelLayerLocation f_171165_ = register("player", "outer_armor");
	public static final ModelLayerLocation f_171166_ = register("player_slim");
	public static final ModelLayerLocation f_171167_ = register("player_slim", "inner_armor");
	public static final ModelLayerLocation f_171168_ = register("player_slim", "outer_armor");

	private static ModelLayerLocation register(String path) {
		return register(path, "main");
	}

	/**
	 * Only builds the location; Minecraft also adds each one to its set of known layers.
	 */
	private static ModelLayerLocation register(String path, String layer) {
		return new ModelLayerLocation(new ResourceLocation("minecraft", path), layer);
	}
}
