/*
 * Calls m_20095_ on the entity, then schedules through TickToRun a series of CameraOutMessage
 * packets that step a player's view value up to a limit, each sent only to that ServerPlayer.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.TickToRun;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.message.CameraOutMessage;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

public class CameraOutSetProcedure {

	/**
	 * Static, so one counter is shared by every player and every call. Each sent step
	 * pre-increments it, so starting from 0 the messages carry 1 through 8.
	 */
	public static int value = 0;

	public static void execute(Entity entity) {
		if (entity == null) return;
		// en:Extinguish fire
		// ru:Потушить огонь
		entity.m_20095_();
		// en:Setting Fov
		// ru:Настройка Fov
		fovAdd(entity, 8);
	}

	public static void fovAdd(Entity entity, int fovAdd) {
		new TickToRun(() -> {
			// Once value reaches fovAdd, later runs send nothing until value is below it again.
			// Value only rises for a ServerPlayer, so a client-side Player never advances it.
			if (entity instanceof Player _plr && (_plr.m_21023_(KamenridergavvModMobEffects.CAMERA_OUT.get()) && value < fovAdd)) {
				if (entity instanceof ServerPlayer _player) {
					KamenridergavvMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> _player), new CameraOutMessage(_player.m_142081_(), ++value));
				}
			}
		}, fovAdd, 1);
	}
}
