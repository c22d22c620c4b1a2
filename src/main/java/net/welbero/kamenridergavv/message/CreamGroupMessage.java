/*
 * Asks a client to create a CreamGroup at the current position of an entity identified by its
 * network id. The id is sent as an int and mount as a long, in that order. handle looks the entity
 * up in the client level on the main thread. registerMessage registers the codec and handler
 * during common setup.
 */
package net.welbero.kamenridergavv.message;

import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.client.particle.cream.CreamGroup;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreamGroupMessage {
    private final int id;
    /**
     * Held and sent as a long, but the constructor takes an int and handle casts it back to int,
     * so values built by the constructor always fit.
     */
    private final long mount;

    public CreamGroupMessage(int id, int mount) {
        this.id = id;
        this.mount = mount;
    }

    public CreamGroupMessage(FriendlyByteBuf buf) {
        this.id = buf.readInt();
        this.mount = buf.readLong();
    }

    public static void encode(CreamGroupMessage message, FriendlyByteBuf buf) {
        buf.writeInt(message.id);
        buf.writeLong(message.mount);

    }

    public static void handle(CreamGroupMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            Entity entity;
            if (minecraft.f_91073_ != null) {
                entity = minecraft.f_91073_.m_6815_(message.id);
                // the entity may not be loaded on this client
                if (entity != null) {
                    // The position is read when the packet is handled, so it follows the entity's
                    // client-side position at that moment rather than where the entity was when
                    // the server sent the packet.
                    new CreamGroup(minecraft.f_91073_, (int) message.mount, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
                }
            }
        });
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        KamenridergavvMod.addNetworkMessage(CreamGroupMessage.class, CreamGroupMessage::encode, CreamGroupMessage::new, CreamGroupMessage::handle);
    }

}
