/*
 * Defines a single item in the Gavv tab with no use action. Every m_7579_ call is handed to
 * ToothExtractorsUseProcedure together with the hit entity's level and coordinates.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.procedures.ToothExtractorsUseProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class ToothExtractorsItem extends Item {
	public ToothExtractorsItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GAVV).m_41503_(64).m_41497_(Rarity.COMMON));
	}

	/**
	 * Runs on every hit: the hit entity is the procedure's entity and the holder its source.
	 */
	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The inherited return value is kept and returned as is, so the procedure's work never
		// changes it.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// The level and coordinates come from the hit entity, not the holder, so the procedure
		// acts where the target stands.
		ToothExtractorsUseProcedure.execute(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, sourceentity, itemstack);
		return retval;
	}
}
