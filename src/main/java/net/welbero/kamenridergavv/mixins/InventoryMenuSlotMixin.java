/*
 * Blocks taking items out of the anonymous slot class nested in InventoryMenu while the player's
 * HenxinLock flag is set.
 */
package net.welbero.kamenridergavv.mixins;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net/minecraft/world/inventory/InventoryMenu$1")
public abstract class InventoryMenuSlotMixin {
    /**
     * The target is named by string because the class is anonymous, and the suppression silences
     * Mixin's target check.
     */
    @SuppressWarnings("target")
    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    public void mayPickup(Player player, CallbackInfoReturnable<Boolean> cir) {
        boolean locked = player.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).HenxinLock;
        // When the slot is unlocked, the return value is left alone and vanilla decides.
        if (locked) {
            cir.setReturnValue(false);
        }
    }
}
