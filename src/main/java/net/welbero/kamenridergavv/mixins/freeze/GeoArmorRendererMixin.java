/*
 * Swaps the armor texture for the vanilla ice block texture while the wearer's freeze flag is set.
 * It injects at the head of the renderer's texture lookup and cancels it with an early return
 * value.
 */
package net.welbero.kamenridergavv.mixins.freeze;

import net.welbero.kamenridergavv.interfaces.LEInterface;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

@SuppressWarnings({"UnusedMixin", "RedundantSuppression"})
@Mixin(value = GeoArmorRenderer.class, remap = false)
public class GeoArmorRendererMixin<T extends ArmorItem & IAnimatable> {
    // Shadow of the renderer's own wearer field. It can be null, so the injector checks it before
    // the cast.
    @Shadow protected LivingEntity entityLiving;
    private static final ResourceLocation ice_LAYER = new ResourceLocation("textures/block/ice.png");


    // The wildcard matches every getTextureLocation overload. Without the freeze flag the callback
    // is left untouched and the original lookup runs.
    @Inject(method = "getTextureLocation*", at = @At("HEAD"), cancellable = true)
    private void getTextureLocation(T animatable, CallbackInfoReturnable<ResourceLocation> cir) {
        if (this.entityLiving != null) {
            LEInterface leInterface = (LEInterface) this.entityLiving;
            if (leInterface.gavv$getFreezeEffect()) {
                cir.setReturnValue(ice_LAYER);
            }
        }
    }



}
