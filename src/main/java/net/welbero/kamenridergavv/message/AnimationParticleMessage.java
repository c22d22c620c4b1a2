/*
 * Carries a position from client to server as three doubles: encode writes x, y, z, the
 * FriendlyByteBuf constructor reads them back in the same order, and handle spawns the particle on
 * the server's main thread. registerMessage puts all three on the mod's channel during common
 * setup.
 */
package net.welbero.kamenridergavv.message;

import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: one point of an animation's "particle" bone, in world coordinates. The server
 * spawns the particle there for everyone nearby.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AnimationParticleMessage {
    private final double x;
    private final double y;
    private final double z;

    public AnimationParticleMessage(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Must read in the order encode writes; swapping two reads would place the particle on the
     * wrong axis.
     */
    public AnimationParticleMessage(FriendlyByteBuf buf) {
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
    }

    public static void encode(AnimationParticleMessage message, FriendlyByteBuf buf) {
        buf.writeDouble(message.x);
        buf.writeDouble(message.y);
        buf.writeDouble(message.z);
    }

    public static void handle(AnimationParticleMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The spawn is queued onto the main thread instead of running on the network thread that
        // delivered the packet.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A null sender means the packet arrived on the client, and a level that is not a
            // ServerLevel has nothing to spawn through, so in either case the message is dropped.
            if (player != null && player.f_19853_ instanceof ServerLevel serverLevel)
                serverLevel.m_8767_(KamenridergavvModParticleTypes.COCO.get(), message.x, message.y, message.z, 1, 0, 0, 0, 0);
        });
        // Marked handled even when the queued work ends up doing nothing.
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        KamenridergavvMod.addNetworkMessage(AnimationParticleMessage.class, AnimationParticleMessage::encode, AnimationParticleMessage::new, AnimationParticleMessage::handle);
    }

}
