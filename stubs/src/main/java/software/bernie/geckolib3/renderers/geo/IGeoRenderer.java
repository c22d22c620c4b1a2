// Stand-in for GeckoLib 3 (1.18.2): walks the bones like a render would; nothing is drawn.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.util.RenderUtils;

public interface IGeoRenderer<T> {
	default void render(GeoModel model, T animatable, float partialTick, RenderType type, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		for (GeoBone group : model.topLevelBones)
			renderRecursively(group, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	default void renderRecursively(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		poseStack.m_85836_();
		RenderUtils.translateMatrixToBone(poseStack, bone);
		RenderUtils.translateToPivotPoint(poseStack, bone);
		RenderUtils.rotateMatrixAroundBone(poseStack, bone);
		RenderUtils.scaleMatrixForBone(poseStack, bone);
		RenderUtils.translateAwayFromPivotPoint(poseStack, bone);
		// GeckoLib writes each visible bone's cubes to the buffer at this point. This stub writes
		// none, so only the pose transforms run and nothing is drawn.
		if (!bone.isHidden)
			for (GeoBone child : bone.childBones)
				renderRecursively(child, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}

	@SuppressWarnings("rawtypes")
	GeoModelProvider getGeoModelProvider();

	default RenderType getRenderType(T animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation texture) {
		return RenderType.m_110458_(texture);
	}

	default int getInstanceId(T animatable) {
		return animatable.hashCode();
	}
}
