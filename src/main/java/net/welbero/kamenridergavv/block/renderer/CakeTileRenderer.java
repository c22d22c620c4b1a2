/*
 * Draws a placed cake through GeckoLib and hides eaten slices before each draw, going by the
 * part_eat value in the block entity's tile data.
 */
package net.welbero.kamenridergavv.block.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.welbero.kamenridergavv.block.entity.CakeTileEntity;
import net.welbero.kamenridergavv.block.model.CakeBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class CakeTileRenderer extends GeoBlockRenderer<CakeTileEntity>
{
	public CakeTileRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new CakeBlockModel());
	}


	@Override
	public void render(CakeTileEntity tile, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight)
	{
		// Load the model so its bones can be looked up below
		this.getGeoModelProvider().getModel(this.getGeoModelProvider().getModelLocation(tile));
		// part_eat is read as a double and compared with the slice indices 0 to 6, and slice i is
		// hidden while i < part_eat. For example, 2.5 hides cake_part0 to cake_part2 and shows 3
		// to 6, 7 or more hides all seven, and zero or less shows them all.
		double part_eat = tile.getTileData().m_128459_("part_eat");
		if (part_eat > 0)
			for (int i = 0; i < 7; i++)
				setBoneVisibility("cake_part" + i, !(i < part_eat));
		else for (int i = 0; i < 7; i++)
				setBoneVisibility("cake_part" + i, true);
		// All seven bones are set on every call before drawing. The bones belong to this
		// renderer's single model, so one cake's slices must not carry over to the next cake
		// drawn.
		super.render(tile, partialTick, poseStack, bufferSource, packedLight);
	}

	/**
	 * Looks the bone up by name on the model loaded at the start of render, so it must be called
	 * after that load.
	 */
	protected void setBoneVisibility(String boneName, boolean isVisible)
	{
		if (boneName != null)
		{
			IBone bone = (this.modelProvider).getBone(boneName);
			bone.setHidden(!isVisible);
		}
	}

	@Override
	public RenderType getRenderType(CakeTileEntity animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
			VertexConsumer buffer, int packedLight, ResourceLocation texture)
	{
		// As with the display item, the texture comes from the model's fixed path for this tile,
		// not from the texture parameter.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
