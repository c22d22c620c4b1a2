/*
 * Returns fixed GeckoLib locations for the Enshinbeltgavv item: the enshin_belt_gavv animation and
 * geometry and the texture gavv.png, none of which depend on the instance passed in.
 */
package net.welbero.kamenridergavv.item.model;

import net.welbero.kamenridergavv.item.EnshinbeltgavvItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class EnshinbeltgavvModel extends AnimatedGeoModel<EnshinbeltgavvItem> {

    @java.lang.Override
    public ResourceLocation getAnimationFileLocation(EnshinbeltgavvItem object) {
        return new ResourceLocation("kamenridergavv", "animations/enshin_belt_gavv.animation.json");
    }

    @java.lang.Override
    public ResourceLocation getModelLocation(EnshinbeltgavvItem object) {
        return new ResourceLocation("kamenridergavv", "geo/enshin_belt_gavv.geo.json");
    }

    @java.lang.Override
    public ResourceLocation getTextureLocation(EnshinbeltgavvItem object) {
        // The texture stem is just gavv, not enshin_belt_gavv, so it has to be found and renamed
        // on its own.
        return new ResourceLocation("kamenridergavv", "textures/items/gavv.png");
    }
}
