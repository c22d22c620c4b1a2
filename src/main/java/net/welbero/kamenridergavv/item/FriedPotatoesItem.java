/*
 * Plain food in the snack raw materials tab, stacking to 64, with nutrition 4 and saturation
 * modifier 0.4, and no extra behaviour on eating.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FriedPotatoesItem extends Item {
	public FriedPotatoesItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACK_RAW_MATERIALS).m_41487_(64).m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder()).m_38760_(4).m_38758_(0.4f).m_38767_()));
	}
}
