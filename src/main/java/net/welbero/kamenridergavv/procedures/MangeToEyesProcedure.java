package net.welbero.kamenridergavv.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class MangeToEyesProcedure {
	/**
	 * /manageToGavv eyes <players> <limit>: writes limit as the GavvEyes mode of every player given
	 * (0 only in henshin, 1 as Glanewt, 2 always, as /setToGavv eyes sets it for oneself).
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "player")) {
				double _setval = DoubleArgumentType.getDouble(arguments, "limit");
				entityiterator.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GavvEyes = _setval;
					capability.syncPlayerVariables(entityiterator);
				});
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
