/*
 * Tells a client to run the mod's CameraOut action for the player with a given UUID, passing an
 * extra field-of-view amount. encode and the buffer constructor write and read the UUID first and
 * then the double. handle looks the player up in the client level on the main thread.
 * registerMessage registers the codec and handler during common setup.
 */
package net.welbero.kamenridergavv.message;

import java.util.UUID;
import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.command.CameraOut;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CameraOutMessage {
    private final UUID uuid;
    private final double fovAdd;

    public CameraOutMessage(UUID uuid, double fovAdd) {
        this.uuid = uuid;
        this.fovAdd = fovAdd;
    }

    public CameraOutMessage(FriendlyByteBuf buf) {
        this.uuid = buf.m_130259_();
        this.fovAdd = buf.readDouble();
    }

    public static void encode(CameraOutMessage message, FriendlyByteBuf buf) {
        buf.m_130077_(message.uuid);
        buf.writeDouble(message.fovAdd);
    }

    public static void handle(CameraOutMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            // Player stays null when no client level is loaded or when no player in it has this
            // UUID; CameraOut is still constructed with that null.
            Player player = null;
            if (minecraft.f_91073_ != null) player = minecraft.f_91073_.m_46003_(message.uuid);
            new CameraOut(player, message.fovAdd);
        });
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        KamenridergavvMod.addNetworkMessage(CameraOutMessage.class, CameraOutMessage::encode, CameraOutMessage::new, CameraOutMessage::handle);
    }

}
