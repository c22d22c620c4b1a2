/*
 * Keeps the mod's per-player and world-wide variables and mirrors them from server to clients.
 * PlayerVariables is attached as a capability to each non-fake player through
 * PlayerVariablesProvider, saved with the player, and sent whole as a CompoundTag in
 * PlayerVariablesSyncMessage, addressed by entity ID; MapVariables is saved world data sent whole
 * in SavedDataSyncMessage. The handlers in EventBusVariableHandlers resend player values on login,
 * respawn, dimension change, tracking start and while a cooldown runs, and copy values across a
 * clone. Code that changes a field on the server must then call syncPlayerVariables or syncData,
 * or clients keep stale values.
 */
package net.welbero.kamenridergavv.network;

import java.util.function.Supplier;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KamenridergavvModVariables {
	/**
	 * Both sync messages go on the mod's channel during common setup; without this neither could
	 * be sent or decoded.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		KamenridergavvMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		KamenridergavvMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registering the class lets PLAYER_VARIABLES_CAPABILITY resolve, so getCapability lookups on
	 * players can find the attached instance.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * These handlers listen on the Forge event bus, unlike the outer class, which subscribes to
	 * the mod bus.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getPlayer().f_19853_.m_5776_()) {
				// If the capability is missing, a throwaway default instance is reset and synced
				// instead.
				PlayerVariables variables = ((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
				// Flags that only hold an animation or henshin in progress: the tasks that would
				// clear them did not survive the logout, so they must not lock the player now.
				variables.AnimatedTick = false;
				variables.Henxing = false;
				variables.SkillTick = false;
				variables.RiderKick = false;
				variables.Riding = false;
				// Sent after the resets, so the owner and its trackers see the cleared flags.
				variables.syncPlayerVariables(event.getPlayer());
			}
		}

		/**
		 * Fires after clonePlayer has filled the new player's capability, so this sends the
		 * carried-over values to the owner and its trackers.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getPlayer().f_19853_.m_5776_())
				((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getPlayer());
		}

		/**
		 * Re-sends the values after a dimension change so the client's copy is current.
		 */
		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getPlayer().f_19853_.m_5776_())
				((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getPlayer());
		}

		@SubscribeEvent
		public static void onStartTrackingSyncPlayerVariables(PlayerEvent.StartTracking event) {
			// Renderers read other players' values (clearJelly, ArmorVisibility), so a player who
			// starts tracking another one gets that player's variables.
			if (event.getTarget() instanceof Player target && event.getPlayer() instanceof ServerPlayer tracker)
				target.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> KamenridergavvMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> tracker), new PlayerVariablesSyncMessage(capability, target.m_142049_())));
		}

		@SubscribeEvent
		public static void onPlayerTickCooling(TickEvent.PlayerTickEvent event) {
			// RiderKickCooling and RKeyCooling are ticks left: one off per server tick, never
			// below 0 (shown as value / 20 seconds).
			if (event.phase == TickEvent.Phase.END && !event.player.f_19853_.m_5776_()) {
				Player player = event.player;
				player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// Syncs only while either counter is above 0, so idle players cause no
					// packets. Example: RiderKickCooling 2 and RKeyCooling 0 become 1 and 0, then
					// 0 and 0 with a final sync, after which nothing is sent; a fractional 0.5
					// drops straight to 0.
					if (capability.RiderKickCooling > 0 || capability.RKeyCooling > 0) {
						capability.RiderKickCooling = Math.max(0, capability.RiderKickCooling - 1);
						capability.RKeyCooling = Math.max(0, capability.RKeyCooling - 1);
						capability.syncPlayerVariables(player);
					}
				});
			}
		}

		/**
		 * Copies values from the old player object to the new one on respawn or return from
		 * another dimension. reviveCaps makes the old player's capabilities readable again for the
		 * copy, and invalidateCaps at the end releases them.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			event.getOriginal().reviveCaps();
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// These progress values survive death as well as every other kind of clone.
			clone.BeltGavvCandy = original.BeltGavvCandy;
			clone.BitterGavv = original.BitterGavv;
			clone.CombatDataBitterGavv = original.CombatDataBitterGavv;
			clone.CombatDataGlanewt = original.CombatDataGlanewt;
			clone.GavvEyes = original.GavvEyes;
			clone.Glanewt = original.Glanewt;
			clone.GochipodEnergy = original.GochipodEnergy;
			clone.GochipodEnergyMax = original.GochipodEnergyMax;
			clone.PurebredGlanewt = original.PurebredGlanewt;
			clone.PurebredGlanewtChange = original.PurebredGlanewtChange;
			clone.Valen = original.Valen;
			clone.ValenDebuff = original.ValenDebuff;
			clone.YamiKashi = original.YamiKashi;
			clone.hairAmout = original.hairAmout;
			// These flags and cooldowns are copied only when the clone is not from a death; after
			// a death the new player keeps the field defaults, so both cooldowns restart at 0 and
			// each of these flags is false.
			if (!event.isWasDeath()) {
				clone.AnimatedTick = original.AnimatedTick;
				clone.ArmorVisibility = original.ArmorVisibility;
				clone.HenxinLock = original.HenxinLock;
				clone.Henxing = original.Henxing;
				clone.Invisibility = original.Invisibility;
				clone.MouseDisabled = original.MouseDisabled;
				clone.RKeyCooling = original.RKeyCooling;
				clone.RiderKick = original.RiderKick;
				clone.RiderKickCooling = original.RiderKickCooling;
				clone.Riding = original.Riding;
				clone.SkillTick = original.SkillTick;
				clone.clearJelly = original.clearJelly;
			}
			event.getOriginal().invalidateCaps();
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// Sends the world data only to the player who joined, so that client's copy replaces
			// the defaults in clientSide.
			if (!event.getPlayer().f_19853_.m_5776_()) {
				SavedData mapdata = MapVariables.get(event.getPlayer().f_19853_);
				if (mapdata != null)
					KamenridergavvMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getPlayer()), new SavedDataSyncMessage(0, mapdata));
			}
		}
	}

	/**
	 * World-wide saved data holding one flag, BitterGavvEvent; get stores it under DATA_NAME.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "kamenridergavv_mapvars";
		public boolean BitterGavvEvent = false;

		/**
		 * Factory that get hands to the storage when saved data exists: a fresh default instance
		 * overwritten by read.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			BitterGavvEvent = nbt.m_128471_("BitterGavvEvent");
		}

		/**
		 * Writes under the same key read looks up; renaming only one side would lose the flag on
		 * reload.
		 */
		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("BitterGavvEvent", BitterGavvEvent);
			return nbt;
		}

		/**
		 * Call after every change: it flags the data through m_77762_ and, on a server-side Level,
		 * broadcasts the whole object to all connected players rather than a delta.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				KamenridergavvMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		/**
		 * The client's copy; it holds defaults until the first SavedDataSyncMessage arrives and is
		 * then replaced whole by each one.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * On a server it always reads from the level keyed by Level.f_46428_, so every dimension
		 * shares one instance, created with MapVariables::new when none is stored; on a client it
		 * returns clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_142572_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		public int type;
		public SavedData data;

		/**
		 * Decoding always builds a MapVariables, so the instanceof test always passes and the tag
		 * fills it.
		 */
		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			this.data = new MapVariables();
			if (this.data instanceof MapVariables _mapvars)
				_mapvars.read(buffer.m_130260_());
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		/**
		 * Sends the full saved form of the data, not just what changed.
		 */
		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// A null sender means this runs on the client; only type 0 replaces clientSide,
				// and other types are dropped.
				if (context.getSender() == null && message.type == 0)
					MapVariables.clientSide = (MapVariables) message.data;
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Token-based handle for PlayerVariables; it becomes usable once the class is registered in
	 * the RegisterCapabilitiesEvent handler above.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Fake players get no capability, so lookups on them come back empty.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("kamenridergavv", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * One PlayerVariables per provider, so every lookup on the same player returns the same
		 * object and edits are shared.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability asked of this provider comes back empty.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		/**
		 * Saved and loaded with the player through writeNBT and readNBT.
		 */
		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Every field is public and read or written directly by code such as clonePlayer; after a
	 * change on the server, call syncPlayerVariables or clients keep the old value.
	 */
	public static class PlayerVariables {
		public boolean AnimatedTick = false;
		public boolean ArmorVisibility = false;
		public double BeltGavvCandy = 0;
		public boolean BitterGavv = false;
		public double CombatDataBitterGavv = 0;
		public double CombatDataGlanewt = 0;
		public double GavvEyes = 0;
		public boolean Glanewt = false;
		public double GochipodEnergy = 0;
		public double GochipodEnergyMax = 100;
		public boolean HenxinLock = false;
		public boolean Henxing = false;
		public boolean Invisibility = false;
		public boolean MouseDisabled = false;
		public boolean PurebredGlanewt = false;
		public boolean PurebredGlanewtChange = false;
		public double RKeyCooling = 0;
		public boolean RiderKick = false;
		public double RiderKickCooling = 0;
		public boolean Riding = false;
		public boolean SkillTick = false;
		public boolean Valen = false;
		public double ValenDebuff = 0;
		public double YamiKashi = 0;
		public boolean clearJelly = false;
		public double hairAmout = 0;

		/**
		 * Only a ServerPlayer is sent; called with any other entity, including a client-side
		 * player, it does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			// To the owner and to every player tracking it.
			if (entity instanceof ServerPlayer serverPlayer)
				KamenridergavvMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this, serverPlayer.m_142049_()));
		}

		/**
		 * Each key here must match readNBT; a new field needs a line in both, plus a copy in
		 * clonePlayer if it should survive respawn.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128379_("AnimatedTick", AnimatedTick);
			nbt.m_128379_("ArmorVisibility", ArmorVisibility);
			nbt.m_128347_("BeltGavvCandy", BeltGavvCandy);
			nbt.m_128379_("BitterGavv", BitterGavv);
			nbt.m_128347_("CombatDataBitterGavv", CombatDataBitterGavv);
			nbt.m_128347_("CombatDataGlanewt", CombatDataGlanewt);
			nbt.m_128347_("GavvEyes", GavvEyes);
			nbt.m_128379_("Glanewt", Glanewt);
			nbt.m_128347_("GochipodEnergy", GochipodEnergy);
			nbt.m_128347_("GochipodEnergyMax", GochipodEnergyMax);
			nbt.m_128379_("HenxinLock", HenxinLock);
			nbt.m_128379_("Henxing", Henxing);
			nbt.m_128379_("Invisibility", Invisibility);
			nbt.m_128379_("MouseDisabled", MouseDisabled);
			nbt.m_128379_("PurebredGlanewt", PurebredGlanewt);
			nbt.m_128379_("PurebredGlanewtChange", PurebredGlanewtChange);
			nbt.m_128347_("RKeyCooling", RKeyCooling);
			nbt.m_128379_("RiderKick", RiderKick);
			nbt.m_128347_("RiderKickCooling", RiderKickCooling);
			nbt.m_128379_("Riding", Riding);
			nbt.m_128379_("SkillTick", SkillTick);
			nbt.m_128379_("Valen", Valen);
			nbt.m_128347_("ValenDebuff", ValenDebuff);
			nbt.m_128347_("YamiKashi", YamiKashi);
			nbt.m_128379_("clearJelly", clearJelly);
			nbt.m_128347_("hairAmout", hairAmout);
			return nbt;
		}

		/**
		 * Expects the CompoundTag that writeNBT produces; the cast throws on any other tag type.
		 */
		public void readNBT(Tag Tag) {
			CompoundTag nbt = (CompoundTag) Tag;
			AnimatedTick = nbt.m_128471_("AnimatedTick");
			ArmorVisibility = nbt.m_128471_("ArmorVisibility");
			BeltGavvCandy = nbt.m_128459_("BeltGavvCandy");
			BitterGavv = nbt.m_128471_("BitterGavv");
			CombatDataBitterGavv = nbt.m_128459_("CombatDataBitterGavv");
			CombatDataGlanewt = nbt.m_128459_("CombatDataGlanewt");
			GavvEyes = nbt.m_128459_("GavvEyes");
			Glanewt = nbt.m_128471_("Glanewt");
			GochipodEnergy = nbt.m_128459_("GochipodEnergy");
			GochipodEnergyMax = nbt.m_128459_("GochipodEnergyMax");
			HenxinLock = nbt.m_128471_("HenxinLock");
			Henxing = nbt.m_128471_("Henxing");
			Invisibility = nbt.m_128471_("Invisibility");
			MouseDisabled = nbt.m_128471_("MouseDisabled");
			PurebredGlanewt = nbt.m_128471_("PurebredGlanewt");
			PurebredGlanewtChange = nbt.m_128471_("PurebredGlanewtChange");
			RKeyCooling = nbt.m_128459_("RKeyCooling");
			RiderKick = nbt.m_128471_("RiderKick");
			RiderKickCooling = nbt.m_128459_("RiderKickCooling");
			Riding = nbt.m_128471_("Riding");
			SkillTick = nbt.m_128471_("SkillTick");
			Valen = nbt.m_128471_("Valen");
			ValenDebuff = nbt.m_128459_("ValenDebuff");
			YamiKashi = nbt.m_128459_("YamiKashi");
			clearJelly = nbt.m_128471_("clearJelly");
			hairAmout = nbt.m_128459_("hairAmout");
		}
	}

	/**
	 * Carries a player's whole variable set as one tag, plus the entity ID of the player it
	 * belongs to.
	 */
	public static class PlayerVariablesSyncMessage {
		public CompoundTag data;
		public int entityId;

		/**
		 * Reads entityId and then the tag, the order buffer writes them.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.entityId = buffer.readInt();
			this.data = buffer.m_130260_();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data, int entityId) {
			// writeNBT builds a new tag, so this is a snapshot: later changes to the variables do
			// not alter a message already built.
			this.data = (CompoundTag) data.writeNBT();
			this.entityId = entityId;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.entityId);
			buffer.m_130079_(message.data);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Applied only on the client with a level loaded; if the ID is not known there yet
				// the update is dropped, and a later sync, such as the one on tracking start,
				// brings it up to date.
				if (context.getSender() == null && Minecraft.m_91087_().f_91073_ != null) {
					Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(message.entityId);
					if (entity != null)
						entity.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(message.data));
				}
			});
			context.setPacketHandled(true);
		}
	}
}
