// Stand-in for Minecraft 1.18.2 (host): a humanoid model's parts and poses; nothing is drawn.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	public final ModelPart f_102808_;
	public final ModelPart f_102809_;
	public final ModelPart f_102810_;
	public final ModelPart f_102811_;
	public final ModelPart f_102812_;
	public final ModelPart f_102813_;
	public final ModelPart f_102814_;
	public ArmPose f_102815_ = ArmPose.EMPTY;
	public ArmPose f_102816_ = ArmPose.EMPTY;
	public boolean f_102817_;
	public float f_102818_;

	public HumanoidModel(ModelPart root) {
		super(RenderType::m_110458_);
		this.f_102808_ = root.m_171324_("head");
		this.f_102809_ = root.m_171324_("hat");
		this.f_102810_ = root.m_171324_("body");
		this.f_102811_ = root.m_171324_("right_arm");
		this.f_102812_ = root.m_171324_("left_arm");
		this.f_102813_ = root.m_171324_("right_leg");
		this.f_102814_ = root.m_171324_("left_leg");
	}

	/** createMesh: the vanilla humanoid parts. */
	public static MeshDefinition m_170681_(CubeDeformation g, float yOffset) {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, g), PartPose.m_171419_(0.0F, 0.0F + yOffset, 0.0F));
		root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, g.m_171469_(0.5F)), PartPose.m_171419_(0.0F, 0.0F + yOffset, 0.0F));
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, g), PartPose.m_171419_(0.0F, 0.0F + yOffset, 0.0F));
		root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, g), PartPose.m_171419_(-5.0F, 2.0F + yOffset, 0.0F));
		root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, g), PartPose.m_171419_(5.0F, 2.0F + yOffset, 0.0F));
		root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, g), PartPose.m_171419_(-1.9F, 12.0F + yOffset, 0.0F));
		root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, g), PartPose.m_171419_(1.9F, 12.0F + yOffset, 0.0F));
		return mesh;
	}

	/**
	 * Only the head turns here, and the hat copies it; limb swing, age and arm poses are ignored,
	 * whereas Minecraft's humanoid model also swings arms and legs and applies crouching and the
	 * arm poses.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.f_102808_.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.f_102809_.m_104315_(this.f_102808_);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
	}

	public void m_102872_(HumanoidModel<T> model) {
		super.m_102624_(model);
		model.f_102815_ = this.f_102815_;
		model.f_102816_ = this.f_102816_;
		model.f_102817_ = this.f_102817_;
		model.f_102808_.m_104315_(this.f_102808_);
		model.f_102809_.m_104315_(this.f_102809_);
		model.f_102810_.m_104315_(this.f_102810_);
		model.f_102811_.m_104315_(this.f_102811_);
		model.f_102812_.m_104315_(this.f_102812_);
		model.f_102813_.m_104315_(this.f_102813_);
		model.f_102814_.m_104315_(this.f_102814_);
	}

	public void m_8009_(boolean visible) {
		this.f_102808_.f_104207_ = visible;
		this.f_102809_.f_104207_ = visible;
		this.f_102810_.f_104207_ = visible;
		this.f_102811_.f_104207_ = visible;
		this.f_102812_.f_104207_ = visible;
		this.f_102813_.f_104207_ = visible;
		this.f_102814_.f_104207_ = visible;
	}

	public ModelPart m_5585_() {
		return this.f_102808_;
	}

	public enum ArmPose {
		EMPTY, ITEM, BLOCK, BOW_AND_ARROW, THROW_SPEAR, CROSSBOW_CHARGE, CROSSBOW_HOLD, SPYGLASS
	}
}
