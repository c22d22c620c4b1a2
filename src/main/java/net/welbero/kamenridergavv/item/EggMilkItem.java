/*
 * A bucket item bound to KamenridergavvModFluids.EGG_MILK in the raw-materials tab, with
 * Items.f_42446_ passed to m_41495_, that adds one fixed line to the inherited tooltip.
 */
package net.welbero.kamenridergavv.item;

import java.util.List;

import net.welbero.kamenridergavv.init.KamenridergavvModFluids;
import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class EggMilkItem extends BucketItem {
	public EggMilkItem() {
		super(KamenridergavvModFluids.EGG_MILK, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41497_(Rarity.COMMON).m_41491_(KamenridergavvModTabs.TAB_SNACK_RAW_MATERIALS));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// The inherited lines are added first, so the fixed text appears after them.
		super.m_7373_(itemstack, world, list, flag);
		list.add(new TextComponent("不懂就问，这是在做蛋挞吗？"));
	}
}
