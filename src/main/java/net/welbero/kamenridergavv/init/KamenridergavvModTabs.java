/*
 * Builds the mod's four creative tabs and keeps them in public static fields that the item
 * constructors read. Each tab is an anonymous CreativeModeTab whose m_6976_ returns a new stack of
 * one registered item and whose client-only hasSearchBar returns false.
 */
package net.welbero.kamenridergavv.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class KamenridergavvModTabs {
	public static CreativeModeTab TAB_GAVV;
	public static CreativeModeTab TAB_GOCHIZO;
	public static CreativeModeTab TAB_SNACKS;
	public static CreativeModeTab TAB_SNACK_RAW_MATERIALS;

	/**
	 * Must run before any item that reads these fields is constructed; until then every field is
	 * null, and such an item would pass null as its tab.
	 */
	public static void load() {
		TAB_GAVV = new CreativeModeTab("tabgavv") {
			@Override
			public ItemStack m_6976_() {
				return new ItemStack((ItemLike) KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get());
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
		TAB_GOCHIZO = new CreativeModeTab("tabgochizo") {
			@Override
			public ItemStack m_6976_() {
				return new ItemStack((ItemLike) KamenridergavvModItems.POPPIN_GUMMY_GOCHIZO.get());
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
		TAB_SNACKS = new CreativeModeTab("tabsnacks") {
			@Override
			public ItemStack m_6976_() {
				return new ItemStack((ItemLike) KamenridergavvModItems.POPPIN.get());
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
		TAB_SNACK_RAW_MATERIALS = new CreativeModeTab("tabsnack_raw_materials") {
			@Override
			public ItemStack m_6976_() {
				return new ItemStack((ItemLike) KamenridergavvModItems.GELATIN.get());
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
