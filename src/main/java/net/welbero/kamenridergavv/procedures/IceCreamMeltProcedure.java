package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class IceCreamMeltProcedure {
	/**
	 * Counts the stack's "melt" tag (ticks) down by one per call; at 0 the stack melts away. The
	 * tooltips of the melting snacks show it divided by 20 as seconds. Only the server side
	 * counts, and a stack without a tag is left untouched.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null || entity.f_19853_.m_5776_())
			return;
		if (itemstack.m_41783_() != null && itemstack.m_41783_().m_128459_("melt") > 0) {
			itemstack.m_41783_().m_128347_("melt", Math.max(0, itemstack.m_41783_().m_128459_("melt") - 1));
			if (itemstack.m_41783_().m_128459_("melt") == 0)
				itemstack.m_41764_(0);
		}
	}
}
