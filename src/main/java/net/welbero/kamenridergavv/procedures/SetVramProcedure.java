package net.welbero.kamenridergavv.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SetVramProcedure {
	/**
	 * /manageToGavv Rider Vram <player> <become>: sets the PurebredGlanewt flag of that player. Only one identity
	 * flag (Glanewt, Valen, PurebredGlanewt, BitterGavv) is true at a time, so becoming one clears
	 * the others; "false" clears this one alone.
	 */
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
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
		boolean _setval = BoolArgumentType.getBool(arguments, "become");
		target.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.PurebredGlanewt = _setval;
			if (_setval) {
				capability.Glanewt = false;
				capability.Valen = false;
				capability.BitterGavv = false;
			}
			capability.syncPlayerVariables(target);
		});
	}
}
