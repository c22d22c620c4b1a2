// Stand-in for GeckoLib 3 (1.18.2): an entity renderer fed by a GeckoLib model; runs the animation step, draws nothing.
package software.bernie.geckolib3.renderers.geo;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> implements IGeoRenderer<T> {
	protected final AnimatedGeoModel<T> modelProvider;
	protected final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();

	protected GeoEntityRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
		super(renderManager);
		this.modelProvider = modelProvider;
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		poseStack.m_85836_();
		// GeckoLib takes the moving flag and limb swing from the entity's walk animation. Here,
		// moving means a squared velocity above 1.0E-6, which gives swing 0 and amount 1;
		// otherwise the amount is 0.
		boolean moving = entity.m_20184_().m_82556_() > 1.0E-6D;
		AnimationEvent<T> event = new AnimationEvent<>(entity, 0, moving ? 1.0F : 0.0F, partialTick, moving, List.of());
		this.modelProvider.setLivingAnimations(entity, this.getInstanceId(entity), event);
		GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelLocation(entity));
		ResourceLocation texture = this.getTextureLocation(entity);
		RenderType type = this.getRenderType(entity, partialTick, poseStack, bufferSource, null, packedLight, texture);
		this.render(model, entity, partialTick, type, poseStack, bufferSource, type == null ? null : bufferSource.m_6299_(type), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
		// Layers get zero limb swing, head yaw and head pitch, where GeckoLib passes the entity's
		// own values.
		for (GeoLayerRenderer<T> layer : this.layerRenderers)
			layer.render(poseStack, bufferSource, packedLight, entity, 0, 0, partialTick, entity.f_19797_ + partialTick, 0, 0);
		poseStack.m_85849_();
	}

	protected float getDeathMaxRotation(T entity) {
		return 90.0F;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public AnimatedGeoModel getGeoModelProvider() {
		return this.modelProvider;
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		return this.getTextureLocation(entity);
	}

	public ResourceLocation getTextureLocation(T instance) {
		return this.modelProvider.getTextureLocation(instance);
	}

	@Override
	public int getInstanceId(T animatable) {
		return animatable.m_142049_();
	}

	public final boolean addLayer(GeoLayerRenderer<T> layer) {
		return this.layerRenderers.add(layer);
	}
}
