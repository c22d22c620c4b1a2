/*
 * Reports the targeted player's Gochipod energy and its maximum to the command sender as a chat
 * line.
 */
package net.welbero.kamenridergavv.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class GochipodEnergyGetProcedure {
	/**
	 * /manageToGavv gochipod <player>: tells the sender that player's Gochipod energy and its
	 * maximum.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// entity is the sender. The target comes from the player argument instead.
		if (entity == null)
			return;
		Entity target = (new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "player");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity());
		if (target == null)
			return;
		// A target without the capability reads as a default PlayerVariables, so its default
		// values are shown.
		KamenridergavvModVariables.PlayerVariables variables = target.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables());
		// Only a player sender gets the line. With 15 stored, for example, it starts
		// "GochipodEnergy: 15.0/" followed by the maximum.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("GochipodEnergy: " + variables.GochipodEnergy + "/" + variables.GochipodEnergyMax), false);
	}
}
