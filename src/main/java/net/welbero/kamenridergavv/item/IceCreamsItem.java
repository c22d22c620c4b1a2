/*
 * Bucket-style item holding the KamenridergavvModFluids.ICE_CREAMS fluid, placed in the snack
 * raw-materials tab, with one fixed tooltip line added after whatever the superclass tooltip
 * writes.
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

public class IceCreamsItem extends BucketItem {
	public IceCreamsItem() {
		// Same property chain as OilItem, differing only in the fluid passed to BucketItem.
		super(KamenridergavvModFluids.ICE_CREAMS, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41497_(Rarity.COMMON).
				m_41491_(KamenridergavvModTabs.TAB_SNACK_RAW_MATERIALS));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// The line is a constant string, so it is the same for every stack and ignores the stack's
		// tag.
		list.add(new TextComponent("用冰包起来冻住它吧"));
	}
}
