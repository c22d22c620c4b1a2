package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

/**
 * Runs for every entity inside the chocolate fluid. A dropped sword that falls in comes out
 * coated: the dropped stack becomes the chocolate item, one per sword. Everything else is left
 * alone.
 */
public class ChocolateFluidSwordProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!entity.f_19853_.m_5776_() && entity instanceof ItemEntity _itemEnt && _itemEnt.m_32055_().m_41720_() instanceof SwordItem) {
			_itemEnt.m_32045_(new ItemStack(KamenridergavvModItems.CHOCOLATE.get(), _itemEnt.m_32055_().m_41613_()));
		}
	}
}
