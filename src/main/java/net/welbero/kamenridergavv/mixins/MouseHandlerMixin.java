/*
 * Client mouse hooks with two jobs. The first cancels press, scroll and move handling whenever the
 * local player's MouseDisabled flag is set. The second turns the scroll wheel into a request to
 * change ice-build distance while the chest item has ice_build_mode on and the skill key is held.
 * In that case it sends the direction to the server instead of letting vanilla use the scroll.
 */
package net.welbero.kamenridergavv.mixins;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.init.KamenridergavvModKeyMappings;
import net.welbero.kamenridergavv.message.IceBuildDistanceChangeMessage;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public class MouseHandlerMixin {
    @Shadow private Minecraft f_91503_;
    /**
     * Shadowed so onMouseScroll can reset it to zero when it takes over a scroll.
     */
    @Shadow private double f_91518_;
    @Unique private static final KeyMapping gavv$KEY = KamenridergavvModKeyMappings.H_KEY_SKILL;

    @Inject(method = {"onPress", "onScroll", "onMove"}, at = @At("HEAD"), cancellable = true)
    private void MouseDisabled(CallbackInfo ci) {
        if (f_91503_.f_91074_ != null && f_91503_.f_91074_.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).MouseDisabled) {
            ci.cancel();
        }
    }

    /**
     * Injected at the first read of Minecraft.player in onScroll, not at the head. The HEAD hook
     * above runs first, so a disabled mouse never reaches this point.
     */
    @Inject(method = "onScroll", at = @At(value = "FIELD", target = "Lnet/minecraft/client/Minecraft;player:Lnet/minecraft/client/player/LocalPlayer;", ordinal = 0), cancellable = true)
    private void onMouseScroll(long windowPointer, double xOffset, double yOffset, CallbackInfo ci) {
        LocalPlayer player = f_91503_.f_91074_;

        if (player != null) {
            ItemStack stack = player.m_6844_(EquipmentSlot.CHEST);
            // m_41784_ creates the tag if it is missing, and m_128471_ then reads false for an
            // absent key, so an untagged chest item does nothing.
            if (stack != ItemStack.f_41583_ && stack.m_41784_().m_128471_("ice_build_mode")) {
                if (gavv$KEY.m_90857_()) {
                    double offset = yOffset;
                    // Horizontal scroll stands in for vertical scroll on macOS
                    if (Minecraft.f_91002_ && offset == 0.0D)
                        offset = xOffset;
                    // With option f_92045_ set, only the sign of the offset is kept, and the
                    // result is then scaled by f_92033_. Example: yOffset 2.5, option off and
                    // factor 1.0 give delta 2.5 and amount 1. A delta of exactly 0 gives amount
                    // -1.
                    double delta = f_91503_.f_91066_.f_92045_ ? Math.signum(offset) : offset;
                    delta *= f_91503_.f_91066_.f_92033_;
                    int amount = delta > 0.0 ? 1 : -1;

                    double ice_build_distance = stack.m_41784_().m_128459_("ice_build_distance");
                    // The scroll is consumed only while the distance is below 16. At 16 or more,
                    // vanilla scroll handling goes on as usual.
                    if (ice_build_distance < 16) {
                        f_91518_ = 0.0D;
                        // The boolean is true for a negative amount; 12 is passed as given.
                        KamenridergavvMod.PACKET_HANDLER.sendToServer(new IceBuildDistanceChangeMessage(amount < 0, 12));
                        ci.cancel();
                    }
                }
            }
        }
    }
}
