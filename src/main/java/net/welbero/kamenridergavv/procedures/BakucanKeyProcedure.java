/*
 * Builds a HUD prompt: the bound skill key's name in brackets followed by "key to fire" text, or
 * an empty string while RiderKickCooling is above zero.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModKeyMappings;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.entity.Entity;

import org.lwjgl.glfw.GLFW;

public class BakucanKeyProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// With no variables capability, a fresh default PlayerVariables supplies the cooldown
		// value.
		if (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).RiderKickCooling <= 0) {
			return "[" + GLFW.glfwGetKeyName(KamenridergavvModKeyMappings.H_KEY_SKILL.getKey().m_84873_(), GLFW.glfwGetKeyScancode(KamenridergavvModKeyMappings.H_KEY_SKILL.getKey().m_84873_())) + "]键开火";
		}
		return "";
	}
}
