package net.welbero.kamenridergavv.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GavvGabladeSwordMasterProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An empty "master" tag means unbound, so the first entity to run this claims the stack.
		if ((itemstack.m_41784_().m_128461_("master").equals(""))) {
			itemstack.m_41784_().m_128359_("master", (entity.m_20149_()));
		} else if (!(itemstack.m_41784_().m_128461_("master").equals(entity.m_20149_()))) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// The predicate matches by item type, so any one stack of this item may be
				// removed.
				_player.m_150109_().m_36022_((p) -> _setstack.m_41720_() == p.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
			}
		}
	}
}
