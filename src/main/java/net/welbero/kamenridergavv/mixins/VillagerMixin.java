/*
 * Stops a villager from starting a trade with a player whose PurebredGlanewt and
 * PurebredGlanewtChange flags are both true. The hook cancels startTrading at its head, so none of
 * vanilla's trade setup runs for that player. Any other combination of the two flags lets trading
 * go ahead.
 */
package net.welbero.kamenridergavv.mixins;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public abstract class VillagerMixin extends AbstractVillager {
    /**
     * Required only to satisfy the superclass constructor; Mixin does not invoke it.
     */
    public VillagerMixin(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "startTrading", at = @At(value = "HEAD"), cancellable = true)
    public void startTrading(Player customer, CallbackInfo ci) {
        KamenridergavvModVariables.PlayerVariables playerVariables = customer.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(new KamenridergavvModVariables.PlayerVariables());
        if (playerVariables.PurebredGlanewt && playerVariables.PurebredGlanewtChange)
            ci.cancel();
    }
}
