// Stand-in for GeckoLib 3 (1.18.2): an item renderer fed by a GeckoLib model; runs the animation step, draws nothing.
package software.bernie.geckolib3.renderers.geo;

import java.util.List;
import java.util.Objects;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoItemRenderer<T extends Item & IAnimatable> extends BlockEntityWithoutLevelRenderer implements IGeoRenderer<T> {
	protected AnimatedGeoModel<T> modelProvider;
	protected ItemStack currentItemStack;

	public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) {
		this(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_(), modelProvider);
	}

	public GeoItemRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet modelSet, AnimatedGeoModel<T> modelProvider) {
		super(dispatcher, modelSet);
		this.modelProvider = modelProvider;
	}

	public void setModel(AnimatedGeoModel<T> model) {
		this.modelProvider = model;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public AnimatedGeoModel getGeoModelProvider() {
		return modelProvider;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void m_108829_(ItemStack itemStack, ItemTransforms.TransformType transformType, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		// This stub ignores the transform type and the packed overlay. GeckoLib, for the GUI
		// transform, sets up flat-item lighting and its own buffer batch around the draw.
		this.render((T) itemStack.m_41720_(), poseStack, bufferSource, packedLight, itemStack);
	}

	public void render(T animatable, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, ItemStack stack) {
		this.currentItemStack = stack;
		GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelLocation(animatable));
		AnimationEvent<T> itemEvent = new AnimationEvent<>(animatable, 0, 0, Minecraft.m_91087_().m_91296_(), false, List.of(stack));
		this.modelProvider.setLivingAnimations(animatable, this.getInstanceId(animatable), itemEvent);
		poseStack.m_85836_();
		poseStack.m_85837_(0, 0.01F, 0);
		poseStack.m_85837_(0.5D, 0.5D, 0.5D);
		ResourceLocation texture = this.getTextureLocation(animatable);
		RenderType renderType = this.getRenderType(animatable, 0, poseStack, bufferSource, null, packedLight, texture);
		this.render(model, animatable, 0, renderType, poseStack, bufferSource, renderType == null ? null : bufferSource.m_6299_(renderType), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
		poseStack.m_85849_();
	}

	public ResourceLocation getTextureLocation(T instance) {
		return this.modelProvider.getTextureLocation(instance);
	}

	@Override
	public int getInstanceId(T animatable) {
		return Objects.hash(this.currentItemStack.m_41720_(), this.currentItemStack.m_41613_(), this.currentItemStack.m_41782_() ? this.currentItemStack.m_41783_().toString() : 1);
	}
}
