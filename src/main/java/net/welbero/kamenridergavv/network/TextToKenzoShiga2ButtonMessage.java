/*
 * Carries a click on the TextToKenzoShiga2 dialog screen and, for button 0, runs
 * SpawnBakeProcedure for the sending player at the position sent with the click. buffer encodes
 * four ints, a pair count and string pairs, and the decoding constructor must read them back in
 * that same order. handler queues handleButtonAction on the main thread, and registerMessage gives
 * the encoder, decoder and handler to the mod's network setup.
 */
package net.welbero.kamenridergavv.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.procedures.SpawnBakeProcedure;
import net.welbero.kamenridergavv.world.inventory.TextToKenzoShiga2Menu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TextToKenzoShiga2ButtonMessage {
	private final int buttonID, x, y, z;
	private final HashMap<String, String> textstate;

	/**
	 * Field order must match buffer exactly. Four ints come first, then the count and that many
	 * key and value strings. A count of 0 leaves the map empty.
	 */
	public TextToKenzoShiga2ButtonMessage(FriendlyByteBuf buffer) {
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
	 * Stores the caller's map object itself for encoding.
	 */
	public TextToKenzoShiga2ButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(TextToKenzoShiga2ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.writeInt(message.textstate.size());
		for (Map.Entry<String, String> entry : message.textstate.entrySet()) {
			buffer.m_130070_(entry.getKey());
			buffer.m_130070_(entry.getValue());
		}
	}

	public static void handler(TextToKenzoShiga2ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The lambda runs later on the main thread, where the level can be changed. A null sender,
		// as for a message arriving on the client, ends handleButtonAction early.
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
	 * Second Kenzo Shiga dialog: the button hands over the combat data (SpawnBakeProcedure).
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		if (entity == null)
			return;
		Level world = entity.f_19853_;
		HashMap<String, Object> guistate = TextToKenzoShiga2Menu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Only id 0 acts, and it passes the sent x, y, z to the procedure. Other ids do nothing.
		if (buttonID == 0) {
			SpawnBakeProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KamenridergavvMod.addNetworkMessage(TextToKenzoShiga2ButtonMessage.class, TextToKenzoShiga2ButtonMessage::buffer, TextToKenzoShiga2ButtonMessage::new, TextToKenzoShiga2ButtonMessage::handler);
	}
}
