/*
 * Tells GeckoLib where a placed cake's geometry, animation and texture live. Each getter ignores
 * its argument and returns a fixed path in the mod's namespace, so every cake block entity shares
 * one set of assets.
 */
package net.welbero.kamenridergavv.block.model;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.block.entity.CakeTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CakeBlockModel extends AnimatedGeoModel<CakeTileEntity>
{
	@Override
	public ResourceLocation getAnimationFileLocation(CakeTileEntity animatable)
	{
		return new ResourceLocation(KamenridergavvMod.MODID, "animations/cake.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(CakeTileEntity animatable)
	{
		return new ResourceLocation(KamenridergavvMod.MODID, "geo/cake.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(CakeTileEntity entity)
	{
		return new ResourceLocation(KamenridergavvMod.MODID, "textures/blocks/cake.png");
	}
}
