/*
 * A plain item that passes null where the other items pass a mod tab.
 */
package net.welbero.kamenridergavv.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BitterGavvBeltItem extends Item {
	public BitterGavvBeltItem() {
		super(new Item.Properties().m_41491_(null).m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
