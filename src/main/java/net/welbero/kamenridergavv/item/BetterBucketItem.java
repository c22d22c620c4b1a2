/*
 * An item in the raw-materials tab that, when left over from crafting, comes back as a fresh stack
 * of itself with its count-down value lowered, and turns into butter at zero; crafting it also
 * runs BetterBucketCraftProcedure.
 */
package net.welbero.kamenridergavv.item;

import java.util.List;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.procedures.BetterBucketCraftProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class BetterBucketItem extends Item {
	public BetterBucketItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACK_RAW_MATERIALS).m_41503_(9).m_41497_(Rarity.COMMON));
	}

	@Override
	public boolean m_41470_() {
		return true;
	}

	@Override
	public ItemStack getContainerItem(ItemStack itemstack) {
		// Only the flag and the value carry over, because the result is a new stack of this item
		// rather than the input stack.
		ItemStack retval = new ItemStack(this);
		// A stack without the "durability" flag starts at 8 and gets the flag; a flagged stack
		// returns its m_41773_ value minus one, so successive crafts give 8, 7, 6 down to 1, and
		// the ninth gives butter.
		if (itemstack.m_41784_().m_128471_("durability")) {
			retval.m_41784_().m_128379_("durability", true);
			retval.m_41721_(itemstack.m_41773_() - 1);
		} else {
			retval.m_41721_(8);
			retval.m_41784_().m_128379_("durability", true);
		}
		if (retval.m_41773_() == 0) {
			return new ItemStack((ItemLike) KamenridergavvModItems.BUTTER.get());
		}
		return retval;
	}

	@Override
	public boolean isRepairable(ItemStack itemstack) {
		return false;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(new TextComponent("木棍断在里面了？？"));
	}

	@Override
	public void m_7836_(ItemStack itemstack, Level world, Player entity) {
		super.m_7836_(itemstack, world, entity);
		BetterBucketCraftProcedure.execute(itemstack);
	}
}
