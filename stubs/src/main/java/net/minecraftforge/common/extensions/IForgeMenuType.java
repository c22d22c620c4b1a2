// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.common.extensions;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public interface IForgeMenuType<T> {
	/** Creates the menu with the extra data its opener wrote (NetworkHooks.openGui's client side). */
	T create(int windowId, Inventory playerInv, FriendlyByteBuf extraData);
}
