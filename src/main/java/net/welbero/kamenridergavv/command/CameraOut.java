/*
 * Adds a fixed amount to the field of view while a player has the CAMERA_OUT effect. Each instance
 * registers itself on the Forge bus when it is built. On the first FOV event where the condition
 * fails, it resets CameraOutSetProcedure.value to 0 and unregisters itself, so every instance
 * works for only one effect period.
 */
package net.welbero.kamenridergavv.command;

import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.procedures.CameraOutSetProcedure;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CameraOut {
	final Player player;
	double fovAdd;

	public CameraOut(Player player,double fovAdd)
	{
		this.player = player;
		this.fovAdd = fovAdd;
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onCameraSetup(EntityViewRenderEvent.FieldOfView event)
	{
		if(player == null) return;
		double nowFov = event.getFOV();
		if(!player.m_146910_() && player.m_21023_(KamenridergavvModMobEffects.CAMERA_OUT.get()))
		{
			// For example, a current FOV of 70 with fovAdd 20 gives 90.
			double newFov = nowFov + fovAdd;
			event.setFOV(newFov);
		}
		else
		{
			// The FOV is left unchanged on the final event before this listener removes itself.
			event.setFOV(nowFov);
			CameraOutSetProcedure.value = 0;
			MinecraftForge.EVENT_BUS.unregister(this);
		}
	}


}
