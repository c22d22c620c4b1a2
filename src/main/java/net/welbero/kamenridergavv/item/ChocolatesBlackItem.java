/*
 * Snack food in the snacks tab, stacking to 64, with nutrition 4 and saturation modifier 0.5. Once
 * it is eaten, it runs ChocolatesBlackEatProcedure at the eater's position.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.procedures.ChocolatesBlackEatProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class ChocolatesBlackItem extends Item {
	public ChocolatesBlackItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACKS).m_41487_(64).m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder()).m_38760_(4).m_38758_(0.5f).m_38765_().m_38767_()));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The base call applies the food first and, outside creative, shrinks the stack. The
		// position is read after that, and the base result is what gets returned.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		ChocolatesBlackEatProcedure.execute(world, x, y, z, entity);
		return retval;
	}
}
