/*
 * Builds each menu type eagerly as a static constant with its registry name already set, and
 * collects it in a private list. On the mod bus registry event, registerContainers hands the whole
 * list to the menu registry in one call. Because the constants exist from class load, other
 * classes can use them directly without RegistryObject lookups.
 */
package net.welbero.kamenridergavv.init;

import java.util.ArrayList;
import java.util.List;

import net.welbero.kamenridergavv.world.inventory.DnaReplicationMachineGuiMenu;
import net.welbero.kamenridergavv.world.inventory.MasterGuiMenu;
import net.welbero.kamenridergavv.world.inventory.TextToDenteMenu;
import net.welbero.kamenridergavv.world.inventory.TextToKenzoShiga2Menu;
import net.welbero.kamenridergavv.world.inventory.TextToKenzoShigaMenu;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.IContainerFactory;

/**
 * Menu types, held as plain constants (KamenridergavvModScreens binds screens to them directly) and
 * registered through the menu registry event on the mod bus. Each factory reads the block position
 * the opener wrote into the buffer.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KamenridergavvModMenus {
	/**
	 * This must stay above the constants, since register() adds to it during static
	 * initialisation, and a null list there would throw.
	 */
	private static final List<MenuType<?>> REGISTRY = new ArrayList<>();
	/**
	 * The lambda receives the window id, the player inventory and the extra data buffer. It is
	 * called once for each menu of this type the client opens.
	 */
	public static final MenuType<TextToKenzoShigaMenu> TEXT_TO_KENZO_SHIGA = register("text_to_kenzo_shiga", (id, inv, extraData) -> new TextToKenzoShigaMenu(id, inv, extraData));
	public static final MenuType<TextToDenteMenu> TEXT_TO_DENTE = register("text_to_dente", (id, inv, extraData) -> new TextToDenteMenu(id, inv, extraData));
	public static final MenuType<DnaReplicationMachineGuiMenu> DNA_REPLICATION_MACHINE_GUI = register("dna_replication_machine_gui", (id, inv, extraData) -> new DnaReplicationMachineGuiMenu(id, inv, extraData));
	public static final MenuType<TextToKenzoShiga2Menu> TEXT_TO_KENZO_SHIGA_2 = register("text_to_kenzo_shiga_2", (id, inv, extraData) -> new TextToKenzoShiga2Menu(id, inv, extraData));
	public static final MenuType<MasterGuiMenu> MASTER_GUI = register("master_gui", (id, inv, extraData) -> new MasterGuiMenu(id, inv, extraData));

	/**
	 * The name is set before the type goes into the list, because the registry rejects entries
	 * that have none. Every type is stored in the "kamenridergavv" namespace under the given path.
	 */
	private static <T extends AbstractContainerMenu> MenuType<T> register(String registryname, IContainerFactory<T> containerFactory) {
		MenuType<T> menuType = new MenuType<T>(containerFactory);
		menuType.setRegistryName(new ResourceLocation("kamenridergavv", registryname));
		REGISTRY.add(menuType);
		return menuType;
	}

	@SubscribeEvent
	public static void registerContainers(RegistryEvent.Register<MenuType<?>> event) {
		event.getRegistry().registerAll(REGISTRY.toArray(new MenuType[0]));
	}
}
