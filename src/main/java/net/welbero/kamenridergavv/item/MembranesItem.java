/*
 * Plain raw-material item with no behavior of its own, placed in the snack raw-materials tab with
 * 1 passed to m_41487_.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MembranesItem extends Item {
	public MembranesItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACK_RAW_MATERIALS).m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
