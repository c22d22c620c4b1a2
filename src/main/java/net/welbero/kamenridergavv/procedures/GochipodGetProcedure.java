/*
 * Plays the kamenridergavv:gochipod_get sound through SimpleControl when the entity is a player;
 * for null or any other entity it does nothing.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class GochipodGetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player)
			SimpleControl.SoundPlay("kamenridergavv:gochipod_get", _player, false);
	}
}
