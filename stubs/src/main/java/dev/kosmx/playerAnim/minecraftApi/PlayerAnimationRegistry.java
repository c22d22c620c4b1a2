// Stand-in for playerAnimator (1.18.2): animations by id (files are not read; an id not registered gets an animation with no keyframes, over after its first tick).
package dev.kosmx.playerAnim.minecraftApi;

import java.util.HashMap;
import java.util.Map;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationRegistry {
	private static final Map<ResourceLocation, KeyframeAnimation> ANIMATIONS = new HashMap<>();

	private PlayerAnimationRegistry() {
	}

	public static synchronized void register(ResourceLocation id, KeyframeAnimation animation) {
		ANIMATIONS.put(id, animation);
	}

	public static synchronized KeyframeAnimation getAnimation(ResourceLocation id) {
		return ANIMATIONS.computeIfAbsent(id, k -> new KeyframeAnimation(k.toString(), 0, 0, false));
	}

	public static synchronized Map<ResourceLocation, KeyframeAnimation> getAnimations() {
		return new HashMap<>(ANIMATIONS);
	}
}
