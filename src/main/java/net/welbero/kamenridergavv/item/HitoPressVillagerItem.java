/*
 * An item in the TAB_GAVV tab whose use passes the world, the player's x, y and z, the player and
 * the used stack to HitoPressVillagerBreakProcedure. It then returns the plain Item result.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.procedures.HitoPressVillagerBreakProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class HitoPressVillagerItem extends Item {
	public HitoPressVillagerItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GAVV).m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ItemStack itemstack = ar.m_19095_();
		// These are the player's double coordinates read when the item is used, not those of a
		// targeted block.
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		HitoPressVillagerBreakProcedure.execute(world, x, y, z, entity, itemstack);
		// The procedure cannot swap the holder: what is returned is the one super produced.
		return ar;
	}
}
