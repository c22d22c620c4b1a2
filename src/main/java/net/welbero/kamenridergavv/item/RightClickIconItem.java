/*
 * Behaviorless item built with a null tab argument and 0 for m_41487_, matching StirIconItem.
 */
package net.welbero.kamenridergavv.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RightClickIconItem extends Item {
	public RightClickIconItem() {
		super(new Item.Properties().m_41491_(null).m_41487_(0).m_41497_(Rarity.COMMON));
	}
}
