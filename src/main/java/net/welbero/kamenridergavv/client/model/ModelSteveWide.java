package net.welbero.kamenridergavv.client.model;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Player body with the wide (4-pixel) arms, for copies of players with the classic skin.
 */
public class ModelSteveWide<T extends LivingEntity> extends PlayerModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("kamenridergavv", "model_steve_wide"), "main");

	public ModelSteveWide(ModelPart root) {
		super(root, false);
	}

	/**
	 * The player mesh on a 64 x 64 skin: head with hat, body with jacket, 4-pixel arms with
	 * sleeves, legs with pants.
	 */
	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64);
	}
}
