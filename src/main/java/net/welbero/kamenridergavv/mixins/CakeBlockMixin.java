/*
 * Hooks the start of cake use to turn a positive YamiKashi count into a timed effect and then
 * clear the count. The injection does not cancel, so vanilla cake use still runs after it, whether
 * or not the cake is actually eaten.
 */
package net.welbero.kamenridergavv.mixins;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CakeBlock.class)
public class CakeBlockMixin {
    @Inject(method = "use", at = @At("HEAD"))
    public void use(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult blockParticleSet, CallbackInfoReturnable<InteractionResult> cir) {
        // When the capability is absent, it falls back to a fresh PlayerVariables, so the read
        // never fails.
        if (player.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).YamiKashi > 0) {
            // The effect is applied only on the server side, while the reset below runs on both
            // sides.
            if (!player.f_19853_.m_5776_()) {
                // Duration is 200 + 20 × YamiKashi ticks, with a minimum of 1, and the amplifier
                // equals YamiKashi. For example, YamiKashi 3 gives 260 ticks at amplifier 3. Both
                // trailing flags are false.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, (int) Math.max(1, 200 + 20 * player.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).YamiKashi), (int) player.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).YamiKashi, false, false));
            }
        }
        // ifPresent means nothing is reset for a player without the capability. With it, the count
        // is zeroed and synced even when no effect was added.
        player.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.YamiKashi = 0;
            capability.syncPlayerVariables(player);
        });
    }
}
