/*
 * Lets a client step the ice_build_distance value stored on the sender's chest item up or down by
 * one, within limits. encode and the buffer constructor write and read the direction flag first
 * and then the upper limit. handle runs ItemModeChange for the sender on the main thread, and
 * ItemModeChange fetches the chest item's tag and hands it to valueChange. registerMessage
 * registers the codec and handler during common setup.
 */
package net.welbero.kamenridergavv.message;

import java.util.Objects;
import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class IceBuildDistanceChangeMessage {
    private final boolean forward;
    private final int value;

    public IceBuildDistanceChangeMessage(boolean forward, int value) {
        this.forward = forward;
        this.value = value;
    }

    public IceBuildDistanceChangeMessage(FriendlyByteBuf buf) {
        this.forward = buf.readBoolean();
        this.value = buf.readInt();
    }

    public static void encode(IceBuildDistanceChangeMessage message, FriendlyByteBuf buf) {
        buf.writeBoolean(message.forward);
        buf.writeInt(message.value);

    }

    public static void handle(IceBuildDistanceChangeMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // requireNonNull throws when there is no sender, so this only works for packets sent from
        // a client to the server.
        context.enqueueWork(() -> ItemModeChange(Objects.requireNonNull(context.getSender()), message.forward, message.value));
    }

    public static void ItemModeChange(Player player, boolean forward, int value) {
        ItemStack stack = player.m_6844_(EquipmentSlot.CHEST);
        // A key that is missing from this tag reads as 0 in valueChange.
        CompoundTag tag = stack.m_41784_();
        valueChange(tag, value, player, forward);
    }

    /**
     * Forward raises the value by 1 only while it is below value: with value 8, 7.0 becomes 8.0
     * and 8.0 stays. Backward lowers it by 1 only while it is above 3: 4.0 becomes 3.0 and 3.0
     * stays. A missing key starts at 0, so forward moves it to 1 and backward leaves it there.
     */
    public static void valueChange(CompoundTag tag, int value, Player player, boolean forward) {
        if (forward) {
            if (tag.m_128459_("ice_build_distance") < value) {
                tag.m_128347_("ice_build_distance", player.m_6844_(EquipmentSlot.CHEST).m_41784_().m_128459_("ice_build_distance") + 1);
            }
        } else if (tag.m_128459_("ice_build_distance") > 3) {
            tag.m_128347_("ice_build_distance", player.m_6844_(EquipmentSlot.CHEST).m_41784_().m_128459_("ice_build_distance") - 1);
        }
        // The player is shown the current value on every call, even when the limits left it
        // unchanged.
        player.m_5661_(new TextComponent("§a造冰距离:" + tag.m_128459_("ice_build_distance")), true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        KamenridergavvMod.addNetworkMessage(IceBuildDistanceChangeMessage.class, IceBuildDistanceChangeMessage::encode, IceBuildDistanceChangeMessage::new, IceBuildDistanceChangeMessage::handle);
    }

}
