// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.common.extensions;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType<T> {
	/** Factories of the menu types made here, for NetworkHooks.openGui's client side (menus with extra data). */
	Map<MenuType<?>, IContainerFactory<?>> FACTORIES = new WeakHashMap<>();

	static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
		MenuType<T> type = new MenuType<>(factory);
		FACTORIES.put(type, factory);
		return type;
	}

	/** Creates the menu of a type with the extra data (types not made by create() ignore the data). */
	@SuppressWarnings("unchecked")
	static <T extends AbstractContainerMenu> T create(MenuType<T> type, int windowId, Inventory playerInv, FriendlyByteBuf extraData) {
		IContainerFactory<T> f = (IContainerFactory<T>) FACTORIES.get(type);
		return f != null ? f.create(windowId, playerInv, extraData) : type.m_39985_(windowId, playerInv);
	}
}
