// Stand-in for the Forge host (FML loading + integrated server + client in one thread): starts the mod as Forge would.
package standin.host;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.util.thread.EffectiveSide;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;

/** The host: loads the mod, starts one server level with one player and the client side, and ticks both. */
public class Host {
	private static Host instance;

	/** Console output of the work running now (flushed by the console after each input line). */
	final List<String> out = new ArrayList<>();
	/** What the start printed. */
	List<String> bootLines = List.of();
	String modId;
	Object mod;
	MinecraftServer server;
	ServerLevel level;
	ServerPlayer player;
	Minecraft mc;
	ClientLevel clientLevel;
	LocalPlayer localPlayer;
	CommandDispatcher<CommandSourceStack> dispatcher;
	int recipesLoaded;
	final Nature nature = new Nature();

	public static synchronized Host get() {
		if (instance == null) {
			Host h = new Host();
			instance = h;
			try {
				h.start();
			} catch (Exception e) {
				instance = null;
				throw new RuntimeException("host start failed: " + e, e);
			}
		}
		return instance;
	}

	void println(String line) {
		out.add(line);
	}

	/** An error line; the same error again right after it only counts up ("(x N)"), so a failing tick handler doesn't flood. */
	void error(String message) {
		String line = "error: " + message;
		if (!out.isEmpty()) {
			String last = out.get(out.size() - 1);
			if (last.equals(line)) {
				out.set(out.size() - 1, line + " (x2)");
				return;
			}
			if (last.startsWith(line + " (x") && last.endsWith(")")) {
				int n = Integer.parseInt(last.substring(line.length() + 3, last.length() - 1));
				out.set(out.size() - 1, line + " (x" + (n + 1) + ")");
				return;
			}
		}
		out.add(line);
	}

	static String describe(Throwable t) {
		Throwable c = t;
		while (c.getCause() != null && c.getCause() != c && (c instanceof RuntimeException && c.getMessage() != null && c.getMessage().startsWith("Exception in listener") || c instanceof java.lang.reflect.InvocationTargetException || c instanceof ExceptionInInitializerError))
			c = c.getCause();
		StackTraceElement[] st = c.getStackTrace();
		String where = st.length > 0 ? " at " + st[0] : "";
		return c.getClass().getSimpleName() + (c.getMessage() != null ? ": " + c.getMessage() : "") + where;
	}

	private void start() throws Exception {
		EventBus.errorSink = t -> {
			error(describe(t));
			if (Boolean.getBoolean("standin.trace"))
				t.printStackTrace();
		};
		ClassLoader cl = Host.class.getClassLoader();
		List<ModScanner.Found> found = ModScanner.scan(cl);
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

		// FML: construct the @Mod class, then register its automatic event subscribers
		for (ModScanner.Found f : found) {
			if (!f.annotations().contains(ModScanner.MOD))
				continue;
			Class<?> c = Class.forName(f.className(), true, cl);
			modId = c.getAnnotation(Mod.class).value();
			ModLoadingContext.get().setActiveNamespace(modId);
			mod = c.getConstructor().newInstance();
			println("constructed mod " + modId + " (" + c.getName() + ")");
		}
		if (mod == null)
			throw new IllegalStateException("no @Mod class on the class path");
		for (ModScanner.Found f : found) {
			if (!f.annotations().contains(ModScanner.SUBSCRIBER))
				continue;
			Class<?> c = Class.forName(f.className(), true, cl);
			Mod.EventBusSubscriber a = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (a == null || !a.modid().isEmpty() && !a.modid().equals(modId) || !Arrays.asList(a.value()).contains(FMLEnvironment.dist))
				continue;
			(a.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}

		// MOD bus lifecycle, in Forge's order
		postParallel(modBus, new FMLConstructModEvent());
		for (IForgeRegistry<?> r : ForgeRegistries.ALL)
			modBus.post(new RegistryEvent.Register<>(r.getRegistryName(), r));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new EntityAttributeCreationEvent(ForgeHooks.FORGE_ATTRIBUTES));
		modBus.post(new EntityAttributeModificationEvent(new ArrayList<>(ForgeHooks.FORGE_ATTRIBUTES.keySet())));
		postParallel(modBus, new FMLCommonSetupEvent());
		mc = Minecraft.m_91087_();
		sided(LogicalSide.CLIENT, () -> {
			postParallel(modBus, new FMLClientSetupEvent());
			modBus.post(new ParticleFactoryRegisterEvent());
			modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
			modBus.post(new EntityRenderersEvent.AddLayers());
		});
		postParallel(modBus, new FMLLoadCompleteEvent());
		nature.load();

		startServer();
		// JEI starts its plugins when the player has joined a world (client level and recipes are there)
		sided(LogicalSide.CLIENT, () -> JeiHost.run(this, found, cl));
		println("registries: " + registryCounts() + "; recipes " + recipesLoaded);
		println("ready: player " + player.m_36316_().getName() + " id " + player.m_142049_() + " in " + level.m_46472_().m_135782_());
		bootLines = List.copyOf(out);
	}

	String registryCounts() {
		StringBuilder sb = new StringBuilder();
		for (IForgeRegistry<?> r : ForgeRegistries.ALL) {
			long n = r.getKeys().stream().filter(k -> k.toString().startsWith(modId + ":")).count();
			if (n > 0)
				sb.append(sb.length() > 0 ? ", " : "").append(r.getRegistryName().m_135815_()).append(' ').append(n);
		}
		return sb.toString();
	}

	private void postParallel(IEventBus bus, ParallelDispatchEvent event) {
		bus.post(event);
		try {
			event.runEnqueuedWork();
		} catch (RuntimeException e) {
			EventBus.errorSink.accept(e);
		}
	}

	/** Runs work as the given logical side (EffectiveSide), restoring the previous side. */
	static void sided(LogicalSide side, Runnable work) {
		LogicalSide old = EffectiveSide.set(side);
		try {
			work.run();
		} finally {
			EffectiveSide.set(old);
		}
	}

	private void startServer() {
		server = new MinecraftServer();
		ServerLifecycleHooks.handleServerAboutToStart(server);
		level = server.m_129783_();
		// a superflat-like ground: grass at y=63 around the spawn (the player stands at y=64), the generated ground under its middle
		for (int x = -FLOOR; x <= FLOOR; x++)
			for (int z = -FLOOR; z <= FLOOR; z++)
				level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50440_.m_49966_(), 2);
		nature.generate(level, 63);
		server.m_129894_().load(Host.class.getClassLoader());
		recipesLoaded = server.m_129894_().m_44051_().size();
		dispatcher = server.m_129892_().m_82094_();
		VanillaCommands.register(this, dispatcher);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));

		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
		player = new ServerPlayer(server, level, profile);
		player.m_6034_(0.5, 64, 0.5);
		// single-player: the client is in this process (a memory connection)
		Connection connection = new Connection(PacketFlow.SERVERBOUND, true);
		player.f_8906_ = new ServerGamePacketListenerImpl(server, connection, player);
		server.m_6846_().m_11261_(connection, player);
		SimpleChannel.localServerPlayer = () -> player;

		clientLevel = new ClientLevel();
		// one process shares the non-living entities by id; living ones have no client copy, so client handlers can't change server mobs
		clientLevel.setEntitySource(id -> {
			Entity e = level.m_6815_(id);
			return e instanceof LivingEntity ? null : e;
		});
		// what the client shows: the server level's entities but the players (their client players stand for them)
		clientLevel.setEntitiesForRendering(() -> level.getEntityList().stream().filter(e -> !(e instanceof Player) && !e.m_146910_()).toList());
		localPlayer = new LocalPlayer(clientLevel, profile);
		localPlayer.m_20234_(player.m_142049_());
		clientLevel.addPlayer(localPlayer);
		mc.f_91073_ = clientLevel;
		mc.f_91074_ = localPlayer;
		localPlayer.setGameMode(GameType.SURVIVAL);
		mc.m_91403_().putPlayerInfo(profile, GameType.SURVIVAL);
		localPlayer.setCloseContainerHandler(() -> SimpleChannel.queue(LogicalSide.SERVER, () -> player.m_9230_()));
		player.setCloseContainerHandler(() -> sided(LogicalSide.CLIENT, () -> localPlayer.clientSideCloseContainer()));
		NetworkHooks.clientMenuOpener = (type, windowId, title, extraData) -> sided(LogicalSide.CLIENT, () -> {
			AbstractContainerMenu menu = type.create(windowId, localPlayer.m_150109_(), extraData);
			if (MenuScreens.open(type, menu, title) == null)
				println("error: no screen for menu " + ForgeRegistries.CONTAINERS.getKey(type));
		});

		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		syncToClient();
	}

	static void post(Event e) {
		MinecraftForge.EVENT_BUS.post(e);
	}

	/** Half the side of the grass floor at y=63 around the spawn. */
	static final int FLOOR = 48;

	/** Game ticks run so far. */
	long ticks;

	/** One game tick: the server (its level ticks every entity, players included), then the client and one frame; each side first handles the messages sent to it. */
	void tick() {
		ticks++;
		sided(LogicalSide.SERVER, () -> {
			SimpleChannel.handleArrived(LogicalSide.SERVER);
			post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
			server.m_5705_(() -> true);
			if (ticks % Nature.SPAWN_INTERVAL == 0)
				nature.spawn(level, player);
			post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
			post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		});
		syncToClient();
		sided(LogicalSide.CLIENT, () -> {
			SimpleChannel.handleArrived(LogicalSide.CLIENT);
			post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			try {
				localPlayer.m_8119_();
				// playerAnimator's animation layers of the client player advance with its tick
				PlayerAnimationAccess.getPlayerAssociatedData(localPlayer).tick();
			} catch (RuntimeException e) {
				EventBus.errorSink.accept(e);
			}
			mc.m_91398_();
			mc.f_91063_.f_109055_.m_109311_();
			post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			// then a frame, as vanilla's runTick renders after its ticks
			try {
				mc.f_91063_.m_109093_(1.0F, System.nanoTime(), true);
			} catch (RuntimeException e) {
				EventBus.errorSink.accept(e);
			}
		});
	}

	/** The server player's effects at the last sync. */
	private Set<MobEffect> syncedEffects = new HashSet<>();

	/** What vanilla sync would bring to the client: equipment, inventory, effects, health, vehicle and position. */
	void syncToClient() {
		if (localPlayer == null)
			return;
		for (EquipmentSlot slot : EquipmentSlot.values())
			localPlayer.m_8061_(slot, player.m_6844_(slot).m_41777_());
		Inventory si = player.m_150109_();
		Inventory ci = localPlayer.m_150109_();
		for (int i = 0; i < si.m_6643_(); i++)
			ci.m_6836_(i, si.m_8020_(i).m_41777_());
		ci.f_35977_ = si.f_35977_;
		Map<MobEffect, MobEffectInstance> serverEffects = player.m_21221_();
		// an effect the server took off goes from the client too (vanilla's remove packet); what only the client has stays
		for (MobEffect e : syncedEffects)
			if (!serverEffects.containsKey(e))
				localPlayer.m_21195_(e);
		syncedEffects = new HashSet<>(serverEffects.keySet());
		for (MobEffectInstance e : serverEffects.values()) {
			MobEffectInstance c = localPlayer.m_21124_(e.m_19544_());
			if (c == null || c.m_19564_() != e.m_19564_() || c.m_19557_() != e.m_19557_()) {
				if (c != null)
					localPlayer.m_21195_(e.m_19544_());
				localPlayer.m_7292_(new MobEffectInstance(e));
			}
		}
		localPlayer.m_21153_(player.m_21223_());
		// the client player rides the client's copy (made as from its spawn message) of what the server player rides, and gets off with it
		Entity vehicle = player.m_20202_(), seat = localPlayer.m_20202_();
		if (vehicle == null)
			localPlayer.m_8127_();
		else if (seat == null || seat.m_142049_() != vehicle.m_142049_()) {
			seat = vehicle.m_6095_().customClientSpawn(new PlayMessages.SpawnEntity(vehicle), clientLevel);
			seat.m_20234_(vehicle.m_142049_());
			seat.m_6034_(vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_());
			localPlayer.m_7998_(seat, true);
		}
		localPlayer.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
		localPlayer.m_146922_(player.m_146908_());
		localPlayer.m_146926_(player.m_146909_());
	}
}
