/*
 * A bucket item bound to KamenridergavvModFluids.CHOCOLATE_FLUID, placed in the raw-materials tab
 * with Items.f_42446_ passed to m_41495_.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModFluids;
import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class ChocolateFluidItem extends BucketItem {
	public ChocolateFluidItem() {
		super(KamenridergavvModFluids.CHOCOLATE_FLUID, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41497_(Rarity.COMMON).m_41491_(KamenridergavvModTabs.TAB_SNACK_RAW_MATERIALS));
	}
}
