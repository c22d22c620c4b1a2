/*
 * Bucket-style item for the KamenridergavvModFluids.OIL fluid in the snack raw-materials tab. It
 * adds no tooltip or behavior beyond BucketItem, unlike IceCreamsItem, which shares its property
 * chain.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModFluids;
import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class OilItem extends BucketItem {
	public OilItem() {
		super(KamenridergavvModFluids.OIL, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41497_(Rarity.COMMON).
				m_41491_(KamenridergavvModTabs.TAB_SNACK_RAW_MATERIALS));
	}
}
