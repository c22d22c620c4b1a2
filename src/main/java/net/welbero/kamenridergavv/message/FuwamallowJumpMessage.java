/*
 * Lets a client ask the server to give its own player a one-tick effect. The message carries a
 * UUID, which encode and the buffer constructor write and read. handle acts on the sending player
 * on the main thread. registerMessage registers the codec and handler during common setup.
 */
package net.welbero.kamenridergavv.message;

import java.util.UUID;
import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FuwamallowJumpMessage {
    private final UUID uuid;

    public FuwamallowJumpMessage(UUID uuid) {
        this.uuid = uuid;
    }

    public FuwamallowJumpMessage(FriendlyByteBuf buf) {
        this.uuid = buf.m_130259_();
    }

    public static void encode(FuwamallowJumpMessage message, FriendlyByteBuf buf) {
        buf.m_130077_(message.uuid);
    }

    public static void handle(FuwamallowJumpMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // The target is the sender taken from the connection, not a player looked up by the
            // UUID. A packet with no sender, as on the client, does nothing.
            Player player = context.getSender();
            if (player != null) {
                // Duration 1 and amplifier 0, with both flags false, so the effect lasts a single
                // tick and shows neither the ambient nor the visible flag.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 1, 0, false, false));
            }
        });
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        KamenridergavvMod.addNetworkMessage(FuwamallowJumpMessage.class, FuwamallowJumpMessage::encode, FuwamallowJumpMessage::new, FuwamallowJumpMessage::handle);
    }
}
