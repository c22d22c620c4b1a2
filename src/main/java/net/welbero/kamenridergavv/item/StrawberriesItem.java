/*
 * Food item in the snack raw-materials tab, built with 1 and 0.1f in its FoodProperties. Its
 * m_8105_ returns 16 for every stack, below the 64 of IceCreamItem and the 96 of IceCakeItem.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class StrawberriesItem extends Item {
	public StrawberriesItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACK_RAW_MATERIALS).m_41487_(64).m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder()).m_38760_(1).m_38758_(0.1f).m_38767_()));
	}

	public int m_8105_(ItemStack itemstack) {
		return 16;
	}
}
