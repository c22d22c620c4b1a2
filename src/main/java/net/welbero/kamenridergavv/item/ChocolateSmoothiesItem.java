/*
 * A drinkable snack that carries a "melt" number in its tag. Creative listings start that number
 * at 3600.0, IceCreamMeltProcedure is run on the stack each time m_6883_ is called, and the
 * tooltip shows the number in seconds. Drinking runs ChocolateSmoothiesDrinkProcedure at the
 * drinker's position and hands back an Items.f_42590_ stack.
 */
package net.welbero.kamenridergavv.item;

import java.util.List;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.procedures.ChocolateSmoothiesDrinkProcedure;
import net.welbero.kamenridergavv.procedures.IceCakeCraftProcedure;
import net.welbero.kamenridergavv.procedures.IceCreamMeltProcedure;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class ChocolateSmoothiesItem extends Item {
	public ChocolateSmoothiesItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACKS).m_41487_(3).m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder()).m_38760_(6).m_38758_(0.5F).m_38765_().m_38767_()));
	}

	@Override
	public void m_6787_(@NotNull CreativeModeTab tab, @NotNull NonNullList<ItemStack> list) {
		ItemStack stack = new ItemStack(this);
		stack.m_41784_().m_128347_("melt", 3600.0);
		if (this.m_41389_(tab)) {
			list.add(stack);
		}
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.DRINK;
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = new ItemStack(Items.f_42590_);
		super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		ChocolateSmoothiesDrinkProcedure.execute(world, x, y, z, entity);
		// If drinking used up the stack, the Items.f_42590_ stack takes its place; otherwise the
		// remaining stack is returned, and the extra item goes only to a player.
		if (itemstack.m_41619_()) {
			return retval;
		} else {
			if (entity instanceof Player player) {
                // When the f_35937_ flag is set, nothing is given; otherwise the item is added to
                // the inventory, and if that add returns false it is passed to m_36176_ instead.
                boolean inv = player.m_150110_().f_35937_;
				if (!inv && !player.m_150109_().m_36054_(retval)) {
					player.m_36176_(retval, false);
				}
			}
			return itemstack;
		}
	}

	@Override
	public void m_7836_(ItemStack itemstack, Level world, Player entity) {
		super.m_7836_(itemstack, world, entity);
		IceCakeCraftProcedure.execute(itemstack);
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		IceCreamMeltProcedure.execute(entity, itemstack);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// The stored value is divided by 20.0, so the preset 3600.0 is shown as 180.0.
		list.add(new TextComponent("融化时间:" + (itemstack.m_41784_().m_128459_("melt") / 20.0) + "秒"));
	}
}
