/*
 * On the client only, pairs each of the five menu types held in KamenridergavvModMenus with the
 * constructor of its screen class during FMLClientSetupEvent, through MenuScreens.m_96206_.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.client.gui.DnaReplicationMachineGuiScreen;
import net.welbero.kamenridergavv.client.gui.MasterGuiScreen;
import net.welbero.kamenridergavv.client.gui.TextToDenteScreen;
import net.welbero.kamenridergavv.client.gui.TextToKenzoShiga2Screen;
import net.welbero.kamenridergavv.client.gui.TextToKenzoShigaScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KamenridergavvModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers these calls to the main thread after the parallel setup callback
		// returns; a new menu needs one more call here with its matching screen constructor.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(KamenridergavvModMenus.TEXT_TO_KENZO_SHIGA, TextToKenzoShigaScreen::new);
			MenuScreens.m_96206_(KamenridergavvModMenus.TEXT_TO_DENTE, TextToDenteScreen::new);
			MenuScreens.m_96206_(KamenridergavvModMenus.DNA_REPLICATION_MACHINE_GUI, DnaReplicationMachineGuiScreen::new);
			MenuScreens.m_96206_(KamenridergavvModMenus.TEXT_TO_KENZO_SHIGA_2, TextToKenzoShiga2Screen::new);
			MenuScreens.m_96206_(KamenridergavvModMenus.MASTER_GUI, MasterGuiScreen::new);
		});
	}
}
