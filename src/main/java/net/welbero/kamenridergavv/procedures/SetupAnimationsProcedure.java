/*
 * Gives every client player an empty animation layer and carries play requests from server to
 * client. Client setup registers a factory that makes one ModifierLayer per player under
 * kamenridergavv:player_animation. The nested message carries an animation name, a player entity
 * id and an override flag. Its handler finds that layer on the player and starts the named
 * animation in it.
 */
package net.welbero.kamenridergavv.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Registers the "kamenridergavv:player_animation" layer on every client player. The animations
 * named by the procedures are played on it, locally and through KamenridergavvModAnimationMessage.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SetupAnimationsProcedure {
	/**
	 * Runs only on the client, as the enclosing subscriber is limited to that dist; 42 is the
	 * priority passed to the library for this layer.
	 */
	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(new ResourceLocation("kamenridergavv", "player_animation"), 42, SetupAnimationsProcedure::registerPlayerAnimation);
	}

	/**
	 * The layer starts empty; only the message handler puts an animation into it.
	 */
	private static IAnimation registerPlayerAnimation(AbstractClientPlayer player) {
		return new ModifierLayer<>();
	}

	/**
	 * Server to client: plays the named animation on the player with that entity id. Without
	 * override, an animation already playing on the layer is left alone.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class KamenridergavvModAnimationMessage {
		private final Component animation;
		private final int target;
		private final boolean override;

		public KamenridergavvModAnimationMessage(Component animation, int target, boolean override) {
			this.animation = animation;
			this.target = target;
			this.override = override;
		}

		/**
		 * Reads the fields in the order buffer writes them: text, entity id, flag. Changing one
		 * order without the other misreads the packet.
		 */
		public KamenridergavvModAnimationMessage(FriendlyByteBuf buffer) {
			// The component is rebuilt as a plain literal, so only its string survives the trip.
			this(Component.m_130674_(buffer.m_130277_()), buffer.readInt(), buffer.readBoolean());
		}

		public static void buffer(KamenridergavvModAnimationMessage message, FriendlyByteBuf buffer) {
			buffer.m_130070_(message.animation.getString());
			buffer.writeInt(message.target);
			buffer.writeBoolean(message.override);
		}

		public static void handler(KamenridergavvModAnimationMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The work runs through enqueueWork. A null sender means the packet came from the
			// server, and a client world must be loaded.
			context.enqueueWork(() -> {
				if (context.getSender() == null && Minecraft.m_91087_().f_91073_ != null) {
					Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(message.target);
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("kamenridergavv", "player_animation"));
						// The id is the message text under the kamenridergavv namespace, e.g.
						// "kick" plays kamenridergavv:kick. Entities that are not players, or
						// players without the layer, are skipped.
						if (animation != null && (message.override || !animation.isActive()))
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", message.animation.getString()))));
					}
				}
			});
			// Marked handled at once, before the queued work runs.
			context.setPacketHandled(true);
		}

		/**
		 * Registered in common setup with no dist limit, so both sides know the codec and handler.
		 */
		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			KamenridergavvMod.addNetworkMessage(KamenridergavvModAnimationMessage.class, KamenridergavvModAnimationMessage::buffer, KamenridergavvModAnimationMessage::new,
					KamenridergavvModAnimationMessage::handler);
		}
	}
}
