// Stand-in for Minecraft 1.18.2 (host): nothing is drawn.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends EffectRenderingInventoryScreen<InventoryMenu> {
	public InventoryScreen(Player player) {
		// Fixed English title here; Minecraft's screen uses a translatable one.
		super(player.f_36095_, player.m_150109_(), new TextComponent("Crafting"));
	}

	@Override
	protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
	}

	public static void m_98850_(int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
	}
}
