// Stand-in for playerAnimator (1.18.2): layer factories run for each client player on first access.
package dev.kosmx.playerAnim.minecraftApi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import dev.kosmx.playerAnim.api.layered.IAnimation;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationFactory {
	public static final PlayerAnimationFactory ANIMATION_DATA_FACTORY = new PlayerAnimationFactory();
	private final Map<ResourceLocation, Function<AbstractClientPlayer, IAnimation>> factories = new LinkedHashMap<>();

	/**
	 * Ignores priority, which in playerAnimator orders the layer in the player's animation stack.
	 */
	public synchronized void registerFactory(ResourceLocation id, int priority, Function<AbstractClientPlayer, IAnimation> factory) {
		factories.put(id, factory);
	}

	synchronized Map<ResourceLocation, Function<AbstractClientPlayer, IAnimation>> factories() {
		return new LinkedHashMap<>(factories);
	}
}
