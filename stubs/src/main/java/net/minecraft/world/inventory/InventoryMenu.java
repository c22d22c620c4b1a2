// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

/** The player's own menu: result slot 0, crafting grid 1-4, armor 5-8 (head first), inventory 9-35, hotbar 36-44, offhand 45. */
public class InventoryMenu extends AbstractContainerMenu {
	private static final EquipmentSlot[] SLOT_IDS = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET };
	private final CraftingContainer craftSlots = new CraftingContainer(this, 2, 2);
	private final SimpleContainer resultSlots = new SimpleContainer(1);
	public final boolean f_39697_;
	private final Player owner;

	public InventoryMenu(Inventory inventory, boolean active, Player owner) {
		super(null, 0);
		this.f_39697_ = active;
		this.owner = owner;
		// The armor slots come first: they are this class's first anonymous class (InventoryMenu$1), which mixins name.
		for (int i = 0; i < 4; ++i) {
			final EquipmentSlot equipmentslot = SLOT_IDS[i];
			this.m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18) {
				@Override
				public int m_6641_() {
					return 1;
				}

				// Only an ArmorItem made for this slot fits here in this stub, whereas Minecraft
				// asks the stack whether it can be equipped in the slot, which also admits items
				// such as mob heads or an elytra.
				@Override
				public boolean m_5857_(ItemStack stack) {
					return stack.m_41720_() instanceof ArmorItem armor && armor.m_40402_() == equipmentslot;
				}

				// Minecraft also keeps a piece with the binding curse in this slot unless the
				// player is in creative; this stub just defers to Slot.
				@Override
				public boolean m_8010_(Player player) {
					return super.m_8010_(player);
				}
			});
		}
		this.f_38839_.add(0, new Slot(this.resultSlots, 0, 154, 28));
		for (int i = 0; i < 2; ++i)
			for (int j = 0; j < 2; ++j)
				this.f_38839_.add(1 + j + i * 2, new Slot(this.craftSlots, j + i * 2, 98 + j * 18, 18 + i * 18));
		for (int i = 0; i < 3; ++i)
			for (int j = 0; j < 9; ++j)
				this.m_38897_(new Slot(inventory, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));
		for (int i = 0; i < 9; ++i)
			this.m_38897_(new Slot(inventory, i, 8 + i * 18, 142));
		this.m_38897_(new Slot(inventory, 40, 77, 62));
		for (int i = 0; i < this.f_38839_.size(); i++)
			this.f_38839_.get(i).f_40219_ = i;
	}

	public CraftingContainer m_39730_() {
		return craftSlots;
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		// Minecraft hands the grid items back only on the server and also clears the result slot;
		// this stub gives each grid stack to the player's inventory on either side and leaves the
		// result slot alone.
		for (int i = 0; i < craftSlots.m_6643_(); i++) {
			ItemStack s = craftSlots.m_8016_(i);
			if (!s.m_41619_())
				player.m_150109_().m_150079_(s);
		}
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = this.f_38839_.get(index);
		if (!slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack copy = stack.m_41777_();
		boolean moved = index < 9 ? this.m_38903_(stack, 9, 45, false) : this.m_38903_(stack, 5, 9, false) || this.m_38903_(stack, index < 36 ? 36 : 9, index < 36 ? 45 : 36, false);
		if (!moved)
			return ItemStack.f_41583_;
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		return copy;
	}
}
