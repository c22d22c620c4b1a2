/*
 * Defines an item with no behaviour of its own, in the TAB_SNACK_RAW_MATERIALS tab, with
 * Rarity.COMMON and 64 passed to m_41487_.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BagsOfMarshmallowsItem extends Item {
	public BagsOfMarshmallowsItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACK_RAW_MATERIALS).m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
