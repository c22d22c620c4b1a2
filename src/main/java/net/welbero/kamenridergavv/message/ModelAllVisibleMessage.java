/*
 * Client-bound message that names a player by UUID and, when it arrives, changes the visibility of
 * that player's render model. The UUID is the only payload, so encode and the buffer constructor
 * must read and write in step. handle looks the player up in the client level, gets its
 * PlayerRenderer model and hides parts based on the STEALTH effect and a persistent-data value.
 * registerMessage adds encode, the constructor and handle to the mod's channel during common
 * setup.
 */
package net.welbero.kamenridergavv.message;

import java.util.UUID;
import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModelAllVisibleMessage {
    private final UUID uuid;

    public ModelAllVisibleMessage(UUID uuid) {
        this.uuid = uuid;
    }

    public ModelAllVisibleMessage(FriendlyByteBuf buf) {
        this.uuid = buf.m_130259_();
    }

    public static void encode(ModelAllVisibleMessage buf, FriendlyByteBuf packetBuffer) {
        packetBuffer.m_130077_(buf.uuid);
    }

    public static void handle(ModelAllVisibleMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // The work is skipped unless the receiving side is the client, because everything
            // below uses client-only Minecraft classes.
            if (!context.getDirection().getReceptionSide().isClient())
                return;
            // If no client level is loaded or no player with that UUID is in it, player is null
            // and nothing changes.
            Player player = Minecraft.m_91087_().f_91073_ == null ? null : Minecraft.m_91087_().f_91073_.m_46003_(message.uuid);
            if (player == null)
                return;
            EntityRenderDispatcher entityrenderdispatcher = Minecraft.m_91087_().m_91290_();
            EntityRenderer entityrenderer = entityrenderdispatcher.m_114382_(player);
            // The cast assumes that the renderer returned for a player entity is a PlayerRenderer.
            PlayerModel entityModel = ((PlayerRenderer) entityrenderer).m_7200_();
            // With the STEALTH effect present, m_8009_(false) is applied to the whole model.
            if (player.m_21023_(KamenridergavvModMobEffects.STEALTH.get())) {
                entityModel.m_8009_(false);
            }
            // m_128459_ gives 0 for a missing key, so players without "hairAmout" are left
            // untouched. From 64 upward, part f_102809_ is marked not visible.
            if (player.getPersistentData().m_128459_("hairAmout") >= 64)
                entityModel.f_102809_.f_104207_ = false;
        });
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        KamenridergavvMod.addNetworkMessage(ModelAllVisibleMessage.class, ModelAllVisibleMessage::encode, ModelAllVisibleMessage::new, ModelAllVisibleMessage::handle);
    }
}
