package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PoppinGummyGochizoItem extends Item {
	public PoppinGummyGochizoItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GOCHIZO).m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
