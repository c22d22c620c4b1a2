/*
 * A sword whose Tier values, 3 damage modifier and -2.4f speed modifier match XmaxItem's exactly.
 * Only its per-tick hook differs: after SwordItem's handling, each inventory tick passes the
 * holder and the stack to XmaxValenHaveProcedure.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.procedures.XmaxValenHaveProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class XmaxValenItem extends SwordItem {
	public XmaxValenItem() {
		// The Tier is an anonymous instance per item; changing a value here leaves XmaxItem
		// untouched, even though the two currently agree.
		super(new Tier() {
			@Override
			public int m_6609_() {
				return 1561;
			}

			@Override
			public float m_6624_() {
				return 4f;
			}

			@Override
			public float m_6631_() {
				return 6f;
			}

			@Override
			public int m_6604_() {
				return 3;
			}

			@Override
			public int m_6601_() {
				return 14;
			}

			@Override
			public Ingredient m_6282_() {
				return Ingredient.f_43901_;
			}
		}, 3, -2.4f, new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GAVV));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Runs whether or not the stack is selected, so the procedure sees the holder on every
		// inventory tick.
		XmaxValenHaveProcedure.execute(entity, itemstack);
	}
}
