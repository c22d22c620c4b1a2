/*
 * Packet that copies the full set of potion effects on one entity to clients. encode writes the
 * entity id, an entry count, then each effect's registry key and its instance saved to NBT. decode
 * reads them back in the same order into a map. handle then replaces the client entity's effects
 * with that map on the main thread. registerMessage adds encode, decode and handle to the mod's
 * channel during common setup.
 */
package net.welbero.kamenridergavv.message;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SyncPotionEffectsPacket {
    private final int entityId;
    /**
     * Keyed by effect, so it holds at most one instance per effect. The constructor stores the map
     * as given, without copying it.
     */
    private final Map<MobEffect, MobEffectInstance> effects;

    public SyncPotionEffectsPacket(int entityId, Map<MobEffect, MobEffectInstance> effects) {
        this.entityId = entityId;
        this.effects = effects;
    }

    public static void encode(SyncPotionEffectsPacket msg, FriendlyByteBuf buffer) {
        buffer.writeInt(msg.entityId);
        // The count written is the map size before any filtering, so decode may read more entries
        // than it keeps.
        buffer.writeInt(msg.effects.size());
        for (Map.Entry<MobEffect, MobEffectInstance> entry : msg.effects.entrySet()) {
            // requireNonNull throws if the effect has no registry key, which aborts the encode.
            buffer.m_130085_(Objects.requireNonNull(ForgeRegistries.MOB_EFFECTS.getKey(entry.getKey())));
            buffer.m_130079_(entry.getValue().m_19555_(new CompoundTag()));
        }
    }

    public static SyncPotionEffectsPacket decode(FriendlyByteBuf buffer) {
        int entityId = buffer.readInt();
        int size = buffer.readInt();

        Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
        for (int i = 0; i < size; i++) {
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(buffer.m_130281_());
            MobEffectInstance effectInstance = MobEffectInstance.m_19560_(Objects.requireNonNull(buffer.m_130260_()));
            // An entry is dropped when its key is unknown to the registry or m_19557_() is not
            // positive. For example, 3 encoded entries where one has 0 there yield a map of 2.
            if (effect != null && effectInstance != null && effectInstance.m_19557_() > 0) {
                effects.put(effect, effectInstance);
            }
        }
        return new SyncPotionEffectsPacket(entityId, effects);
    }

    public static void handle(SyncPotionEffectsPacket msg, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level != null) {
                Entity entity = level.m_6815_(msg.entityId);
                if (entity instanceof LivingEntity livingEntity) {
                    // m_21219_ runs before the effects are re-added, so effects missing from the
                    // packet are removed and the client ends up with the sent set.
                    livingEntity.m_21219_();
                    for (MobEffectInstance effectInstance : msg.effects.values()) {
                        livingEntity.m_7292_(effectInstance);
                    }
                }
            }
        });
        // The packet is marked handled right after queueing; the queued work runs later on the
        // main thread.
        context.get().setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        KamenridergavvMod.addNetworkMessage(SyncPotionEffectsPacket.class, SyncPotionEffectsPacket::encode, SyncPotionEffectsPacket::decode, SyncPotionEffectsPacket::handle);
    }
}
