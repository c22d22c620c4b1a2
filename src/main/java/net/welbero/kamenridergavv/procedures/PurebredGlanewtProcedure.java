/*
 * Reports whether the entity has the PurebredGlanewt player variable set and is not a player
 * carrying VRAM_DRIVER_LEGGINGS in its inventory.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PurebredGlanewtProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) {
			return false;
		}
		// A non-player entity with the flag passes, because the item check applies only to Player
		// instances.
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new KamenridergavvModVariables.PlayerVariables())).PurebredGlanewt
				&& !(entity instanceof Player _playerHasItem
						&& _playerHasItem.m_150109_().m_36063_(new ItemStack(KamenridergavvModItems.VRAM_DRIVER_LEGGINGS.get())))) {
			return true;
		}
		return false;
	}
}
