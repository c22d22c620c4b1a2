/*
 * Binds three client key mappings (R, G and H by default, under key.categories.gavv) and turns
 * their presses and releases into network messages plus a matching local call. registerKeyBindings
 * runs once on client setup from the mod bus. KeyEventListener then gets each key event from the
 * Forge bus. The three *_LASTPRESS fields carry each press time forward, so a release can report
 * how long the key was held.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.network.DriverSkillMessage;
import net.welbero.kamenridergavv.network.HKeySkillMessage;
import net.welbero.kamenridergavv.network.SummonButtonMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KamenridergavvModKeyMappings {
	/**
	 * onKeyInput compares events against each mapping's current key, so a key the player has
	 * rebound still reaches its handler.
	 */
	public static final KeyMapping DRIVER_SKILL = new KeyMapping("key.kamenridergavv.driver_skill", GLFW.GLFW_KEY_R, "key.categories.gavv");
	public static final KeyMapping SUMMON_BUTTON = new KeyMapping("key.kamenridergavv.summon_button", GLFW.GLFW_KEY_G, "key.categories.gavv");
	public static final KeyMapping H_KEY_SKILL = new KeyMapping("key.kamenridergavv.h_key_skill", GLFW.GLFW_KEY_H, "key.categories.gavv");
	/**
	 * Time in milliseconds of the most recent press of each key; stays 0 until that key is first
	 * pressed.
	 */
	private static long DRIVER_SKILL_LASTPRESS = 0;
	private static long SUMMON_BUTTON_LASTPRESS = 0;
	private static long H_KEY_SKILL_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyBindings(FMLClientSetupEvent event) {
		ClientRegistry.registerKeyBinding(DRIVER_SKILL);
		ClientRegistry.registerKeyBinding(SUMMON_BUTTON);
		ClientRegistry.registerKeyBinding(H_KEY_SKILL);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onKeyInput(InputEvent.KeyInputEvent event) {
			// Key events are handled only while Minecraft.m_91087_().f_91080_ is null; otherwise
			// every key is ignored.
			if (Minecraft.m_91087_().f_91080_ == null) {
				if (event.getKey() == DRIVER_SKILL.getKey().m_84873_()) {
					// Action 1 is GLFW_PRESS and 0 is GLFW_RELEASE; a repeat event (action 2)
					// matches neither branch and sends nothing.
					if (event.getAction() == 1) {
						KamenridergavvMod.PACKET_HANDLER.sendToServer(new DriverSkillMessage(0, 0));
						DriverSkillMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
						DRIVER_SKILL_LASTPRESS = (long) System.currentTimeMillis();
					} else if (event.getAction() == 0) {
						// Hold time: a press at 10000 ms and a release at 10350 ms give dt = 350,
						// which is sent to the server and passed to pressAction with first
						// argument 1.
						int dt = (int) ((long) System.currentTimeMillis() - DRIVER_SKILL_LASTPRESS);
						KamenridergavvMod.PACKET_HANDLER.sendToServer(new DriverSkillMessage(1, dt));
						DriverSkillMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
					}
				}
				if (event.getKey() == SUMMON_BUTTON.getKey().m_84873_()) {
					// Unlike the other two keys, a press here only records the time; the summon
					// message is sent only on release.
					if (event.getAction() == 1) {
						SUMMON_BUTTON_LASTPRESS = (long) System.currentTimeMillis();
					} else if (event.getAction() == 0) {
						int dt = (int) ((long) System.currentTimeMillis() - SUMMON_BUTTON_LASTPRESS);
						KamenridergavvMod.PACKET_HANDLER.sendToServer(new SummonButtonMessage(1, dt));
						SummonButtonMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
					}
				}
				if (event.getKey() == H_KEY_SKILL.getKey().m_84873_()) {
					if (event.getAction() == 1) {
						KamenridergavvMod.PACKET_HANDLER.sendToServer(new HKeySkillMessage(0, 0));
						HKeySkillMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
						H_KEY_SKILL_LASTPRESS = (long) System.currentTimeMillis();
					} else if (event.getAction() == 0) {
						int dt = (int) ((long) System.currentTimeMillis() - H_KEY_SKILL_LASTPRESS);
						KamenridergavvMod.PACKET_HANDLER.sendToServer(new HKeySkillMessage(1, dt));
						HKeySkillMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
					}
				}
			}
		}
	}
}
