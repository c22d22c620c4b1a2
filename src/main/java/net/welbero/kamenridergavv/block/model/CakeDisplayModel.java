/*
 * Points the cake display item at the same geometry, animation and texture paths as
 * CakeBlockModel, so the item looks like the placed block. The arguments are never read, and the
 * paths are fixed.
 */
package net.welbero.kamenridergavv.block.model;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.block.display.CakeDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CakeDisplayModel extends AnimatedGeoModel<CakeDisplayItem>
{
	@Override
	public ResourceLocation getAnimationFileLocation(CakeDisplayItem animatable)
	{
		return new ResourceLocation(KamenridergavvMod.MODID, "animations/cake.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(CakeDisplayItem animatable)
	{
		return new ResourceLocation(KamenridergavvMod.MODID, "geo/cake.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(CakeDisplayItem entity)
	{
		return new ResourceLocation(KamenridergavvMod.MODID, "textures/blocks/cake.png");
	}
}
