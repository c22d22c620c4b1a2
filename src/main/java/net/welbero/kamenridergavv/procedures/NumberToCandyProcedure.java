/*
 * Maps a whole-number index from 1 to 13 onto a fresh stack of one mod item, and returns the
 * ItemStack.f_41583_ constant for any other value.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.item.ItemStack;

public class NumberToCandyProcedure {
	/**
	 * Each branch compares with == against an exact whole number, so 2.5, 0, a negative value or
	 * NaN matches none of them. A match builds a new stack of count one around the item its
	 * registry supplier returns at call time.
	 */
	public static ItemStack execute(double number) {
		if (number == 1) {
			return new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_GOCHIZO.get());
		} else if (number == 2) {
			return new ItemStack(KamenridergavvModItems.GOCHIZOPUN.get());
		} else if (number == 3) {
			return new ItemStack(KamenridergavvModItems.KICKIN_GUMMY.get());
		} else if (number == 4) {
			return new ItemStack(KamenridergavvModItems.ZAKU_ZAKU_CHIPS.get());
		} else if (number == 5) {
			return new ItemStack(KamenridergavvModItems.FUWAMALLOW.get());
		} else if (number == 6) {
			return new ItemStack(KamenridergavvModItems.VROCAN.get());
		} else if (number == 7) {
			return new ItemStack(KamenridergavvModItems.MARUMALLOW.get());
		} else if (number == 8) {
			return new ItemStack(KamenridergavvModItems.CHOCODAN.get());
		} else if (number == 9) {
			return new ItemStack(KamenridergavvModItems.VALEN_BALL_SHOOT.get());
		} else if (number == 10) {
			return new ItemStack(KamenridergavvModItems.GURUCAN.get());
		} else if (number == 11) {
			return new ItemStack(KamenridergavvModItems.BAKUCAN.get());
		} else if (number == 12) {
			return new ItemStack(KamenridergavvModItems.CAC_KING.get());
		} else if (number == 13) {
			return new ItemStack(KamenridergavvModItems.HIRI_HIRI_CHIPS.get());
		}
		// This is the fallback for every number outside 1 to 13, such as 14 or 0.
		return ItemStack.f_41583_;
	}
}
