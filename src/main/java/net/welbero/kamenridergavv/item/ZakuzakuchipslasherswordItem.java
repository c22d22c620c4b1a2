/*
 * A sword whose break-and-restore cycle is split between two procedures. Each inventory tick
 * passes the holder and the stack to ZakuZakuChipSlasherSwordHaveProcedure. Each use passes just
 * the player to ZakuZakuChipSlasherBreakRestoredProcedure. Its Tier matches XmaxItem's except for
 * one value.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.procedures.ZakuZakuChipSlasherBreakRestoredProcedure;
import net.welbero.kamenridergavv.procedures.ZakuZakuChipSlasherSwordHaveProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/**
 * A hit on the ground can break the blade (ZakuZakuChipSlasherWasDestroyedProcedure): it is
 * then flagged "break" and put on a 40-tick cooldown. A use after the cooldown restores it.
 */
public class ZakuzakuchipslasherswordItem extends SwordItem {
	public ZakuzakuchipslasherswordItem() {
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
				// XmaxItem returns 6f from this method; this sword returns 5f.
				return 5f;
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
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The restore procedure gets only the player, not the stack or the hand. The superclass
		// result is returned whether or not a restore took place.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ZakuZakuChipSlasherBreakRestoredProcedure.execute(entity);
		return ar;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// SwordItem's own tick handling runs first, then the procedure.
		super.m_6883_(itemstack, world, entity, slot, selected);
		ZakuZakuChipSlasherSwordHaveProcedure.execute(entity, itemstack);
	}
}
