/*
 * Carries a button click from the master wheel screen and runs the matching procedure for the
 * player who sent it. buffer encodes the message, the decoding constructor rebuilds it, and
 * handler passes the fields to handleButtonAction on the main thread. registerMessage hands all
 * three pieces to the mod's network setup.
 */
package net.welbero.kamenridergavv.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.procedures.MasterCakeProcedure;
import net.welbero.kamenridergavv.procedures.MasterChocodonProcedure;
import net.welbero.kamenridergavv.procedures.MasterDoumaruProcedure;
import net.welbero.kamenridergavv.procedures.MasterGummyProcedure;
import net.welbero.kamenridergavv.procedures.MasterGurucan1Procedure;
import net.welbero.kamenridergavv.procedures.MasterGurucanProcedure;
import net.welbero.kamenridergavv.procedures.MasterMallowProcedure;
import net.welbero.kamenridergavv.procedures.MasterSpeedProcedure;
import net.welbero.kamenridergavv.procedures.MasterZakuProcedure;
import net.welbero.kamenridergavv.world.inventory.MasterGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MasterGuiButtonMessage {
	/**
	 * Only the block position check in handleButtonAction uses x, y, z. The procedures get just
	 * the level and the player.
	 */
	private final int buttonID, x, y, z;
	private final HashMap<String, String> textstate;

	/**
	 * Reads fields in the same order that buffer writes them: four ints, a pair count, then that
	 * many key and value strings. Reordering either side breaks every message of this type. A
	 * count of 0 gives an empty map.
	 */
	public MasterGuiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = new HashMap<>();
		int size = buffer.readInt();
		for (int i = 0; i < size; i++) {
			String key = buffer.m_130277_();
			String value = buffer.m_130277_();
			this.textstate.put(key, value);
		}
	}

	/**
	 * Sending-side constructor. It keeps the given map object itself, not a copy.
	 */
	public MasterGuiButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(MasterGuiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		// The count is written before the pairs so the decoder knows how many strings to read. For
		// example, {"k":"v"} writes 1, then "k", then "v".
		buffer.writeInt(message.textstate.size());
		for (Map.Entry<String, String> entry : message.textstate.entrySet()) {
			buffer.m_130070_(entry.getKey());
			buffer.m_130070_(entry.getValue());
		}
	}

	public static void handler(MasterGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Defers the work from the network thread to the main thread so the procedures can touch
		// the level. getSender gives null for a message arriving on the client, and
		// handleButtonAction then returns at once.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			HashMap<String, String> textstate = message.textstate;
			handleButtonAction(entity, buttonID, x, y, z, textstate);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Master wheel: buttons 0 to 7 store the bottle skill master_bz 1 to 8 (read back by the H key release), the centre button 8 slows time.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		if (entity == null)
			return;
		Level world = entity.f_19853_;
		HashMap<String, Object> guistate = MasterGuiMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Each id is tested on its own and calls one procedure. For example, id 4 runs only
		// MasterGurucanProcedure. Any id outside 0 to 8 does nothing.
		if (buttonID == 0) {
			MasterGummyProcedure.execute(world, entity);
		}
		if (buttonID == 1) {
			MasterZakuProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			MasterMallowProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			MasterChocodonProcedure.execute(world, entity);
		}
		if (buttonID == 4) {
			MasterGurucanProcedure.execute(world, entity);
		}
		if (buttonID == 5) {
			MasterDoumaruProcedure.execute(world, entity);
		}
		if (buttonID == 6) {
			MasterCakeProcedure.execute(world, entity);
		}
		if (buttonID == 7) {
			MasterGurucan1Procedure.execute(world, entity);
		}
		if (buttonID == 8) {
			MasterSpeedProcedure.execute(world, entity);
		}
	}

	/**
	 * Runs on common setup through the mod event bus chosen by the class annotation.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KamenridergavvMod.addNetworkMessage(MasterGuiButtonMessage.class, MasterGuiButtonMessage::buffer, MasterGuiButtonMessage::new, MasterGuiButtonMessage::handler);
	}
}
