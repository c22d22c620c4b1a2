/*
 * Overwrites the targeted player's Gochipod energy with the command's energy argument and syncs
 * it. The old value is never read.
 */
package net.welbero.kamenridergavv.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class GochipodEnergySetProcedure {
	/**
	 * /manageToGavv gochipod <player> <energy>: sets that player's Gochipod energy.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments) {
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
		// A failed lookup was printed in getEntity and ends the command here.
		if (target == null)
			return;
		double _setval = DoubleArgumentType.getDouble(arguments, "energy");
		// Nothing is written when the target lacks the capability. Otherwise the new value is
		// synced to the target right after it is set.
		target.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.GochipodEnergy = _setval;
			capability.syncPlayerVariables(target);
		});
	}
}
