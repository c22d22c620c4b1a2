/*
 * Food item built with a null tab argument, 0 for m_41487_, and 2 and 0.1f in its FoodProperties.
 * Its m_8105_ returns 48 for every stack.
 */
package net.welbero.kamenridergavv.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class VramEatStoneItem extends Item {
	public VramEatStoneItem() {
		super(new Item.Properties().m_41491_(null).m_41487_(0).m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder()).m_38760_(2).m_38758_(0.1f).m_38767_()));
	}

	public int m_8105_(ItemStack itemstack) {
		return 48;
	}
}
