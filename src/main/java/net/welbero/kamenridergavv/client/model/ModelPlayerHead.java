/*
 * Static entity model of a lone player head with its hat overlay. It is built as a root part
 * "head" with a child "hat" and read with the 64 x 64 player skin layout. The constructor finds
 * the root by name, and rendering that root draws both boxes.
 */
package net.welbero.kamenridergavv.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A player head: the 8 x 8 x 8 head and the hat layer over it, on a 64 x 64 skin.
 */
public class ModelPlayerHead<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("kamenridergavv", "model_player_head"), "main");
	public final ModelPart head;

	public ModelPlayerHead(ModelPart root) {
		// Depends on createBodyLayer naming the root "head".
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head box from y -8 to 0 around a pivot at y 24, so the head sits on the ground line. Its
		// box layout at (0, 0) takes (8+8)*2 = 32 by 16 pixels, which is the head area of a player
		// skin.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Same box inflated by 0.5 on every side, so 9 x 9 x 9, with UV from column 32. That
		// covers columns 32 to 63, the hat area, and fits the 64-pixel width exactly.
		head.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0F, 0F, 0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Left empty: the model is static and keeps its pose.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The hat is a child, so this single call draws both the head and the hat.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
