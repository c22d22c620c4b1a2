/*
 * Sends the source player a chat line with the entity's display name in angle brackets and a fixed
 * invitation to play. It does so only when the source is a Player whose level has m_5776_ false.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class BitterGavvSayProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(
					new TextComponent("<" + entity.m_5446_().getString() + ">" + " " + ("一起来玩吧~")),
					false);
	}
}
