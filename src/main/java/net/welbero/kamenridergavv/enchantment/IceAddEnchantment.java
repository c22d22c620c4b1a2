package net.welbero.kamenridergavv.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Ice on a main-hand weapon. The Blizzard ice run puts it on a held sword at level 5 or 6, and
 * each hit may freeze the target and spend one level; it is not found on the enchanting table.
 */
public class IceAddEnchantment extends Enchantment {
	public IceAddEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
	}

	@Override
	public int m_6586_() {
		return 6;
	}

	@Override
	public boolean m_6591_() {
		return true;
	}
}
