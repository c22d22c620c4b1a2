/*
 * Plays a particle path taken from a per-animation JSON file. The file's "particle" bone is
 * sampled over time, and each step produces one position. That position is turned to the player's
 * facing, moved to the player's location and sent to the server as an AnimationParticleMessage.
 * The repeated step ends when t reaches the file's maxTime or when the shared stop flag becomes
 * true.
 */
package net.welbero.kamenridergavv.command;

import api.ankrya.hero_core_api.common.json.AnimationData;
import api.ankrya.hero_core_api.common.json.CameraAnimationUtils;
import api.ankrya.hero_core_api.help.ConditionsToRun;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.command.json.ParticleAnimationJson;
import net.welbero.kamenridergavv.message.AnimationParticleMessage;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class AddAnimationParticle{

	//アニメーションの途中で中断できるようにするための変数
	public static boolean stop;

	public static void AddAnimationParticles(Entity player, String animation)
	{
		// Callers run on both sides; only the client reads the json and sends the points.
		if (!player.f_19853_.m_5776_())
			return;
		String location = "kamenridergavv:player_animation/" + animation + ".json";
		AnimationData data = ParticleAnimationJson.builder(new ResourceLocation(location));
		// builder gives null for a file it can't read.
		if (data == null)
			return;
		// A fractional length is cut down, so a maxTime of 40.7 gives a last step at t of 40.
		int time = (int) data.maxTime();

		new ConditionsToRun(() -> stop = false,t -> {
			// Linear interpolation between keyframes gives the bone's position at tick t.
			AnimationData.Keyframe key = CameraAnimationUtils.getKeyframeAtTime(null, data.getBone("particle"), t.intValue(), CameraAnimationUtils.InterpolationMethod.LINEAR);
			Vec3 pos = key.getPosition().getVec3();
			//プレイヤーの向きに合わせて座標を変換。
			Vec3 pos2 = pos.m_82524_(-player.m_146908_()*0.017453292F);
			addParticles(createMessage(pos2.f_82479_+player.m_20185_(),pos2.f_82480_+player.m_20186_()
					,pos2.f_82481_+player.m_20189_()));
			// Returning true ends the repeat; the stop flag can cut the path short before maxTime.
			return t >= time || stop;
		});
	}

	public static AnimationParticleMessage createMessage(double x, double y, double z)
	{
		return new AnimationParticleMessage(x,y,z);
	}

	public static void addParticles(AnimationParticleMessage message)
	{
		KamenridergavvMod.PACKET_HANDLER.sendToServer(message);
	}

	
}
