/*
 * A plain item in the TAB_GAVV tab that passes 1 to m_41487_ and has no behaviour of its own.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class HouseOfEverythingLogoItem extends Item {
	public HouseOfEverythingLogoItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GAVV).m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
