/*
 * Lets the server summon a ring of eight GavvMasterBottleEntity around a player, with particles
 * and a sound. The message carries x, y and z, which encode and the buffer constructor handle in
 * that order. summonEntitiesInCircle first sprays particles at the center. Then, for each entity,
 * it places it, turns it toward the center, configures it and adds it to the level, and follows
 * that with a small burst and a sound at its spot. registerMessage registers the codec and handler
 * during common setup.
 */
package net.welbero.kamenridergavv.message;

import api.ankrya.hero_core_api.help.WaitToRun;

import java.util.Objects;
import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.entity.GavvMasterBottleEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MasterBottleSummonMessage {
    private final double x;
    private final double y;
    private final double z;

    public MasterBottleSummonMessage(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void encode(MasterBottleSummonMessage msg, FriendlyByteBuf buffer) {
        buffer.writeDouble(msg.x);
        buffer.writeDouble(msg.y);
        buffer.writeDouble(msg.z);
    }

    public MasterBottleSummonMessage(FriendlyByteBuf buffer) {
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
    }

    public static void handle(MasterBottleSummonMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // Also sent to the client (HenxinProcedure), which has no sender; only the server summons,
            // for a sender in the master form and around the sender's own position.
            if (context.getSender() == null || context.getSender().m_6844_(EquipmentSlot.CHEST).m_41720_() != KamenridergavvModItems.MASTER_FORM_CHESTPLATE.get())
                return;
            // requireNonNull cannot fail here, because the check above has already returned on a
            // null sender.
            ServerLevel level = Objects.requireNonNull(context.getSender()).m_183503_();
            summonEntitiesInCircle(level, context.getSender().m_20182_());
        });
        // The packet is marked handled right away; the queued summon runs afterwards on the main
        // thread.
        ctx.get().setPacketHandled(true);
    }

    /**
     * Spawns nothing on a client level. The eight entities sit 5.6 blocks from the center at its
     * height, 45 degrees apart. For i = 2 the angle is π/2, which gives x = center x and z =
     * center z + 5.6.
     */
    public static void summonEntitiesInCircle(Level world, Vec3 center) {
        if (world.f_46443_)
            return;
        double radius = 5.6;
        int entityCount = 8;
        double angleIncrement = 2 * Math.PI / entityCount;
        createSummonParticles(world, center);
        for (int i = 0; i < entityCount; i++) {
            double angle = i * angleIncrement;
            double x = center.f_82479_ + radius * Math.cos(angle);
            double y = center.f_82480_;
            double z = center.f_82481_ + radius * Math.sin(angle);
            Entity entity = new GavvMasterBottleEntity(KamenridergavvModEntities.GAVV_MASTER_BOTTLE.get(), world);
            entity.m_6034_(x, y, z);
            // Horizontal unit vector from the entity toward the center; for i = 2 it is (0, 0,
            // -1).
            Vec3 lookDir = new Vec3(center.f_82479_ - x, 0, center.f_82481_ - z).m_82541_();
            // Takes atan2 of the z and x parts in degrees and subtracts 90. For i = 2, atan2(-1,
            // 0) is -90 degrees, so the yaw is -180.
            float yaw = (float) Math.toDegrees(Math.atan2(lookDir.f_82481_, lookDir.f_82479_)) - 90;
            // The same yaw goes through both rotation setters so that both face the center.
            entity.m_146922_(yaw);
            entity.m_5618_(yaw);
            entity.m_20242_(true);
            entity.m_20331_(true);
            // WaitToRun is given the entity's m_146870_ and 800 before the entity is added to the
            // level.
            new WaitToRun(entity::m_146870_, 800);
            world.m_7967_(entity);
            createEntityAppearEffect(world, new Vec3(x, y, z));
        }
    }


    /**
     * Only a ServerLevel sends these particles; any other level spawns nothing. The first 30
     * particles burst from half a block above the center with 0.5 spread and speed 0.1.
     */
    private static void createSummonParticles(Level world, Vec3 center) {
        if (world instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123810_,
                    center.f_82479_, center.f_82480_ + 0.5, center.f_82481_,
                    30,
                    0.5, 0.5, 0.5,
                    0.1);


            // 36 steps of π/18, one every 10 degrees, mark a circle of radius 2 at the center's
            // height. Each point gets one particle with no spread and 50 mod particles with spread
            // 1 on each axis, 1800 mod particles in all.
            for (int i = 0; i < 36; i++) {
                double angle = i * Math.PI / 18;
                double x = center.f_82479_ + 2 * Math.cos(angle);
                double z = center.f_82481_ + 2 * Math.sin(angle);

                serverLevel.m_8767_(ParticleTypes.f_175830_,
                        x, center.f_82480_, z,
                        1,
                        0, 0, 0,
                        0);
                serverLevel.m_8767_(KamenridergavvModParticleTypes.POPPINORANGEPARTICLE.get(),
                        x, center.f_82480_, z,
                        50,
                        1, 1, 1,
                        0);
            }
        }
    }


    /**
     * Sends five particles half a block above the entity's spot with 0.2 spread, then plays a
     * sound there at volume and pitch 1.0 in the PLAYERS category, with null as the player
     * argument.
     */
    private static void createEntityAppearEffect(Level world, Vec3 pos) {
        if (world instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123747_,
                    pos.f_82479_, pos.f_82480_ + 0.5, pos.f_82481_,
                    5,
                    0.2, 0.2, 0.2,
                    0);
            serverLevel.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_,
                    SoundEvents.f_12049_,
                    SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    // 注册消息
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        KamenridergavvMod.addNetworkMessage(MasterBottleSummonMessage.class, MasterBottleSummonMessage::encode, MasterBottleSummonMessage::new, MasterBottleSummonMessage::handle);
    }
}
