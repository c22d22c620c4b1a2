// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The player's 36 slots (0-8 hotbar), 4 armor slots (0 feet .. 3 head) and the offhand slot. */
public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
	public int f_35977_;
	public final Player f_35978_;
	private int timesChanged;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
	}

	public static int m_36059_() {
		return 9;
	}

	private static boolean sameItemSameTags(ItemStack a, ItemStack b) {
		return a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41783_(), b.m_41783_());
	}

	public int m_36030_() {
		for (int i = 0; i < f_35974_.size(); ++i)
			if (f_35974_.get(i).m_41619_())
				return i;
		return -1;
	}

	/** Puts as much of the stack as fits (onto like stacks first, then into free slots); true if any went in. */
	public boolean m_36054_(ItemStack stack) {
		return this.m_36040_(-1, stack);
	}

	public boolean m_36040_(int slot, ItemStack stack) {
		if (stack.m_41619_())
			return false;
		int before = stack.m_41613_();
		if (slot >= 0 && slot < f_35974_.size() && f_35974_.get(slot).m_41619_()) {
			f_35974_.set(slot, stack.m_41777_());
			stack.m_41764_(0);
			this.m_6596_();
			return true;
		}
		int[] order = new int[f_35974_.size() + 1];
		order[0] = f_35977_;
		for (int i = 0, j = 1; i < f_35974_.size(); i++)
			if (i != f_35977_)
				order[j++] = i;
		order[order.length - 1] = -1;
		// The offhand is filled before the selected slot here, while Minecraft tries the selected
		// slot first.
		ItemStack off = f_35976_.get(0);
		if (!off.m_41619_() && sameItemSameTags(off, stack))
			moveInto(off, stack);
		for (int i : order) {
			if (stack.m_41619_() || i < 0)
				continue;
			ItemStack s = f_35974_.get(i);
			if (!s.m_41619_() && sameItemSameTags(s, stack))
				moveInto(s, stack);
		}
		for (int i : order) {
			if (stack.m_41619_() || i < 0)
				continue;
			if (f_35974_.get(i).m_41619_()) {
				ItemStack put = stack.m_41777_();
				int n = Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), this.m_6893_()));
				put.m_41764_(n);
				stack.m_41774_(n);
				f_35974_.set(i, put);
			}
		}
		if (stack.m_41613_() != before)
			this.m_6596_();
		// In creative this clears any remainder and reports success, whereas Minecraft does so
		// only when nothing at all went in.
		if (!stack.m_41619_() && f_35978_.m_150110_().f_35937_) {
			stack.m_41764_(0);
			return true;
		}
		return stack.m_41613_() < before;
	}

	private void moveInto(ItemStack into, ItemStack from) {
		int room = Math.min(into.m_41741_(), this.m_6893_()) - into.m_41613_();
		int n = Math.min(room, from.m_41613_());
		if (n > 0) {
			into.m_41769_(n);
			from.m_41774_(n);
		}
	}

	public void m_150079_(ItemStack stack) {
		this.m_36054_(stack);
		if (!stack.m_41619_())
			f_35978_.m_36176_(stack.m_41777_(), false);
	}

	public void m_36057_(ItemStack stack) {
		for (NonNullList<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); ++i)
				if (list.get(i) == stack) {
					list.set(i, ItemStack.f_41583_);
					this.m_6596_();
					return;
				}
	}

	public boolean m_36063_(ItemStack stack) {
		for (NonNullList<ItemStack> list : compartments)
			for (ItemStack s : list)
				if (!s.m_41619_() && s.m_41720_() == stack.m_41720_())
					return true;
		return false;
	}

	/**
	 * Counts (max 0) or removes (up to max; max < 0: all) the matching items of this inventory and the other container; returns
	 * the number counted or removed.
	 */
	public int m_36022_(Predicate<ItemStack> matcher, int max, Container other) {
		int done = 0;
		boolean countOnly = max == 0;
		for (NonNullList<ItemStack> list : compartments) {
			for (int i = 0; i < list.size(); ++i) {
				done += clearOrCount(list.get(i), matcher, max, done, countOnly, s -> {
				});
				if (max > 0 && done >= max)
					break;
			}
			for (int i = 0; i < list.size(); ++i)
				if (list.get(i).m_41619_())
					list.set(i, ItemStack.f_41583_);
		}
		if (other != null && !(max > 0 && done >= max))
			for (int i = 0; i < other.m_6643_(); ++i) {
				int slot = i;
				done += clearOrCount(other.m_8020_(i), matcher, max, done, countOnly, s -> other.m_6836_(slot, ItemStack.f_41583_));
				if (max > 0 && done >= max)
					break;
			}
		if (!countOnly)
			this.m_6596_();
		return done;
	}

	private static int clearOrCount(ItemStack stack, Predicate<ItemStack> matcher, int max, int done, boolean countOnly,
			java.util.function.Consumer<ItemStack> onEmptied) {
		if (stack.m_41619_() || !matcher.test(stack))
			return 0;
		int n = max < 0 ? stack.m_41613_() : Math.min(max - done, stack.m_41613_());
		if (!countOnly && max != 0) {
			stack.m_41774_(n);
			if (stack.m_41619_())
				onEmptied.accept(stack);
		} else if (countOnly) {
			n = stack.m_41613_();
		}
		return n;
	}

	public ItemStack m_36052_(int slot) {
		return f_35975_.get(slot);
	}

	public void m_36068_() {
		for (NonNullList<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); ++i)
				if (!list.get(i).m_41619_())
					list.get(i).m_41666_(f_35978_.f_19853_, f_35978_, i, f_35977_ == i && list == f_35974_);
		for (ItemStack armor : f_35975_)
			if (!armor.m_41619_())
				armor.onArmorTick(f_35978_.f_19853_, f_35978_);
	}

	// ---- Container: slots 0-35 items, 36-39 armor, 40 offhand
	@Override
	public int m_6643_() {
		return f_35974_.size() + f_35975_.size() + f_35976_.size();
	}

	@Override
	public boolean m_7983_() {
		for (NonNullList<ItemStack> list : compartments)
			for (ItemStack s : list)
				if (!s.m_41619_())
					return false;
		return true;
	}

	private NonNullList<ItemStack> listOf(int slot) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot < list.size())
				return list;
			slot -= list.size();
		}
		return null;
	}

	private int indexIn(int slot) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot < list.size())
				return slot;
			slot -= list.size();
		}
		return -1;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		NonNullList<ItemStack> list = listOf(slot);
		return list == null || slot < 0 ? ItemStack.f_41583_ : list.get(indexIn(slot));
	}

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		ItemStack s = m_8020_(slot);
		if (s.m_41619_() || amount <= 0)
			return ItemStack.f_41583_;
		ItemStack taken = s.m_41620_(amount);
		if (s.m_41619_())
			m_6836_(slot, ItemStack.f_41583_);
		this.m_6596_();
		return taken;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		ItemStack s = m_8020_(slot);
		if (!s.m_41619_())
			m_6836_(slot, ItemStack.f_41583_);
		return s;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		NonNullList<ItemStack> list = listOf(slot);
		if (list != null && slot >= 0)
			list.set(indexIn(slot), stack);
	}

	@Override
	public void m_6596_() {
		++this.timesChanged;
	}

	public int m_36072_() {
		return timesChanged;
	}

	@Override
	public boolean m_6542_(Player player) {
		return !f_35978_.m_146910_() && player.m_20280_(f_35978_) <= 64.0D;
	}

	@Override
	public void m_6211_() {
		for (NonNullList<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); i++)
				list.set(i, ItemStack.f_41583_);
	}

	public void m_36071_() {
		for (NonNullList<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); ++i) {
				ItemStack s = list.get(i);
				if (!s.m_41619_()) {
					f_35978_.m_36176_(s, true);
					list.set(i, ItemStack.f_41583_);
				}
			}
	}

	public Component m_7755_() {
		return new TranslatableComponent("container.inventory");
	}
}
