/*
 * Snack item whose stacks carry a "melt" number in their tag: the creative-tab listing and
 * getContainerItem both make stacks at melt 7200, and the tooltip shows that number divided by 20.
 * The inventory tick passes the stack to IceCreamMeltProcedure unless it is the holder's main-hand
 * stack. Eating hands the stack to IceCreamEatProcedure first, and crafting hands it to
 * IceCakeCraftProcedure.
 */
package net.welbero.kamenridergavv.item;

import java.util.List;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.procedures.IceCakeCraftProcedure;
import net.welbero.kamenridergavv.procedures.IceCreamEatProcedure;
import net.welbero.kamenridergavv.procedures.IceCreamMeltProcedure;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class IceCakeItem extends Item {
	public IceCakeItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACKS).m_41487_(64).m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder()).m_38760_(20).m_38758_(2.8f).m_38767_()));
	}

	/**
	 * Each call builds a fresh stack and writes melt 7200 into its tag before the tab check, so a
	 * listed stack starts at that value; when m_41389_ rejects the tab, nothing is added.
	 */
	public void m_6787_(@NotNull CreativeModeTab tab, @NotNull NonNullList<ItemStack> items) {
		ItemStack stack = new ItemStack(this);
		stack.m_41784_().m_128347_("melt", 7200);
		if (this.m_41389_(tab))
			items.add(stack);
	}

	/**
	 * Ignores the incoming stack and its melt value: the result is a new single stack of this item
	 * reset to melt 7200.
	 */
	public ItemStack getContainerItem(ItemStack itemstack) {
		ItemStack retval = new ItemStack(this);
		retval.m_41784_().m_128347_("melt", 7200);
		return retval;
	}

	public int m_8105_(ItemStack itemstack) {
		return 96;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// Reads melt from the stack's tag and divides it by 20, so a stack at 7200 shows 360.
		list.add(new TextComponent("融化时间:" + itemstack.m_41784_().m_128459_("melt") / 20 + "秒"));
	}

	/**
	 * IceCreamEatProcedure sees the stack before the superclass call eats it (the last one would
	 * be empty after), and the superclass result is what gets returned.
	 */
	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		IceCreamEatProcedure.execute(entity, itemstack);
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		return retval;
	}

	@Override
	public void m_7836_(ItemStack itemstack, Level world, Player entity) {
		super.m_7836_(itemstack, world, entity);
		IceCakeCraftProcedure.execute(itemstack);
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Melts only while not held in the main hand
		if (entity instanceof LivingEntity livingEntity && livingEntity.m_6844_(EquipmentSlot.MAINHAND) != itemstack) {
			IceCreamMeltProcedure.execute(entity, itemstack);
		}
	}
}
