/*
 * Snack item that keeps a "melt" number in each stack's tag, starting at 7200 for stacks listed in
 * the creative tab. Every inventory tick passes the stack to IceCreamMeltProcedure, whatever
 * entity holds it, and the tooltip shows melt divided by 20. Eating runs IceCreamEatProcedure
 * after the superclass call.
 */
package net.welbero.kamenridergavv.item;

import java.util.List;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.procedures.IceCreamEatProcedure;
import net.welbero.kamenridergavv.procedures.IceCreamMeltProcedure;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class IceCreamItem extends Item {
	public IceCreamItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACKS).m_41487_(64).m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder()).m_38760_(5).m_38758_(0.7f).m_38767_()));
	}

	/**
	 * The tag value is written before the m_41389_ tab check; when the tab is rejected, the
	 * prepared stack is dropped and nothing is listed.
	 */
	public void m_6787_(@NotNull CreativeModeTab tab, @NotNull NonNullList<ItemStack> items) {
		ItemStack stack = new ItemStack(this);
		stack.m_41784_().m_128347_("melt", 7200);
		if (this.m_41389_(tab))
			items.add(stack);
	}

	public int m_8105_(ItemStack itemstack) {
		return 64;
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Runs after super.m_5922_, so the procedure receives the stack as the superclass left it,
		// whereas IceCakeItem passes the stack before that call.
		IceCreamEatProcedure.execute(entity, itemstack);
		return retval;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Unlike IceCakeItem, there is no main-hand or LivingEntity check here.
		IceCreamMeltProcedure.execute(entity, itemstack);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// Same formula as IceCakeItem: a stack at 7200 shows 360.
		list.add(new TextComponent("融化时间:" + itemstack.m_41784_().m_128459_("melt") / 20 + "秒"));
	}
}
