/*
 * Plays cake_0 to a player and writes 7 under "master_bz" in the chest item's tag. Unless the hero
 * core world variable timeStop equals 1, it calls GetWorldProcedure, sets and syncs RKeyCooling to
 * 50, and after 51 plays master_bz_wait with its flag true. m_6915_() is called on a player
 * whether or not time is stopped.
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

public class MasterCakeProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null) {
			return;
		}
		if (entity instanceof Player _player)
			SimpleControl.SoundPlay("kamenridergavv:cake_0",_player,false);
		(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_("master_bz", 7);
		if ((HeroCoreApiModVariables.WorldVariables.get(world).timeStop) != 1) {
			GetWorldProcedure.execute(world);
			double RKeyCooling = 50;
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RKeyCooling = RKeyCooling;
				capability.syncPlayerVariables(entity);
			});
			// The wait of 51 is one more than the cooldown of 50, so the sound starts after the
			// RKeyCooling value has been counted through.
			new WaitToRun(()->{
				if (entity instanceof Player _player)
					SimpleControl.SoundPlay("kamenridergavv:master_bz_wait",_player,true);
			},51);
		}
	if (entity instanceof Player _player)
		_player.m_6915_();
	}
}
