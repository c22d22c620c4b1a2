// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.network.simple;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.util.thread.EffectiveSide;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * One process plays server and client: a message is encoded into a real buffer when sent; as over a connection, it
 * arrives on the receiver's next tick, where it is decoded and its handler runs with the context of the receiving side.
 */
public class SimpleChannel {
	/** The server-side player of this process's client (set by the host). */
	public static Supplier<ServerPlayer> localServerPlayer = () -> null;
	/** Messages on their way to each side, in the order sent. */
	private static final Map<LogicalSide, Queue<Runnable>> IN_FLIGHT = Map.of(LogicalSide.SERVER, new ArrayDeque<>(), LogicalSide.CLIENT, new ArrayDeque<>());

	/** Handles the messages that reached the side before its tick (the host calls it at the start of each side's tick). */
	public static void handleArrived(LogicalSide side) {
		Queue<Runnable> queue = IN_FLIGHT.get(side);
		for (int n = queue.size(); n > 0; n--)
			try {
				queue.poll().run();
			} catch (RuntimeException e) {
				EventBus.errorSink.accept(e);
			}
	}

	/** Queues other traffic of the connection (a vanilla packet) for the side, in order with the messages. */
	public static void queue(LogicalSide side, Runnable packet) {
		IN_FLIGHT.get(side).add(packet);
	}

	private record Handler<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Handler<?>> byType = new HashMap<>();
	private final Map<Integer, Handler<?>> byIndex = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public ResourceLocation getName() {
		return name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		Handler<M> h = new Handler<>(index, messageType, encoder, decoder, messageConsumer);
		if (byIndex.containsKey(index))
			throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
		byIndex.put(index, h);
		byType.put(messageType, h);
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> direction) {
		registerMessage(index, messageType, encoder, decoder, messageConsumer);
	}

	public <M> void sendToServer(M message) {
		deliver(message, NetworkDirection.PLAY_TO_SERVER);
	}

	/** To the client only when the connection is the one of this process's player (a fake player's leads nowhere). */
	public <M> void sendTo(M message, Connection manager, NetworkDirection direction) {
		if (manager == null)
			throw new NullPointerException("connection");
		ServerPlayer local = localServerPlayer.get();
		if (direction != NetworkDirection.PLAY_TO_CLIENT || local == null || local.f_8906_ == null || local.f_8906_.f_9742_ == manager)
			deliver(message, direction);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER)
			deliver(message, NetworkDirection.PLAY_TO_SERVER);
		else if (target.reaches(localServerPlayer.get()))
			deliver(message, NetworkDirection.PLAY_TO_CLIENT);
	}

	public <M> void reply(M message, NetworkEvent.Context context) {
		deliver(message, context.getDirection().reply());
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkDirection direction) {
		Handler<M> h = (Handler<M>) byType.get(message.getClass());
		if (h == null)
			throw new IllegalArgumentException("Unregistered message type " + message.getClass().getName() + " on channel " + name);
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.writeByte(h.index);
		h.encoder.accept(message, buf);
		queue(direction.getReceptionSide(), () -> {
			LogicalSide old = EffectiveSide.set(direction.getReceptionSide());
			try {
				Handler<M> in = (Handler<M>) byIndex.get((int) buf.readUnsignedByte());
				M decoded = in.decoder.apply(buf);
				NetworkEvent.Context ctx = new NetworkEvent.Context(direction, direction == NetworkDirection.PLAY_TO_SERVER ? localServerPlayer.get() : null);
				in.consumer.accept(decoded, () -> ctx);
			} finally {
				EffectiveSide.set(old);
				buf.release();
			}
		});
	}
}
