/*
 * Swallows every keyboard key press on the client while the local player's AnimatedTick flag is
 * true.
 */
package net.welbero.kamenridergavv.mixins;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyboardHandler.class)
public class KeyboardHandlerMixin {
    @Shadow
    private Minecraft f_90867_;

    @Inject(method = "keyPress", at = @At(value = "HEAD"), cancellable = true)
    public void keyPress(CallbackInfo ci) {
        // With no local player, such as before a world is joined, key presses pass through
        // unchanged.
        if (f_90867_.f_91074_ != null && f_90867_.f_91074_.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).AnimatedTick) {
            ci.cancel();
        }
    }
}
