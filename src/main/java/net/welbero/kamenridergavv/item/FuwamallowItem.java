/*
 * A gochizo item kept in the TAB_GOCHIZO tab. Using it hands the used stack to
 * GochizoSetProcedure, but only while the LEGS slot holds an EnshinbeltgavvItem or a
 * HenshinBeltBitterGavvItem. With any other leg item the use behaves like a plain Item.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.procedures.GochizoSetProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class FuwamallowItem extends Item {
	public FuwamallowItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GOCHIZO).m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// Super runs first so that its result, and the stack it carries, is what the procedure
		// receives.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Puts this gochizo into the worn belt.
		if (entity.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof EnshinbeltgavvItem || entity.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof HenshinBeltBitterGavvItem)
			GochizoSetProcedure.execute(entity, ar.m_19095_());
		// The returned result is always super's own, whether or not the belt check passed.
		return ar;
	}
}
