/*
 * Plain item in TAB_SNACKS whose properties carry a FoodProperties built from 2 and 0.2f; nothing
 * is overridden, so eating is left to the base Item.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class LollipopItem extends Item {
	public LollipopItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACKS).m_41487_(64).m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder()).m_38760_(2).m_38758_(0.2f).m_38767_()));
	}
}
