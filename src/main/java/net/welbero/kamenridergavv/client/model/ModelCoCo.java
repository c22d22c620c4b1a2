/*
 * Builds a fixed, non-animated entity model from five stacked rings of solid wedges and flat
 * panels, all hung under one part named "bottle". createBodyLayer declares every part by string
 * name, along with its offset, cube bounds and rotation. The constructor later reads the same
 * names back from the root it is given, so the two must stay in step: each name the constructor
 * asks for has to be declared, at the same nesting, in createBodyLayer. The pose hook ignores its
 * inputs, and drawing goes only through bottle, which carries the five groups and their rotated
 * copies with it.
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
 * Generic over any Entity because nothing in this class reads the entity; the type only passes
 * through the inherited method signatures.
 */
public class ModelCoCo<T extends Entity> extends EntityModel<T> {
	/**
	 * Holds only the identifier for this layer, built from "kamenridergavv", "model_co_co" and
	 * "main"; the geometry itself lives in createBodyLayer, and the field is static so the layer
	 * can be named without an instance.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("kamenridergavv", "model_co_co"), "main");
	/**
	 * Top of the part tree, and every group field below was declared as its child. Its pose
	 * therefore applies to all of them: an offset of 24 on y and a 1.5708 (about π/2) turn about
	 * x.
	 */
	public final ModelPart bottle;
	/**
	 * The group fields are kept alongside bottle but are never drawn on their own; m_7695_ reaches
	 * them only as children of bottle.
	 */
	public final ModelPart bone2;
	public final ModelPart bone3;
	public final ModelPart bone;
	public final ModelPart bone5;
	public final ModelPart bone6;

	/**
	 * Reads bottle from the root first, then the five groups from bottle, because createBodyLayer
	 * declared the groups on bottle and not on the root. The rotated copies such as bone2_r1 get
	 * no fields; they move with their group.
	 */
	public ModelCoCo(ModelPart root) {
		this.bottle = root.m_171324_("bottle");
		this.bone2 = bottle.m_171324_("bone2");
		this.bone3 = bottle.m_171324_("bone3");
		this.bone = bottle.m_171324_("bone");
		this.bone5 = bottle.m_171324_("bone5");
		this.bone6 = bottle.m_171324_("bone6");
	}

	/**
	 * Each group is added to bottle with an offset only. Its copies are then added to the group
	 * with a rotation, and for bone2, bone3 and bone6 a zero offset, so each copy turns about the
	 * group's own origin. Copies of bone and bone5 instead carry their own offsets around a
	 * circle.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// bottle has an empty cube list, so it draws nothing itself and only positions its
		// children. The groups sit at y offsets 2.967 (bone6), 9.4032 (bone5), 22.3128 (bone),
		// 38.92 (bone3) and 41.1 (bone2), which stacks them along one axis that bottle's x turn
		// then tips over.
		PartDefinition bottle = partdefinition.m_171599_("bottle", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 1.5708F, 0.0F, 0.0F));

		// First ring, a solid slab 2.18 high. The base cube spans x from -3.27 to 3.27 and z from
		// -0.008 out to 7.8945, and the seven copies below repeat it around the y axis, so eight
		// wedges close into a ring.
		PartDefinition bone2 = bottle.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-3.27F, -2.18F, -0.008F, 6.54F, 2.18F, 7.9025F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 41.1F, 0.0F));

		// The copies step the middle angle by 0.7854 (about π/4). Paired half turns of ±3.1416 on
		// the first and third angles equal a half turn about y that reverses the middle angle. So
		// (3.1416, 0.7854, 3.1416) points at π − π/4, which is 3π/4, and does not duplicate this
		// copy.
		PartDefinition bone2_r1 = bone2.m_171599_("bone2_r1", CubeListBuilder.m_171558_().m_171514_(48, 29).m_171488_(-3.27F, -2.18F, 4.6245F, 6.54F, 2.18F, 3.27F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		PartDefinition bone2_r2 = bone2.m_171599_("bone2_r2", CubeListBuilder.m_171558_().m_171514_(42, 7).m_171488_(-3.27F, -2.18F, 3.262F, 6.54F, 2.18F, 4.6325F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		// Worked out, the eight directions of bone2 and its copies are 0, π/4 (r1), π/2 (r2), 3π/4
		// (r3), π (r4, from the two half turns), 5π/4 (r5), −π/2 (r6) and −π/4 (r7), which are
		// eight even steps around the axis.
		PartDefinition bone2_r3 = bone2.m_171599_("bone2_r3", CubeListBuilder.m_171558_().m_171514_(48, 24).m_171488_(-3.27F, -2.18F, 4.6245F, 6.54F, 2.18F, 3.27F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 3.1416F, 0.7854F, 3.1416F));

		// The inner starts of the wedges differ, but each outer face ends at z 7.8945: 4.6245 +
		// 3.27, 3.262 + 4.6325, -0.0625 + 7.957, 4.57 + 3.3245 and -0.008 + 7.9025 all give
		// 7.8945. This keeps the ring's rim at one radius.
		PartDefinition bone2_r4 = bone2.m_171599_("bone2_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.27F, -2.18F, -0.0625F, 6.54F, 2.18F, 7.957F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -3.1416F, 0.0F, 3.1416F));

		PartDefinition bone2_r5 = bone2.m_171599_("bone2_r5", CubeListBuilder.m_171558_().m_171514_(48, 14).m_171488_(-3.27F, -2.18F, 4.57F, 6.54F, 2.18F, 3.3245F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -3.1416F, -0.7854F, 3.1416F));

		PartDefinition bone2_r6 = bone2.m_171599_("bone2_r6", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171488_(-3.27F, -2.18F, 3.262F, 6.54F, 2.18F, 4.6325F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition bone2_r7 = bone2.m_171599_("bone2_r7", CubeListBuilder.m_171558_().m_171514_(48, 19).m_171488_(-3.27F, -2.18F, 4.6245F, 6.54F, 2.18F, 3.27F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// Flat panels of zero depth, 17.3092 tall and 6.1476 wide, set out at z 7.4208. The
		// half-width 3.0738 equals 7.4208 × tan(π/8), since 7.4208 × 0.41421 ≈ 3.0738, so eight
		// panels at eighth-turn steps meet edge to edge as an octagonal wall. From the origin at
		// 38.92 they extend 17.3092 toward smaller y, reaching about 21.61, close to bone at
		// 22.3128.
		PartDefinition bone3 = bottle.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-3.0738F, -17.3092F, 7.4208F, 6.1476F, 17.3092F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 38.92F, 0.0F));

		// Uses the same angle set as bone2's copies, so the panels face the same eight directions
		// as bone2's wedges; the copies differ only in the pair passed to m_171514_.
		PartDefinition bone3_r1 = bone3.m_171599_("bone3_r1", CubeListBuilder.m_171558_().m_171514_(12, 37).m_171488_(-3.0738F, -17.3092F, 7.4208F, 6.1476F, 17.3092F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		PartDefinition bone3_r2 = bone3.m_171599_("bone3_r2", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171488_(-3.0738F, -17.3092F, 7.4208F, 6.1476F, 17.3092F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition bone3_r3 = bone3.m_171599_("bone3_r3", CubeListBuilder.m_171558_().m_171514_(36, 34).m_171488_(-3.0738F, -17.3092F, 7.4208F, 6.1476F, 17.3092F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 3.1416F, 0.7854F, 3.1416F));

		PartDefinition bone3_r4 = bone3.m_171599_("bone3_r4", CubeListBuilder.m_171558_().m_171514_(36, 17).m_171488_(-3.0738F, -17.3092F, 7.4208F, 6.1476F, 17.3092F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -3.1416F, 0.0F, 3.1416F));

		PartDefinition bone3_r5 = bone3.m_171599_("bone3_r5", CubeListBuilder.m_171558_().m_171514_(30, 0).m_171488_(-3.0738F, -17.3092F, 7.4208F, 6.1476F, 17.3092F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -3.1416F, -0.7854F, 3.1416F));

		PartDefinition bone3_r6 = bone3.m_171599_("bone3_r6", CubeListBuilder.m_171558_().m_171514_(24, 20).m_171488_(-3.0738F, -17.3092F, 7.4208F, 6.1476F, 17.3092F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition bone3_r7 = bone3.m_171599_("bone3_r7", CubeListBuilder.m_171558_().m_171514_(12, 20).m_171488_(-3.0738F, -17.3092F, 7.4208F, 6.1476F, 17.3092F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// Empty group at (0.0113, 22.3128, -0.0299). Unlike bone2 and bone3, its 24 children each
		// carry their own offset and are not stacked at the group origin.
		PartDefinition bone = bottle.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0113F, 22.3128F, -0.0299F));

		// The wide panels' origins lie on a circle: (2.1762, 0, 2.1762) is 2.1762 × √2 ≈ 3.0776
		// from the axis, matching the 3.0776 offsets of bone_r4, r10, r16 and r22. The first angle
		// of 0.1396 tips each 3.6955-wide, 13.6634-tall panel away from upright.
		PartDefinition bone_r1 = bone.m_171599_("bone_r1", CubeListBuilder.m_171558_().m_171514_(32, 51).m_171488_(-1.8478F, -13.5923F, 4.3523F, 3.6955F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.1762F, 0.0F, 2.1762F, 0.1396F, 0.7854F, 0.0F));

		// Between neighbouring wide panels sit two narrow strips 1.2319 wide. This one's cube runs
		// from -1.2319 to 0 on x, and its partner bone_r3 runs from 0 to 1.2318, so each pair
		// meets along a shared edge. Their mixed small angles, such as (0.196, 0.7757, 0.0801),
		// tilt them to follow the slant of the wide panels beside them.
		PartDefinition bone_r2 = bone.m_171599_("bone_r2", CubeListBuilder.m_171558_().m_171514_(34, 37).m_171488_(-1.2319F, -13.6634F, 4.3517F, 1.2319F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8766F, 0.0704F, 3.4898F, 0.196F, 0.7757F, 0.0801F));

		// Mirror of bone_r2: the x and z of the offset trade places, (0.8766, 3.4898) becoming
		// (3.4897, 0.8766), the cube starts at 0.0 instead of -1.2319, and the third angle flips
		// sign.
		PartDefinition bone_r3 = bone.m_171599_("bone_r3", CubeListBuilder.m_171558_().m_171514_(60, 60).m_171488_(0.0F, -13.6634F, 4.353F, 1.2318F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.4897F, 0.0704F, 0.8766F, 0.0818F, 0.7918F, -0.0814F));

		// Wide panel turned a quarter about y, with its 0.1396 tilt carried by the third angle
		// (-0.1396) instead of the first; its offset (3.0776, 0, 0) is the same circle radius as
		// bone_r22's z offset.
		PartDefinition bone_r4 = bone.m_171599_("bone_r4", CubeListBuilder.m_171558_().m_171514_(24, 51).m_171488_(-1.8478F, -13.5923F, 4.3524F, 3.6955F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0776F, 0.0F, 0.0F, 0.0F, 1.5708F, -0.1396F));

		PartDefinition bone_r5 = bone.m_171599_("bone_r5", CubeListBuilder.m_171558_().m_171514_(56, 60).m_171488_(-1.2319F, -13.6634F, 4.3517F, 1.2319F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0875F, 0.0704F, 1.8478F, 1.5708F, 1.5131F, 1.4312F));

		PartDefinition bone_r6 = bone.m_171599_("bone_r6", CubeListBuilder.m_171558_().m_171514_(58, 60).m_171488_(0.0F, -13.6634F, 4.353F, 1.2318F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0875F, 0.0704F, -1.8478F, -1.5708F, 1.5131F, -1.7104F));

		PartDefinition bone_r7 = bone.m_171599_("bone_r7", CubeListBuilder.m_171558_().m_171514_(48, 48).m_171488_(-1.8478F, -13.5923F, 4.3523F, 3.6955F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.1762F, 0.0F, -2.1762F, -3.002F, 0.7854F, 3.1416F));

		PartDefinition bone_r8 = bone.m_171599_("bone_r8", CubeListBuilder.m_171558_().m_171514_(60, 46).m_171488_(-1.2319F, -13.6634F, 4.3517F, 1.2319F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.4897F, 0.0704F, -0.8766F, -3.0597F, 0.7918F, 3.0602F));

		PartDefinition bone_r9 = bone.m_171599_("bone_r9", CubeListBuilder.m_171558_().m_171514_(52, 62).m_171488_(0.0F, -13.6634F, 4.3529F, 1.2318F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8766F, 0.0704F, -3.4897F, -2.9456F, 0.7757F, -3.0615F));

		// On the far side the first angle is -3.002, which is -3.1416 + 0.1396. It combines the
		// half turn with the same 0.1396 tilt the near-side panels use about x.
		PartDefinition bone_r10 = bone.m_171599_("bone_r10", CubeListBuilder.m_171558_().m_171514_(8, 54).m_171488_(-1.8478F, -13.5923F, 4.3523F, 3.6955F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -3.0776F, -3.002F, 0.0F, 3.1416F));

		PartDefinition bone_r11 = bone.m_171599_("bone_r11", CubeListBuilder.m_171558_().m_171514_(58, 46).m_171488_(-1.2319F, -13.6634F, 4.3517F, 1.2319F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.8478F, 0.0704F, -3.0874F, -3.0022F, 0.008F, 3.0844F));

		PartDefinition bone_r12 = bone.m_171599_("bone_r12", CubeListBuilder.m_171558_().m_171514_(56, 46).m_171488_(0.0F, -13.6634F, 4.3529F, 1.2319F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.8478F, 0.0704F, -3.0874F, -3.0022F, -0.008F, -3.0844F));

		PartDefinition bone_r13 = bone.m_171599_("bone_r13", CubeListBuilder.m_171558_().m_171514_(48, 34).m_171488_(-1.8478F, -13.5923F, 4.3523F, 3.6955F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.1762F, 0.0F, -2.1762F, -3.002F, -0.7854F, 3.1416F));

		PartDefinition bone_r14 = bone.m_171599_("bone_r14", CubeListBuilder.m_171558_().m_171514_(50, 62).m_171488_(-1.2318F, -13.6634F, 4.3517F, 1.2318F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8766F, 0.0704F, -3.4897F, -2.9456F, -0.7757F, 3.0615F));

		PartDefinition bone_r15 = bone.m_171599_("bone_r15", CubeListBuilder.m_171558_().m_171514_(22, 54).m_171488_(0.0F, -13.6634F, 4.3529F, 1.2318F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.4897F, 0.0704F, -0.8766F, -3.0597F, -0.7918F, -3.0602F));

		PartDefinition bone_r16 = bone.m_171599_("bone_r16", CubeListBuilder.m_171558_().m_171514_(0, 54).m_171488_(-1.8478F, -13.5923F, 4.3524F, 3.6955F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0776F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.1396F));

		PartDefinition bone_r17 = bone.m_171599_("bone_r17", CubeListBuilder.m_171558_().m_171514_(48, 62).m_171488_(-1.2318F, -13.6634F, 4.3517F, 1.2318F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0875F, 0.0704F, -1.8478F, -1.5708F, -1.5131F, 1.7104F));

		PartDefinition bone_r18 = bone.m_171599_("bone_r18", CubeListBuilder.m_171558_().m_171514_(20, 54).m_171488_(0.0F, -13.6634F, 4.353F, 1.2319F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0875F, 0.0704F, 1.8478F, 1.5708F, -1.5131F, -1.4312F));

		PartDefinition bone_r19 = bone.m_171599_("bone_r19", CubeListBuilder.m_171558_().m_171514_(24, 37).m_171488_(-1.8478F, -13.5923F, 4.3523F, 3.6955F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.1762F, 0.0F, 2.1762F, 0.1396F, -0.7854F, 0.0F));

		PartDefinition bone_r20 = bone.m_171599_("bone_r20", CubeListBuilder.m_171558_().m_171514_(62, 46).m_171488_(-1.2318F, -13.6634F, 4.3517F, 1.2318F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.4897F, 0.0704F, 0.8766F, 0.0818F, -0.7918F, 0.0814F));

		PartDefinition bone_r21 = bone.m_171599_("bone_r21", CubeListBuilder.m_171558_().m_171514_(18, 54).m_171488_(0.0F, -13.6634F, 4.3529F, 1.2319F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8766F, 0.0704F, 3.4898F, 0.196F, -0.7757F, -0.0801F));

		// Reference wide panel: its offset is straight out along z at 3.0776 and its only rotation
		// is the 0.1396 tilt about x. The other wide panels reproduce it at eighth-turn steps.
		PartDefinition bone_r22 = bone.m_171599_("bone_r22", CubeListBuilder.m_171558_().m_171514_(40, 51).m_171488_(-1.8478F, -13.5923F, 4.3524F, 3.6955F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 3.0776F, 0.1396F, 0.0F, 0.0F));

		PartDefinition bone_r23 = bone.m_171599_("bone_r23", CubeListBuilder.m_171558_().m_171514_(16, 54).m_171488_(-1.2319F, -13.6634F, 4.3517F, 1.2319F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.8478F, 0.0704F, 3.0875F, 0.1394F, -0.008F, 0.0572F));

		PartDefinition bone_r24 = bone.m_171599_("bone_r24", CubeListBuilder.m_171558_().m_171514_(32, 37).m_171488_(0.0F, -13.6634F, 4.353F, 1.2319F, 13.6634F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.8478F, 0.0704F, 3.0875F, 0.1394F, 0.008F, -0.0572F));

		// Repeats bone's layout at a smaller scale. The radius is 2.3646 (1.672 × √2 ≈ 2.3646),
		// the wide panels are 2.378 wide with a half-width of 1.189, the strips are 1.189 wide and
		// 5.9449 tall, and the tilt is a steeper 0.3665.
		PartDefinition bone5 = bottle.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 9.4032F, 0.0F));

		PartDefinition bone5_r1 = bone5.m_171599_("bone5_r1", CubeListBuilder.m_171558_().m_171514_(66, 0).m_171488_(-1.189F, -5.7671F, 3.344F, 2.378F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.672F, 0.0F, 1.672F, 0.3665F, 0.7854F, 0.0F));

		PartDefinition bone5_r2 = bone5.m_171599_("bone5_r2", CubeListBuilder.m_171558_().m_171514_(68, 24).m_171488_(-1.189F, -5.9449F, 3.3434F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8763F, 0.166F, 2.5578F, 0.4949F, 0.7225F, 0.1872F));

		PartDefinition bone5_r3 = bone5.m_171599_("bone5_r3", CubeListBuilder.m_171558_().m_171514_(8, 68).m_171488_(0.0F, -5.9449F, 3.3446F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.5578F, 0.166F, 0.8763F, 0.216F, 0.8287F, -0.2081F));

		PartDefinition bone5_r4 = bone5.m_171599_("bone5_r4", CubeListBuilder.m_171558_().m_171514_(4, 68).m_171488_(-1.189F, -5.7671F, 3.344F, 2.3779F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.3646F, 0.0F, 0.0F, 0.0F, 1.5708F, -0.3665F));

		PartDefinition bone5_r5 = bone5.m_171599_("bone5_r5", CubeListBuilder.m_171558_().m_171514_(22, 68).m_171488_(-1.189F, -5.9449F, 3.3434F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.4283F, 0.166F, 1.189F, 1.5708F, 1.4207F, 1.2043F));

		PartDefinition bone5_r6 = bone5.m_171599_("bone5_r6", CubeListBuilder.m_171558_().m_171514_(24, 69).m_171488_(0.0F, -5.9449F, 3.3446F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.4283F, 0.166F, -1.189F, -1.5708F, 1.4207F, -1.9373F));

		PartDefinition bone5_r7 = bone5.m_171599_("bone5_r7", CubeListBuilder.m_171558_().m_171514_(62, 65).m_171488_(-1.189F, -5.7671F, 3.344F, 2.378F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.672F, 0.0F, -1.672F, -2.7751F, 0.7854F, 3.1416F));

		PartDefinition bone5_r8 = bone5.m_171599_("bone5_r8", CubeListBuilder.m_171558_().m_171514_(54, 68).m_171488_(-1.189F, -5.9449F, 3.3434F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.5578F, 0.166F, -0.8763F, -2.9256F, 0.8287F, 2.9335F));

		PartDefinition bone5_r9 = bone5.m_171599_("bone5_r9", CubeListBuilder.m_171558_().m_171514_(20, 68).m_171488_(0.0F, -5.9449F, 3.3446F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8763F, 0.166F, -2.5578F, -2.6467F, 0.7225F, -2.9544F));

		// The far-side first angle -2.7751 equals -3.1416 + 0.3665, which is the half turn plus
		// this group's 0.3665 tilt, just as -3.002 works out in bone.
		PartDefinition bone5_r10 = bone5.m_171599_("bone5_r10", CubeListBuilder.m_171558_().m_171514_(66, 65).m_171488_(-1.189F, -5.7671F, 3.344F, 2.3779F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -2.3646F, -2.7751F, 0.0F, 3.1416F));

		PartDefinition bone5_r11 = bone5.m_171599_("bone5_r11", CubeListBuilder.m_171558_().m_171514_(68, 18).m_171488_(-1.189F, -5.9449F, 3.3434F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.189F, 0.166F, -2.4283F, -2.7788F, 0.0536F, 3.0013F));

		PartDefinition bone5_r12 = bone5.m_171599_("bone5_r12", CubeListBuilder.m_171558_().m_171514_(18, 68).m_171488_(0.0F, -5.9449F, 3.3446F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.189F, 0.166F, -2.4283F, -2.7788F, -0.0536F, -3.0013F));

		PartDefinition bone5_r13 = bone5.m_171599_("bone5_r13", CubeListBuilder.m_171558_().m_171514_(44, 65).m_171488_(-1.189F, -5.7671F, 3.344F, 2.378F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.672F, 0.0F, -1.672F, -2.7751F, -0.7854F, 3.1416F));

		PartDefinition bone5_r14 = bone5.m_171599_("bone5_r14", CubeListBuilder.m_171558_().m_171514_(16, 68).m_171488_(-1.189F, -5.9449F, 3.3434F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8763F, 0.166F, -2.5578F, -2.6467F, -0.7225F, 2.9544F));

		PartDefinition bone5_r15 = bone5.m_171599_("bone5_r15", CubeListBuilder.m_171558_().m_171514_(68, 36).m_171488_(0.0F, -5.9449F, 3.3446F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5578F, 0.166F, -0.8763F, -2.9256F, -0.8287F, -2.9335F));

		PartDefinition bone5_r16 = bone5.m_171599_("bone5_r16", CubeListBuilder.m_171558_().m_171514_(0, 68).m_171488_(-1.189F, -5.7671F, 3.344F, 2.3779F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.3646F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.3665F));

		PartDefinition bone5_r17 = bone5.m_171599_("bone5_r17", CubeListBuilder.m_171558_().m_171514_(68, 30).m_171488_(-1.189F, -5.9449F, 3.3434F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.4283F, 0.166F, -1.189F, -1.5708F, -1.4207F, 1.9373F));

		PartDefinition bone5_r18 = bone5.m_171599_("bone5_r18", CubeListBuilder.m_171558_().m_171514_(14, 68).m_171488_(0.0F, -5.9449F, 3.3446F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.4283F, 0.166F, 1.189F, 1.5708F, -1.4207F, -1.2043F));

		PartDefinition bone5_r19 = bone5.m_171599_("bone5_r19", CubeListBuilder.m_171558_().m_171514_(40, 65).m_171488_(-1.189F, -5.7671F, 3.344F, 2.378F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.672F, 0.0F, 1.672F, 0.3665F, -0.7854F, 0.0F));

		PartDefinition bone5_r20 = bone5.m_171599_("bone5_r20", CubeListBuilder.m_171558_().m_171514_(54, 62).m_171488_(-1.189F, -5.9449F, 3.3434F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5578F, 0.166F, 0.8763F, 0.216F, -0.8287F, 0.2081F));

		PartDefinition bone5_r21 = bone5.m_171599_("bone5_r21", CubeListBuilder.m_171558_().m_171514_(68, 12).m_171488_(0.0F, -5.9449F, 3.3446F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8763F, 0.166F, 2.5578F, 0.4949F, -0.7225F, -0.1872F));

		PartDefinition bone5_r22 = bone5.m_171599_("bone5_r22", CubeListBuilder.m_171558_().m_171514_(66, 6).m_171488_(-1.189F, -5.7671F, 3.344F, 2.3779F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 2.3646F, 0.3665F, 0.0F, 0.0F));

		PartDefinition bone5_r23 = bone5.m_171599_("bone5_r23", CubeListBuilder.m_171558_().m_171514_(12, 68).m_171488_(-1.189F, -5.9449F, 3.3434F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.189F, 0.166F, 2.4283F, 0.3628F, -0.0536F, 0.1403F));

		PartDefinition bone5_r24 = bone5.m_171599_("bone5_r24", CubeListBuilder.m_171558_().m_171514_(10, 68).m_171488_(0.0F, -5.9449F, 3.3446F, 1.189F, 5.9449F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.189F, 0.166F, 2.4283F, 0.3628F, 0.0536F, -0.1403F));

		// Short solid blocks 2.9553 tall, closest to bottle's origin at offset 2.967. The base
		// block spans x from -1.4173 to 1.4174 and z from 2.0047 to 3.4217.
		PartDefinition bone6 = bottle.m_171599_("bone6", CubeListBuilder.m_171558_().m_171514_(64, 51).m_171488_(-1.4173F, -2.9553F, 2.0047F, 2.8347F, 2.9553F, 1.417F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.967F, 0.0F));

		// Each copy's outer face also stops at z 3.4217: 1.4052 + 2.0165 and -0.0118 + 3.4335 both
		// give 3.4217, with only the inner start varying. The angle set matches bone2's eight
		// directions.
		PartDefinition bone6_r1 = bone6.m_171599_("bone6_r1", CubeListBuilder.m_171558_().m_171514_(64, 46).m_171488_(-1.4173F, -2.9553F, 1.4052F, 2.8347F, 2.9553F, 2.0165F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		PartDefinition bone6_r2 = bone6.m_171599_("bone6_r2", CubeListBuilder.m_171558_().m_171514_(32, 65).m_171488_(-1.4173F, -2.9553F, 2.0047F, 2.8347F, 2.9553F, 1.417F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition bone6_r3 = bone6.m_171599_("bone6_r3", CubeListBuilder.m_171558_().m_171514_(56, 40).m_171488_(-1.4173F, -2.9553F, -0.0118F, 2.8347F, 2.9553F, 3.4335F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 3.1416F, 0.7854F, 3.1416F));

		PartDefinition bone6_r4 = bone6.m_171599_("bone6_r4", CubeListBuilder.m_171558_().m_171514_(24, 65).m_171488_(-1.4173F, -2.9553F, 2.0047F, 2.8347F, 2.9553F, 1.417F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -3.1416F, 0.0F, 3.1416F));

		PartDefinition bone6_r5 = bone6.m_171599_("bone6_r5", CubeListBuilder.m_171558_().m_171514_(62, 60).m_171488_(-1.4173F, -2.9553F, 1.4052F, 2.8347F, 2.9553F, 2.0165F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -3.1416F, -0.7854F, 3.1416F));

		PartDefinition bone6_r6 = bone6.m_171599_("bone6_r6", CubeListBuilder.m_171558_().m_171514_(64, 55).m_171488_(-1.4173F, -2.9553F, 2.0047F, 2.8347F, 2.9553F, 1.417F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition bone6_r7 = bone6.m_171599_("bone6_r7", CubeListBuilder.m_171558_().m_171514_(56, 34).m_171488_(-1.4173F, -2.9553F, -0.0118F, 2.8347F, 2.9553F, 3.4335F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
		// Nothing is cached, so every call rebuilds the full mesh. The pairs passed to m_171514_
		// above all lie between 0 and 69, below the two 128 values given here.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * No part's rotation is written here, so the angles fixed in createBodyLayer are the ones
	 * drawn for every entity and frame, whatever values arrive in the arguments.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// the model is static; no animation
	}

	/**
	 * Light, overlay and the four colour values go to bottle unchanged. No group gets its own tint
	 * or alpha, so all five share one colour.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// bottle is the only part drawn directly; the groups come along as its children, carrying
		// bottle's 24-unit offset and 1.5708 turn about x.
		bottle.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
