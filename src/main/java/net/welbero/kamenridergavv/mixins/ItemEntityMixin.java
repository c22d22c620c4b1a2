/*
 * Removes dropped LANGO helmet, chestplate, leggings and boots items as soon as their item entity
 * ticks. The check runs at the head of tick. A match discards the entity and cancels the rest of
 * vanilla ticking, so these items never stay on the ground.
 */
package net.welbero.kamenridergavv.mixins;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemEntity.class)
public abstract class ItemEntityMixin extends Entity {
    /**
     * Exists only so the class compiles against Entity's constructor; Mixin does not call it.
     */
    public ItemEntityMixin(EntityType<?> type, Level world) {
        super(type, world);
    }

    @Shadow
    public abstract ItemStack m_32055_();

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    public void tick(CallbackInfo ci) {
    	if (this.m_32055_().m_150930_(KamenridergavvModItems.LANGO_HELMET.get()) || this.m_32055_().m_150930_(KamenridergavvModItems.LANGO_CHESTPLATE.get()) || this.m_32055_().m_150930_(KamenridergavvModItems.LANGO_LEGGINGS.get()) || this.m_32055_().m_150930_(KamenridergavvModItems.LANGO_BOOTS.get())) {
            // Cancelling after the discard stops the rest of the tick logic from running on a
            // removed entity.
            this.m_146870_();
            ci.cancel();
        }
    }
}
