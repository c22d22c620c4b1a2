package net.welbero.kamenridergavv.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FrappeisCoverUseProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Removes one item of the same type as itemstack. The match ignores NBT, so any stack of
		// that item can lose the count.
		if (entity instanceof Player _player)
			_player.m_150109_().m_36022_(p -> (itemstack).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		// The up flag is written on a stack built from the LEGS item's bz tag, then saved back into bz.
		ItemStack _legs = (entity instanceof LivingEntity _livEnt) ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_;
		ItemStack _bz = ItemStack.m_41712_(_legs.m_41784_().m_128469_("bz"));
		if (!_bz.m_41619_()) {
			_bz.m_41784_().m_128379_("up", false);
			_legs.m_41784_().m_128365_("bz", _bz.m_41739_(new CompoundTag()));
		}
	}
}
