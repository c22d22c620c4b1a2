/*
 * On the client, cancels drawing other players whose clearJelly capability flag is set. The local
 * player is always drawn, because the check compares the rendered player with the client's own
 * player.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class SetPlayerRenderProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onEventTriggered(RenderPlayerEvent.Pre event) {
		Player target = Minecraft.m_91087_().f_91074_;
		// If the player has no capability, a fresh PlayerVariables is used instead, so its default
		// clearJelly value decides.
		Player subject = event.getPlayer();
		if (!(target == subject)
				&& (subject.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KamenridergavvModVariables.PlayerVariables())).clearJelly) {
			event.setCanceled(true);
		}
	}
}
