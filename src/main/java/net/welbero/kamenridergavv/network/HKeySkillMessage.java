/*
 * Tells the server that the H skill key was pressed or released. type and pressedms go over the
 * wire as two ints in that order; handler runs pressAction for the sender on the main thread,
 * where type 0 calls HKeySkillUseProcedure with the world and player, and type 1 calls
 * HKeySkillUseOverProcedure with the player's position as well.
 */
package net.welbero.kamenridergavv.network;

import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.procedures.HKeySkillUseOverProcedure;
import net.welbero.kamenridergavv.procedures.HKeySkillUseProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HKeySkillMessage {
	/**
	 * type 0 marks the press and 1 the release; pressedms is carried along with either.
	 */
	int type, pressedms;

	public HKeySkillMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public HKeySkillMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(HKeySkillMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(HKeySkillMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	/**
	 * H key: a press uses the form's skill, the release ends it (or opens the Master wheel).
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		// No sender means the packet arrived on the client, where there is no player to act for.
		if (entity == null)
			return;
		Level world = entity.f_19853_;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(entity.m_142538_()))
			return;
		// Only 0 and 1 are acted on; other values fall through both checks.
		if (type == 0) {
			HKeySkillUseProcedure.execute(world, entity);
		}
		if (type == 1) {
			HKeySkillUseOverProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KamenridergavvMod.addNetworkMessage(HKeySkillMessage.class, HKeySkillMessage::buffer, HKeySkillMessage::new, HKeySkillMessage::handler);
	}
}
