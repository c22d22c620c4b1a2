/*
 * Plays gummy_0 to a player and passes 1 under the key master_bz to the stack from the CHEST slot,
 * or to ItemStack.f_41583_ for an entity that is not living. Unless world timeStop equals 1, it
 * also runs GetWorldProcedure, sets RKeyCooling to 45 and schedules the master_bz_wait sound.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;
import api.ankrya.hero_core_api.network.HeroCoreApiModVariables;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class MasterGummyProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player)
			SimpleControl.SoundPlay(("kamenridergavv:gummy_0"), _player, false);
		(entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
				.m_128347_("master_bz", 1);
		// When timeStop is 1, the opening sound, the master_bz write and the closing m_6915_ call
		// still run. Only the cooling value and the delayed sound are skipped.
		if ((HeroCoreApiModVariables.WorldVariables.get(world).timeStop) != 1) {
			GetWorldProcedure.execute(world);
			{
				double _setval = (double) 45;
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.RKeyCooling = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The delay of 46 is one more than the cooling value of 45.
			new WaitToRun(() -> {
				if (entity instanceof Player _players)
					SimpleControl.SoundPlay(("kamenridergavv:master_bz_wait"), _players, true);
			}, (int) (46));
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
