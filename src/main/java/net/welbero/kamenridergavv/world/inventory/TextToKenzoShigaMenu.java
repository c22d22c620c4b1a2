package net.welbero.kamenridergavv.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.welbero.kamenridergavv.init.KamenridergavvModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Dialog menu with one offer slot (key 0 of get(), which the dialog's procedure reads and takes
 * from) above the player's inventory. Whatever is left in the offer slot goes back to the player
 * when the menu closes.
 */
public class TextToKenzoShigaMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final IItemHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public TextToKenzoShigaMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(KamenridergavvModMenus.TEXT_TO_KENZO_SHIGA, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		this.internal = new ItemStackHandler(1);
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		this.customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, 190, 106)));
		// The player's inventory sits at the usual place, shifted for the 266 by 202 frame.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 45 + 8 + sj * 18, 36 + 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 45 + 8 + si * 18, 36 + 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	/**
	 * Shift-click moves between the offer slot (index 0) and the player's inventory.
	 */
	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);
		if (slot != null && slot.m_6657_()) {
			ItemStack itemstack1 = slot.m_7993_();
			itemstack = itemstack1.m_41777_();
			if (index == 0) {
				if (!this.m_38903_(itemstack1, 1, this.f_38839_.size(), true))
					return ItemStack.f_41583_;
			} else if (!this.m_38903_(itemstack1, 0, 1, false)) {
				return ItemStack.f_41583_;
			}
			if (itemstack1.m_41619_())
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();
		}
		return itemstack;
	}

	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		if (!playerIn.f_19853_.m_5776_()) {
			for (int i = 0; i < internal.getSlots(); ++i)
				ItemHandlerHelper.giveItemToPlayer(playerIn, internal.extractItem(i, internal.getStackInSlot(i).m_41613_(), false));
		}
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
