package net.welbero.kamenridergavv.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class BitterGavvSayProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Sent only from the server side, so the player sees the line once.
		if (sourceentity instanceof Player _player && !_player.level.isClientSide())
			_player.displayClientMessage(
					new TextComponent("<" + entity.getDisplayName().getString() + ">" + " " + ("一起来玩吧~")),
					false);
	}
}
