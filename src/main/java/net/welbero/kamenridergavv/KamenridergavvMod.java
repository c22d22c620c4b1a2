/*
 * Sets up the mod when the loader constructs it. It loads the tabs, attaches each deferred
 * registry to the mod event bus so that its entries are added when the bus fires, and then
 * initialises GeckoLib. It also owns the single network channel. addNetworkMessage numbers message
 * types from a shared counter in call order, so both sides must make the same calls in the same
 * order.
 */
package net.welbero.kamenridergavv;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.welbero.kamenridergavv.init.KamenridergavvModBlockEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModBlocks;
import net.welbero.kamenridergavv.init.KamenridergavvModEnchantments;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModFeatures;
import net.welbero.kamenridergavv.init.KamenridergavvModFluids;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.init.KamenridergavvModVillagerProfessions;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib3.GeckoLib;

@Mod("kamenridergavv")
public class KamenridergavvMod
{
	public static final Logger LOGGER = LogManager.getLogger(KamenridergavvMod.class);
	public static final String MODID = "kamenridergavv";
	/**
	 * Both acceptance predicates below compare against this string, so a peer reporting any other
	 * string fails the equals check on either side.
	 */
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel is named kamenridergavv:kamenridergavv, and exact string equality with
	 * PROTOCOL_VERSION is its only acceptance rule for client and server.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
			new ResourceLocation(MODID, MODID),
			() -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals
	);
	/**
	 * Next discriminator to hand out; it starts at 0 and only addNetworkMessage advances it.
	 */
	private static int messageID = 0;

	public KamenridergavvMod()
	{
		KamenridergavvModTabs.load();
		final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

		//Blocks
		KamenridergavvModBlocks.REGISTRY.register(modEventBus);

		//Items
		KamenridergavvModItems.REGISTRY.register(modEventBus);

		//Entities
		KamenridergavvModEntities.REGISTRY.register(modEventBus);

		//Block Entities
		KamenridergavvModBlockEntities.REGISTRY.register(modEventBus);

		//Generation
		KamenridergavvModFeatures.REGISTRY.register(modEventBus);

		//Fluids
		KamenridergavvModFluids.REGISTRY.register(modEventBus);

		//Enchantments
		KamenridergavvModEnchantments.REGISTRY.register(modEventBus);

		//Mob Effects
		KamenridergavvModMobEffects.REGISTRY.register(modEventBus);

		//Particle Type
		KamenridergavvModParticleTypes.REGISTRY.register(modEventBus);

		//Villager Professions
		KamenridergavvModVillagerProfessions.PROFESSIONS.register(modEventBus);


		GeckoLib.initialize();
	}

	/**
	 * パケットを登録します。<br>
	 * パケットの登録順は変更しないでください。<br>
	 * The order of packet registration should not be changed.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer)
	{
		// The id is the counter's current value, and the counter then moves on. For example, after
		// three earlier calls this type gets id 3, so reordering the calls shifts every later id
		// and each side would read the other's packets as the wrong type.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
