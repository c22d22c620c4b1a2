/*
 * Reusable crafting container: getContainerItem hands back a copy one step lower after each craft
 * and swaps in KamenridergavvModItems.CREAM once the count reaches zero. Repair is refused for
 * every stack, and each crafted stack is passed to BetterBucketCraftProcedure.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.procedures.BetterBucketCraftProcedure;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class MakingCreamBowlItem extends Item {
	public MakingCreamBowlItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACK_RAW_MATERIALS).m_41503_(9).m_41497_(Rarity.COMMON));
	}

	public boolean m_41470_() {
		return true;
	}

	// Damage counts down from 8 with each craft; at 0 the finished cream is returned
	public ItemStack getContainerItem(ItemStack itemstack) {
		ItemStack retval = new ItemStack(this);
		// The "durability" flag marks stacks this method has already set up: an unflagged input
		// starts at 8, a flagged one gets its own value minus one. From a fresh bowl the results
		// run 8, 7, down to 1, and the craft whose input holds 1 computes 0, so the ninth craft
		// yields cream.
		if (itemstack.m_41784_().m_128471_("durability")) {
			retval.m_41784_().m_128379_("durability", true);
			retval.m_41721_(itemstack.m_41773_() - 1);
		} else {
			retval.m_41721_(8);
			retval.m_41784_().m_128379_("durability", true);
		}
		if (retval.m_41773_() == 0)
			return new ItemStack((KamenridergavvModItems.CREAM.get()));
		return retval;
	}

	public boolean isRepairable(ItemStack itemstack) {
		return false;
	}

	@Override
	public void m_7836_(ItemStack itemstack, Level world, Player entity) {
		super.m_7836_(itemstack, world, entity);
		BetterBucketCraftProcedure.execute(itemstack);
	}
}
