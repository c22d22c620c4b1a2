/*
 * A snack material in the TAB_SNACK_RAW_MATERIALS tab. Used on a block, it hands the world, that
 * block's coordinates and the player to IceCreamBucketPlaceProcedure.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.procedures.IceCreamBucketPlaceProcedure;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

public class IceCreamBucketItem extends Item {
	public IceCreamBucketItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACK_RAW_MATERIALS).m_41487_(1).m_41497_(Rarity.COMMON));
	}

	/**
	 * The clicked block's position goes to the procedure, which places on the block above it.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// Super's result is thrown away, and the procedure always runs afterwards with the clicked
		// position's integer x, y and z.
		super.m_6225_(context);
		IceCreamBucketPlaceProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(), context.m_43723_());
		// SUCCESS is returned every time, whatever the procedure did.
		return InteractionResult.SUCCESS;
	}
}
