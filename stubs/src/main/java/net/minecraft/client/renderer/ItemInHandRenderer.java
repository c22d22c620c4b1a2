// Stand-in for Minecraft 1.18.2 (host): first-person hands; tracks the held stacks and renders them, draws nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

public class ItemInHandRenderer {
	private final Minecraft f_109299_;
	private ItemStack f_109300_ = ItemStack.f_41583_;
	private ItemStack f_109301_ = ItemStack.f_41583_;
	private float f_109302_;
	private float f_109303_;
	private float f_109304_;
	private float f_109305_;

	public ItemInHandRenderer(Minecraft minecraft) {
		this.f_109299_ = minecraft;
	}

	/** tick: the hands follow the local player's held stacks. */
	public void m_109311_() {
		this.f_109303_ = this.f_109302_;
		this.f_109305_ = this.f_109304_;
		LocalPlayer player = this.f_109299_.f_91074_;
		if (player == null)
			return;
		this.f_109300_ = player.m_21205_();
		this.f_109301_ = player.m_21206_();
		this.f_109302_ = 1.0F;
		this.f_109304_ = 1.0F;
	}

	/** renderHandsWithItems (a mixin hooks its head): each hand with its item, unless Forge's RenderHandEvent takes it. */
	public void m_109314_(float partialTick, PoseStack poseStack, MultiBufferSource.BufferSource buffer, LocalPlayer player, int light) {
		for (InteractionHand hand : InteractionHand.values()) {
			ItemStack stack = hand == InteractionHand.MAIN_HAND ? this.f_109300_ : this.f_109301_;
			if (!ForgeHooksClient.renderSpecificFirstPersonHand(hand, poseStack, buffer, light, partialTick, player.m_146909_(), 0.0F, 0.0F, stack))
				this.m_109371_(player, partialTick, player.m_146909_(), hand, 0.0F, stack, 0.0F, poseStack, buffer, light);
		}
	}

	/** renderArmWithItem: the held item through the item renderer (the bare arm draws nothing). */
	public void m_109371_(AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand, float swingProgress, ItemStack stack, float equippedProgress, PoseStack poseStack, MultiBufferSource buffer, int light) {
		if (!stack.m_41619_())
			this.f_109299_.m_91291_().m_174243_(player, stack, hand == InteractionHand.MAIN_HAND ? ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND, hand == InteractionHand.OFF_HAND, poseStack, buffer, player.f_19853_, light, OverlayTexture.f_118083_, player.m_142049_());
	}
}
