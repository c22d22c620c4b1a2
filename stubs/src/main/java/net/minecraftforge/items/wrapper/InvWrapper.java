// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/** An item handler over a vanilla container (a player's inventory: items, armor, offhand). */
public class InvWrapper implements IItemHandlerModifiable {
	private final Container inv;

	public InvWrapper(Container inv) {
		this.inv = inv;
	}

	public Container getInv() {
		return inv;
	}

	@Override
	public int getSlots() {
		return inv.m_6643_();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return inv.m_8020_(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		inv.m_6836_(slot, stack);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.m_41619_())
			return ItemStack.f_41583_;
		// Forge merges into a matching stack and returns any remainder; this stub only fills an
		// empty slot, with the whole stack.
		ItemStack here = inv.m_8020_(slot);
		if (here.m_41619_()) {
			if (!simulate)
				inv.m_6836_(slot, stack.m_41777_());
			return ItemStack.f_41583_;
		}
		return stack;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack here = inv.m_8020_(slot);
		if (amount <= 0 || here.m_41619_())
			return ItemStack.f_41583_;
		ItemStack out = here.m_41777_();
		int n = Math.min(amount, here.m_41613_());
		out.m_41764_(n);
		if (!simulate) {
			here.m_41774_(n);
			inv.m_6596_();
		}
		return out;
	}

	@Override
	public int getSlotLimit(int slot) {
		// Fixed at 64 here, whereas Forge asks the container for its maximum stack size.
		return 64;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}
}
