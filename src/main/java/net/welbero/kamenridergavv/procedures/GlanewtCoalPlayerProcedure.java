/*
 * Returns true when the entity's PurebredGlanewt flag is false. When the flag is true, it returns
 * the result of checking a player's inventory against a new VRAM_DRIVER_LEGGINGS stack, and false
 * for non-players. A null entity also gives false.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GlanewtCoalPlayerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()))
				.PurebredGlanewt == true) ? (entity instanceof Player _player ? _player.m_150109_()
						.m_36063_(new ItemStack(KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get())) : false)
								: true);
	}
}
