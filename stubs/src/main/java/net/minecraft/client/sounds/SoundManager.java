// Stand-in for Minecraft 1.18.2 (host): records what the client would play or stop.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

/**
 * Only logs each call, where Minecraft actually plays or stops the sound.
 */
public class SoundManager {
	private final List<String> log = Collections.synchronizedList(new ArrayList<>());

	public void play(ResourceLocation sound) {
		log.add("play " + sound);
	}

	public void m_120386_(ResourceLocation sound, SoundSource source) {
		log.add("stop " + sound);
	}

	public void m_120407_() {
		log.add("stop all");
	}

	public List<String> log() {
		return log;
	}
}
