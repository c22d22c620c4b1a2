package net.welbero.kamenridergavv.client.model;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Amane Sachika body: the player mesh with slim arms, skinned by her texture.
 */
public class ModelAmaneAachika<T extends LivingEntity> extends PlayerModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("kamenridergavv", "model_amane_aachika"), "main");

	public ModelAmaneAachika(ModelPart root) {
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
