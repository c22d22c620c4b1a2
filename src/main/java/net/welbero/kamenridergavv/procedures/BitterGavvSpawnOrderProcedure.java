/*
 * Command handler that copies the boolean "spawn" argument into the world-wide BitterGavvEvent
 * flag in MapVariables. syncData runs after the assignment so that it carries the new value.
 */
package net.welbero.kamenridergavv.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class BitterGavvSpawnOrderProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		{
			KamenridergavvModVariables.MapVariables _vars = KamenridergavvModVariables.MapVariables.get(world);
			_vars.BitterGavvEvent = (boolean) BoolArgumentType.getBool(arguments, "spawn");
			_vars.syncData(world);
	    }
	}
}
