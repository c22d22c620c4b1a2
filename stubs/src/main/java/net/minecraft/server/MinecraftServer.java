// Stand-in for Minecraft 1.18.2 (host): the integrated server: one overworld, its players, commands, recipes, game rules; ticking runs queued work then the levels.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.ServerConnectionListener;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MinecraftServer implements CommandSource, AutoCloseable {
	private static final Logger LOGGER = LogManager.getLogger();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList;
	private final Commands commands;
	private final GameRules gameRules = new GameRules();
	private final ServerConnectionListener connection;
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final List<Runnable> tasks = new ArrayList<>();
	private int tickCount;
	private boolean running = true;
	/** Messages the server itself received (command feedback sent to the console source). */
	public final List<Component> consoleMessages = new ArrayList<>();

	public MinecraftServer() {
		this.playerList = new PlayerList(this);
		this.commands = new Commands(Commands.CommandSelection.INTEGRATED);
		this.connection = new ServerConnectionListener(this);
		ServerLevel overworld = new ServerLevel(this, Level.f_46428_);
		this.levels.put(Level.f_46428_, overworld);
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	@Nullable
	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public Iterable<ServerLevel> m_129785_() {
		return levels.values();
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public Commands m_129892_() {
		return commands;
	}

	public ServerConnectionListener m_129919_() {
		return connection;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public RecipeManager m_129894_() {
		return RecipeManager.shared();
	}

	public GameRules m_129900_() {
		return gameRules;
	}

	public int m_129921_() {
		return tickCount;
	}

	public boolean m_130010_() {
		return running;
	}

	public void m_7570_(boolean wait) {
		running = false;
	}

	public int m_7022_() {
		return 4;
	}

	/** Queues work for the server thread: it runs at the start of the next tick. */
	public void execute(Runnable task) {
		synchronized (tasks) {
			tasks.add(task);
		}
	}

	/** One server tick: queued work, then every level (their entities and scheduled ticks). */
	public void m_5705_(BooleanSupplier hasTime) {
		for (ServerLevel level : levels.values())
			level.m_8793_(hasTime);
		connection.m_9721_();
	}

	/** Runs the queued work (the overworld's tick calls this too, for hosts that tick the level alone) and counts the tick. */
	public void runQueuedTasks() {
		++tickCount;
		List<Runnable> work;
		synchronized (tasks) {
			work = new ArrayList<>(tasks);
			tasks.clear();
		}
		for (Runnable r : work)
			r.run();
	}

	public CommandSourceStack m_129893_() {
		ServerLevel level = m_129783_();
		return new CommandSourceStack(this, Vec3.f_82478_, Vec2.f_82462_, level, 4, "Server", new TextComponent("Server"), this, null);
	}

	@Override
	public void m_6352_(Component message, UUID sender) {
		consoleMessages.add(message);
		LOGGER.info(message.getString());
	}

	@Override
	public boolean m_6999_() {
		return true;
	}

	@Override
	public boolean m_7028_() {
		return true;
	}

	@Override
	public boolean m_6102_() {
		return true;
	}

	@Override
	public void close() {
		running = false;
	}
}
