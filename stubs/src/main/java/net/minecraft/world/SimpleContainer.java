// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final int size;
	public final NonNullList<ItemStack> f_19147_;

	public SimpleContainer(int size) {
		this.size = size;
		this.f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_);
	}

	public SimpleContainer(ItemStack... items) {
		this(items.length);
		for (int i = 0; i < items.length; i++)
			f_19147_.set(i, items[i]);
	}

	@Override
	public int m_6643_() {
		return size;
	}

	@Override
	public boolean m_7983_() {
		for (ItemStack s : f_19147_)
			if (!s.m_41619_())
				return false;
		return true;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return slot >= 0 && slot < size ? f_19147_.get(slot) : ItemStack.f_41583_;
	}

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		ItemStack s = m_8020_(slot);
		if (s.m_41619_() || amount <= 0)
			return ItemStack.f_41583_;
		ItemStack taken = s.m_41777_();
		int n = Math.min(amount, s.m_41613_());
		taken.m_41764_(n);
		s.m_41774_(n);
		m_6596_();
		return taken;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		ItemStack s = m_8020_(slot);
		if (slot >= 0 && slot < size)
			f_19147_.set(slot, ItemStack.f_41583_);
		return s;
	}

	/**
	 * Unlike Minecraft, a stack above the max stack size is stored as given rather than cut down
	 * to that size.
	 */
	@Override
	public void m_6836_(int slot, ItemStack stack) {
		if (slot >= 0 && slot < size)
			f_19147_.set(slot, stack);
		m_6596_();
	}

	/**
	 * Empty here. Minecraft's version tells any added container listeners that the contents
	 * changed.
	 */
	@Override
	public void m_6596_() {
	}

	@Override
	public void m_6211_() {
		for (int i = 0; i < size; i++)
			f_19147_.set(i, ItemStack.f_41583_);
		m_6596_();
	}

}
