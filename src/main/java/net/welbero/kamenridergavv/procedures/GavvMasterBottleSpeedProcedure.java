/*
 * Handles a hit from sourceentity on entity. A source wearing the master form chestplate whose
 * "cahrge_cooling" tag is at or below zero resets it to 10, turns to the target's yaw and pitch,
 * and sets the chestplate's "charge" flag. Any other source is flung opposite its look direction
 * and takes 16 damage attributed to the target.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class GavvMasterBottleSpeedProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if ((((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get())) {
			if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128459_("cahrge_cooling")) <= 0) {
				(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("cahrge_cooling", 10);
				{
					Entity _setval = sourceentity;
					_setval.m_146922_(entity.m_146908_());
					_setval.m_146926_(entity.m_146909_());
					// The yaw is copied into the body, head and previous-rotation fields so the
					// turn shows at once instead of being interpolated.
					_setval.m_5618_(_setval.m_146908_());
					_setval.m_5616_(_setval.m_146908_());
					_setval.f_19859_ = _setval.m_146908_();
					_setval.f_19860_ = _setval.m_146909_();
					if (_setval instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
				(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("charge", true);
			}
		} else {
			// Velocity is the negated look vector, e.g. facing (0, 0, 1) pushes (0, 0, -1).
			sourceentity.m_20256_(new Vec3(sourceentity.m_20154_().f_82479_ * (-1), sourceentity.m_20154_().f_82480_ * (-1), sourceentity.m_20154_().f_82481_ * (-1)));
			sourceentity.m_6469_(new EntityDamageSource("fallingBlock.player", entity), 16);
		}
	}
}
