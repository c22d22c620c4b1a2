// Stand-in for Minecraft 1.18.2 (host): the player model's extra parts; nothing is drawn.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * No pose method is overridden here, so sleeves, pants and jacket keep their baked poses;
 * Minecraft's player model copies the arm, leg and body poses onto them whenever it sets up a
 * pose.
 */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	public final ModelPart f_103374_;
	public final ModelPart f_103375_;
	public final ModelPart f_103376_;
	public final ModelPart f_103377_;
	public final ModelPart f_103378_;
	private final boolean slim;

	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
		this.slim = slim;
		this.f_103374_ = root.m_171324_("left_sleeve");
		this.f_103375_ = root.m_171324_("right_sleeve");
		this.f_103376_ = root.m_171324_("left_pants");
		this.f_103377_ = root.m_171324_("right_pants");
		this.f_103378_ = root.m_171324_("jacket");
	}

	/** createMesh: the humanoid parts plus ears, cloak, sleeves, pants and jacket (slim arms are 3 wide). */
	public static MeshDefinition m_170825_(CubeDeformation g, boolean slim) {
		MeshDefinition mesh = HumanoidModel.m_170681_(g, 0.0F);
		PartDefinition root = mesh.m_171576_();
		root.m_171599_("ear", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-3.0F, -6.0F, -1.0F, 6.0F, 6.0F, 1.0F, g), PartPose.f_171404_);
		root.m_171599_("cloak", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, 0.0F, -1.0F, 10.0F, 16.0F, 1.0F, g), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		float w = slim ? 3.0F : 4.0F;
		float y = slim ? 2.5F : 2.0F;
		root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1.0F, -2.0F, -2.0F, w, 12.0F, 4.0F, g), PartPose.m_171419_(5.0F, y, 0.0F));
		root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(slim ? -2.0F : -3.0F, -2.0F, -2.0F, w, 12.0F, 4.0F, g), PartPose.m_171419_(-5.0F, y, 0.0F));
		root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(48, 48).m_171488_(-1.0F, -2.0F, -2.0F, w, 12.0F, 4.0F, g.m_171469_(0.25F)), PartPose.m_171419_(5.0F, y, 0.0F));
		root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171488_(slim ? -2.0F : -3.0F, -2.0F, -2.0F, w, 12.0F, 4.0F, g.m_171469_(0.25F)), PartPose.m_171419_(-5.0F, y, 0.0F));
		root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, g), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
		root.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, g.m_171469_(0.25F)), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
		root.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, g.m_171469_(0.25F)), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
		root.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, g.m_171469_(0.25F)), PartPose.f_171404_);
		return mesh;
	}

	@Override
	public void m_8009_(boolean visible) {
		super.m_8009_(visible);
		this.f_103374_.f_104207_ = visible;
		this.f_103375_.f_104207_ = visible;
		this.f_103376_.f_104207_ = visible;
		this.f_103377_.f_104207_ = visible;
		this.f_103378_.f_104207_ = visible;
	}
}
