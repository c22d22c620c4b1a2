/*
 * Carries a position and a velocity for one CO_CO_BOTTLE particle over the mod's network channel,
 * and separately spawns a ring of COCO particles straight into an entity's level. addParticle
 * builds the message and sends it to a single server player. On the receiving side the buffer
 * constructor rebuilds the message, and handle spawns the particle on the game thread. encode and
 * the buffer constructor must keep the same six-double order (x, y, z, vx, vy, vz), or every value
 * after the first mismatch shifts. registerMessage hooks the codec and handler into the channel
 * during common setup.
 */
package net.welbero.kamenridergavv.message;

import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AddParticleMessage {
    private double x;
    private double y;
    private double z;
    private double vx;
    private double vy;
    private double vz;

    public AddParticleMessage(double x, double y, double z, double vx, double vy, double vz){
        this.x=x;
        this.y=y;
        this.z=z;
        this.vx=vx;
        this.vy=vy;
        this.vz=vz;
    }

    /**
     * Reads the six doubles in the same order encode writes them.
     */
    public AddParticleMessage(FriendlyByteBuf buf){
        this.x=buf.readDouble();
        this.y=buf.readDouble();
        this.z=buf.readDouble();
        this.vx=buf.readDouble();
        this.vy=buf.readDouble();
        this.vz=buf.readDouble();
    }

    public static void encode(AddParticleMessage message,FriendlyByteBuf buf){
        buf.writeDouble(message.x);
        buf.writeDouble(message.y);
        buf.writeDouble(message.z);
        buf.writeDouble(message.vx);
        buf.writeDouble(message.vy);
        buf.writeDouble(message.vz);
    }

    public static void handle(AddParticleMessage message, Supplier<NetworkEvent.Context> contextSupplier){
        NetworkEvent.Context context=contextSupplier.get();
        // The particle is spawned inside enqueueWork so that the level is touched on the main
        // thread rather than on the network thread.
        context.enqueueWork(()->{
            ServerPlayer sender=context.getSender();
            // A sender exists only when the packet came from a client, so in that case the
            // sender's level is used; otherwise the client's own level is used.
            Level level= sender!=null ? sender.m_183503_() : Minecraft.m_91087_().f_91073_;
            level.m_7106_(KamenridergavvModParticleTypes.CO_CO_BOTTLE.get(),message.x,message.y,message.z,message.vx,message.vy,message.vz);
        });
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event){
        KamenridergavvMod.addNetworkMessage(AddParticleMessage.class,AddParticleMessage::encode,AddParticleMessage::new,AddParticleMessage::handle);
    }

    /**
     * Anything other than a ServerPlayer, including null, sends nothing, and the packet goes only
     * to that one player, not to players nearby.
     */
    public static void addParticle(Entity entity, double x, double y, double z, double vx, double vy, double vz){
        if (entity instanceof ServerPlayer player){
            KamenridergavvMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(()->player),new AddParticleMessage(x,y,z,vx,vy,vz));
        }
    }

    /**
     * Each call emits at most one point of the ring, so time has to count up across calls to trace
     * the whole ring.
     */
    public static void rangUse(Entity entity,double particleAmount,double xra, double zra, double time, double loop, double interval){
        // Wraps time into the loop; for example, loop 40 and time 45 give 5. A loop or interval of
        // 0 makes the remainder NaN, so the test below fails and nothing is spawned.
        time%=loop;
        // Points appear only in the first particleAmount steps of each loop, and only on steps
        // that are a multiple of interval.
        if (time<particleAmount&&time%interval==0){
            // The angle is time/particleAmount of a full turn. With particleAmount 8 and time 2 it
            // is π/2, so the x offset is 0 and the z offset is zra. Each particle sits 1.1 above
            // the entity's y and rises at 0.05.
            entity.f_19853_.m_7106_(KamenridergavvModParticleTypes.COCO.get(),entity.m_20185_()+Math.cos(2*Math.PI/particleAmount*time)*xra,entity.m_20186_()+1.1D,entity.m_20189_()+Math.sin(2*Math.PI/particleAmount*time)*zra,0,0.05,0);
            entity.f_19853_.m_7106_(KamenridergavvModParticleTypes.COCO.get(),entity.m_20185_()+Math.cos(2*Math.PI/particleAmount*time)*xra,entity.m_20186_()+1.1D,entity.m_20189_()+Math.sin(2*Math.PI/particleAmount*time)*zra,0,0.05,0);
            entity.f_19853_.m_7106_(KamenridergavvModParticleTypes.COCO.get(),entity.m_20185_()+Math.cos(2*Math.PI/particleAmount*time)*xra,entity.m_20186_()+1.1D,entity.m_20189_()+Math.sin(2*Math.PI/particleAmount*time)*zra,0,0.05,0);
        }
    }


}
