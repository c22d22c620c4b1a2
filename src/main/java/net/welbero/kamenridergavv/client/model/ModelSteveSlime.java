package net.welbero.kamenridergavv.client.model;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Player body with the slim (3-pixel) arms, for copies of players with the slim skin.
 */
public class ModelSteveSlime<T extends LivingEntity> extends PlayerModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("kamenridergavv", "model_steve_slime"), "main");

	public ModelSteveSlime(ModelPart root) {
		super(root, true);
	}

	/**
	 * The player mesh on a 64 x 64 skin: head with hat, body with jacket, 3-pixel arms with
	 * sleeves, legs with pants.
	 */
	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, true), 64, 64);
	}
}
