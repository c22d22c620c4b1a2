package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.entity.BakeBulletShootEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class BakeBulletShootItem extends Item {
	public BakeBulletShootItem() {
		super(new Item.Properties().m_41491_(null).m_41487_(64).m_41497_(Rarity.COMMON));
	}

	/**
	 * Fires one BakeBulletShootEntity along the user's view on each use, on the server side only; the
	 * stack itself is not used up.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		if (!world.m_5776_())
			BakeBulletShootEntity.shoot(world, entity, world.m_5822_(), 1f, 5, 1);
		return ar;
	}
}
