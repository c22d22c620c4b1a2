/*
 * Does the same ice texture swap for entity renderers, reading the freeze flag from the rendered
 * entity itself rather than from a stored field.
 */
package net.welbero.kamenridergavv.mixins.freeze;

import net.welbero.kamenridergavv.interfaces.LEInterface;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

@SuppressWarnings({"UnusedMixin", "RedundantSuppression"})
@Mixin(value = GeoEntityRenderer.class, remap = false)
public class GeoRendererMixin<T extends LivingEntity & IAnimatable> {
    // Unique adds this field to GeoEntityRenderer without clashing with its members, and each
    // renderer instance holds its own copy.
    @Unique private ResourceLocation ice_layer = new ResourceLocation("textures/block/ice.png");



    @Inject(method = "getTextureLocation*", at = @At("HEAD"), cancellable = true)
    public void getTextureLocation(T animatable, CallbackInfoReturnable<ResourceLocation> cir) {
        // The cast requires every rendered entity to implement LEInterface, and animatable is used
        // with no null check.
        if (((LEInterface) animatable).gavv$getFreezeEffect()) {
            cir.setReturnValue(ice_layer);
        }
    }

}
