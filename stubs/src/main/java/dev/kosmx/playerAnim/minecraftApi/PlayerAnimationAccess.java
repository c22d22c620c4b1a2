// Stand-in for playerAnimator (1.18.2): the animation layers kept per client player.
package dev.kosmx.playerAnim.minecraftApi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationAccess {
	private static final Map<AbstractClientPlayer, PlayerAssociatedAnimationData> DATA = new WeakHashMap<>();

	private PlayerAnimationAccess() {
	}

	/**
	 * Keeps the layers in a weak map keyed by player and builds them on the first call;
	 * playerAnimator keeps them on the player and runs the factories when the player is created.
	 */
	public static synchronized PlayerAssociatedAnimationData getPlayerAssociatedData(AbstractClientPlayer player) {
		return DATA.computeIfAbsent(player, PlayerAssociatedAnimationData::new);
	}

	public static final class PlayerAssociatedAnimationData {
		private final AbstractClientPlayer player;
		private final Map<ResourceLocation, IAnimation> layers = new LinkedHashMap<>();

		PlayerAssociatedAnimationData(AbstractClientPlayer player) {
			this.player = player;
			for (Map.Entry<ResourceLocation, Function<AbstractClientPlayer, IAnimation>> e : PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories().entrySet())
				set(e.getKey(), e.getValue().apply(player));
		}

		public IAnimation get(ResourceLocation id) {
			if (!layers.containsKey(id)) {
				Function<AbstractClientPlayer, IAnimation> f = PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories().get(id);
				if (f != null)
					set(id, f.apply(player));
			}
			return layers.get(id);
		}

		public void set(ResourceLocation id, IAnimation animation) {
			if (animation instanceof ModifierLayer<?> layer)
				layer.setOwner(player.m_36316_().getName() + " " + id);
			layers.put(id, animation);
		}

		/** Each layer's id and what it holds. */
		@Override
		public String toString() {
			return layers.toString();
		}

		/** One tick of every layer (client tick). */
		public void tick() {
			for (IAnimation a : layers.values())
				if (a != null)
					a.tick();
		}
	}
}
