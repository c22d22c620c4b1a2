/*
 * Tells the server that the driver-skill key was pressed or released. type and pressedms are
 * written and read as two ints in that order; handler runs pressAction for the sender on the main
 * thread, where type 0 calls DriverSkillOriginateProcedure and type 1 calls
 * DriverSkillLoosenProcedure at the player's position.
 */
package net.welbero.kamenridergavv.network;

import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.procedures.DriverSkillLoosenProcedure;
import net.welbero.kamenridergavv.procedures.DriverSkillOriginateProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DriverSkillMessage {
	/**
	 * type 0 is the press and 1 the release; pressedms travels with both.
	 */
	int type, pressedms;

	public DriverSkillMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public DriverSkillMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(DriverSkillMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(DriverSkillMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	/**
	 * R key: a press starts the driver skill (chew, charge or henshin wait), the release carries it out.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		if (entity == null)
			return;
		Level world = entity.f_19853_;
		// The position is taken from the sender entity, not from the packet, so the procedures run
		// where the server has the player.
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(entity.m_142538_()))
			return;
		// Any type other than 0 or 1 falls through both checks and does nothing.
		if (type == 0) {
			DriverSkillOriginateProcedure.execute(world, x, y, z, entity);
		}
		if (type == 1) {
			DriverSkillLoosenProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KamenridergavvMod.addNetworkMessage(DriverSkillMessage.class, DriverSkillMessage::buffer, DriverSkillMessage::new, DriverSkillMessage::handler);
	}
}
