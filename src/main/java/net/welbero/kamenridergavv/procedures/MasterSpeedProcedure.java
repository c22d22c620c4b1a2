/*
 * Branches on world variable timeStop. When it is 1, TimeControl gets 0 and TimeSlowUser gets
 * false at once. Otherwise the entity gets TimeSlowUser true, players hear master_speed,
 * TimeControl gets 1, and a WaitToRun task passes 0 and false back after 60.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;
import api.ankrya.hero_core_api.network.HeroCoreApiModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class MasterSpeedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((HeroCoreApiModVariables.WorldVariables.get(world).timeStop) == 1) {
			SimpleControl.TimeControl((Level) world, 0);
			SimpleControl.TimeSlowUser(entity, false);
		} else {
			SimpleControl.TimeSlowUser(entity, true);
			if (entity instanceof Player _player)
				SimpleControl.SoundPlay(("kamenridergavv:master_speed"), _player, false);
			SimpleControl.TimeControl((Level) world, 1);
			new WaitToRun(() -> {
				SimpleControl.TimeControl((Level) world, 0);
				SimpleControl.TimeSlowUser(entity, false);
			}, (int) 60);
		}
		// Both branches end here, so m_6915_ is called on every player.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
