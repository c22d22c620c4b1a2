/*
 * Damages a stack by 8 once; when m_41629_ reports a break, one item is removed and damage reset,
 * and the tag is set either way.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.Random;

import net.minecraft.world.item.ItemStack;

public class BetterBucketCraftProcedure {
	public static void execute(ItemStack itemstack) {
		// one-time durability hit, marked with the "durability" tag
		if (!itemstack.m_41784_().m_128471_("durability")) {
			ItemStack _ist = (itemstack);
			if (_ist.m_41629_(8, new Random(), null)) {
				_ist.m_41774_(1);
				_ist.m_41721_(0);
			}
			itemstack.m_41784_().m_128379_("durability", true);
		}
	}
}
