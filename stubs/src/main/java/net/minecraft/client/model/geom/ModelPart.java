// Stand-in for Minecraft 1.18.2 (host): a model part tree with real poses; a child that the layer does not define is made empty on first lookup; nothing is drawn.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

public final class ModelPart {
	public float f_104200_;
	public float f_104201_;
	public float f_104202_;
	public float f_104203_;
	public float f_104204_;
	public float f_104205_;
	public boolean f_104207_ = true;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = new LinkedHashMap<>(children);
	}

	public PartPose m_171308_() {
		return PartPose.m_171423_(f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_);
	}

	public void m_171322_(PartPose pose) {
		this.f_104200_ = pose.f_171405_;
		this.f_104201_ = pose.f_171406_;
		this.f_104202_ = pose.f_171407_;
		this.f_104203_ = pose.f_171408_;
		this.f_104204_ = pose.f_171409_;
		this.f_104205_ = pose.f_171410_;
	}

	public void m_104315_(ModelPart other) {
		this.f_104203_ = other.f_104203_;
		this.f_104204_ = other.f_104204_;
		this.f_104205_ = other.f_104205_;
		this.f_104200_ = other.f_104200_;
		this.f_104201_ = other.f_104201_;
		this.f_104202_ = other.f_104202_;
	}

	public ModelPart m_171324_(String name) {
		// Minecraft throws for an unknown name; here the empty child is stored, so later lookups
		// of that name give the same part and hasChild then reports it.
		return this.children.computeIfAbsent(name, n -> new ModelPart(List.of(), Map.of()));
	}

	public boolean hasChild(String name) {
		return this.children.containsKey(name);
	}

	public void m_104227_(float x, float y, float z) {
		this.f_104200_ = x;
		this.f_104201_ = y;
		this.f_104202_ = z;
	}

	public void m_104301_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) {
		this.m_104306_(poseStack, buffer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
	}

	public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
		if (!this.f_104207_)
			return;
		poseStack.m_85836_();
		this.m_104299_(poseStack);
		for (ModelPart child : this.children.values())
			child.m_104306_(poseStack, buffer, light, overlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}

	public void m_104299_(PoseStack poseStack) {
		poseStack.m_85837_(this.f_104200_ / 16.0F, this.f_104201_ / 16.0F, this.f_104202_ / 16.0F);
		if (this.f_104205_ != 0.0F)
			poseStack.m_85845_(Vector3f.f_122227_.m_122270_(this.f_104205_));
		if (this.f_104204_ != 0.0F)
			poseStack.m_85845_(Vector3f.f_122225_.m_122270_(this.f_104204_));
		if (this.f_104203_ != 0.0F)
			poseStack.m_85845_(Vector3f.f_122223_.m_122270_(this.f_104203_));
	}

	public boolean m_171326_() {
		return this.cubes.isEmpty();
	}

	public static final class Cube {
		public final float f_104335_;
		public final float f_104336_;
		public final float f_104337_;
		public final float f_104338_;
		public final float f_104339_;
		public final float f_104340_;

		/**
		 * Keeps only the box bounds; Minecraft's cube also builds its textured faces from texture
		 * offsets, size and mirroring.
		 */
		public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
			this.f_104335_ = minX;
			this.f_104336_ = minY;
			this.f_104337_ = minZ;
			this.f_104338_ = maxX;
			this.f_104339_ = maxY;
			this.f_104340_ = maxZ;
		}
	}
}
