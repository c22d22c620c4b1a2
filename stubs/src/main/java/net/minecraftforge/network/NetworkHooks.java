// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
	/** Opens the screen of a menu on this process's client (set by the host: MenuScreens + Minecraft.setScreen). */
	public interface ClientMenuOpener {
		void open(MenuType<?> type, int windowId, Component title, FriendlyByteBuf extraData);
	}

	public static ClientMenuOpener clientMenuOpener = (type, id, title, data) -> {
	};
	private static int containerCounter;

	/** The stand-in sends no packets: entities are shared between the sides of this process. */
	public static Packet<?> getEntitySpawningPacket(Entity entity) {
		return null;
	}

	public static void openGui(ServerPlayer player, MenuProvider containerSupplier) {
		openGui(player, containerSupplier, buf -> {
		});
	}

	public static void openGui(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		openGui(player, containerSupplier, buf -> buf.m_130064_(pos));
	}

	/** Creates the menu on the server side, then the menu (from the extra data) and its screen on the client side. */
	public static void openGui(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
		if (player.f_19853_.m_5776_())
			return;
		containerCounter = containerCounter % 100 + 1;
		int windowId = containerCounter;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
		if (menu == null)
			return;
		player.f_36096_ = menu;
		if (SimpleChannelAccess.isLocal(player))
			clientMenuOpener.open(menu.m_6772_(), windowId, containerSupplier.m_5446_(), extraData);
	}

	private static class SimpleChannelAccess {
		static boolean isLocal(ServerPlayer player) {
			return player == net.minecraftforge.network.simple.SimpleChannel.localServerPlayer.get();
		}
	}
}
