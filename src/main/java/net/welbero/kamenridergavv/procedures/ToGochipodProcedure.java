/*
 * Tells whether an item stack holds one of fourteen mod items, among them the BUSHEL, VROCAN and
 * GURUCAN that the eating procedures drop.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.item.ItemStack;

public class ToGochipodProcedure {
   public static boolean execute(ItemStack itemstack) {
      // Only the item is compared, so count and tag data do not matter. The chain stops at the
      // first match, and an empty stack matches none of the items, so it returns false.
      return itemstack.m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_GOCHIZO.get() || itemstack.m_41720_() == KamenridergavvModItems.GOCHIZOPUN.get() || itemstack.m_41720_() == KamenridergavvModItems.KICKIN_GUMMY.get() || itemstack.m_41720_() == KamenridergavvModItems.ZAKU_ZAKU_CHIPS.get() || itemstack.m_41720_() == KamenridergavvModItems.VROCAN.get() || itemstack.m_41720_() == KamenridergavvModItems.FUWAMALLOW.get() || itemstack.m_41720_() == KamenridergavvModItems.MARUMALLOW.get() || itemstack.m_41720_() == KamenridergavvModItems.CHOCODAN.get() || itemstack.m_41720_() == KamenridergavvModItems.CHOCODON.get() || itemstack.m_41720_() == KamenridergavvModItems.GURUCAN.get() || itemstack.m_41720_() == KamenridergavvModItems.BAKUCAN.get() || itemstack.m_41720_() == KamenridergavvModItems.DOUMARU.get() || itemstack.m_41720_() == KamenridergavvModItems.HIRI_HIRI_CHIPS.get() || itemstack.m_41720_() == KamenridergavvModItems.BUSHEL.get();
   }
}
