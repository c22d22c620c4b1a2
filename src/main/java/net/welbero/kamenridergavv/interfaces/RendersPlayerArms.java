/*
 * Toggles arm rendering and decides, from the held stack, another stack and the hand, whether a
 * hand may render.
 */
package net.welbero.kamenridergavv.interfaces;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public interface RendersPlayerArms {
	void setRenderArms(boolean render);

	boolean shouldAllowHandRender(final ItemStack currentItemInHand, final ItemStack item, final InteractionHand hand);
}
