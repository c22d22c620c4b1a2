/*
 * Asks a client to create a CreamGroup from a mount value at a fixed world position. encode and
 * the buffer constructor must share the order x, y, z, mount. handle runs on the main thread and
 * skips the work when no client level is loaded; otherwise it passes the level, mount and position
 * to a client-only helper. registerMessage registers the codec and handler during common setup.
 */
package net.welbero.kamenridergavv.message;

import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.client.particle.cream.CreamGroup;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreamGroupInWorldMessage {
    private final double x;
    private final double y;
    private final double z;
    private final int mount;

    public CreamGroupInWorldMessage(double x, double y, double z, int mount) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.mount = mount;
    }

    public CreamGroupInWorldMessage(FriendlyByteBuf buf) {
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.mount = buf.readInt();
    }

    public static void encode(CreamGroupInWorldMessage message, FriendlyByteBuf buf) {
        buf.writeDouble(message.x);
        buf.writeDouble(message.y);
        buf.writeDouble(message.z);
        buf.writeInt(message.mount);

    }

    public static void handle(CreamGroupInWorldMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91073_ != null) {
                // The position comes from the message itself, unlike CreamGroupMessage, which
                // reads it from an entity on arrival.
                CreamGroupCreat(minecraft.f_91073_, message.mount, new Vec3(message.x, message.y, message.z));
            }
        });
    }

    /**
     * Keeping the ClientLevel-typed call in an OnlyIn(Dist.CLIENT) method keeps client classes out
     * of the dedicated server side, where they do not exist.
     */
    @OnlyIn(Dist.CLIENT)
    private static void CreamGroupCreat(ClientLevel level, int mount, Vec3 pos) {
        new CreamGroup(level, mount, pos);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        KamenridergavvMod.addNetworkMessage(CreamGroupInWorldMessage.class, CreamGroupInWorldMessage::encode, CreamGroupInWorldMessage::new, CreamGroupInWorldMessage::handle);
    }

}
