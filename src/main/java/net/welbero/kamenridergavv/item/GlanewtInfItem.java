/*
 * A plain item in the TAB_GAVV tab with common rarity; unlike its neighbours, its Properties chain
 * makes no m_41487_ call.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GlanewtInfItem extends Item {
	public GlanewtInfItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GAVV).m_41497_(Rarity.COMMON));
	}
}
