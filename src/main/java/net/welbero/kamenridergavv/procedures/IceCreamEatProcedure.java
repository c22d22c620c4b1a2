/*
 * When the entity's Glanewt variable is true and it is a Player, eating gives one BILZARRD_SORBEI
 * stack. Its "melt" is 7200 with "cake" true when the eaten stack is ICE_CAKE, and 3600 otherwise.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class IceCreamEatProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		ItemStack slot = ItemStack.f_41583_;
		// Without the capability, a fresh PlayerVariables is read instead.
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new KamenridergavvModVariables.PlayerVariables())).Glanewt
				== true) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.BILZARRD_SORBEI.get());
				_setstack.m_41764_(1);
				if (itemstack.m_41720_() == KamenridergavvModItems.ICE_CAKE.get()) {
					_setstack.m_41784_().m_128379_("cake", true);
					_setstack.m_41784_().m_128347_("melt", (double) 7200);
				} else {
					_setstack.m_41784_().m_128347_("melt", (double) 3600);
				}
				// giveItemToPlayer inserts the stack into the inventory, dropping it near the
				// player if it doesn't fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
	}
}
