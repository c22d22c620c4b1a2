/*
 * Behaviorless item with a null tab argument and 0 for m_41487_, like RightClickIconItem.
 */
package net.welbero.kamenridergavv.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class StirIconItem extends Item {
	public StirIconItem() {
		super(new Item.Properties().m_41491_(null).m_41487_(0).m_41497_(Rarity.COMMON));
	}
}
