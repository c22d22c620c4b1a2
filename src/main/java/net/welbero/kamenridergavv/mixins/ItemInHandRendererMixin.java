/*
 * Before the normal first-person hand rendering runs, draws an arm stack in the main hand when the
 * player's invisibility flag is set and the main-hand stack is empty. One static stack is shared
 * by every renderer instance. Each frame it is first given Rider and Form values chosen by the
 * worn chestplate, then passed to the Forge hand hook or to the shadowed arm drawing method. The
 * pose stack is pushed before the sway rotations and popped at the end, so those transforms stay
 * out of the rendering that follows.
 */
package net.welbero.kamenridergavv.mixins;

import com.google.common.base.MoreObjects;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {

	@Shadow
	private ItemStack f_109300_;
	/**
	 * Created once when the class loads and reused every frame, so the Rider and Form values
	 * written to it carry over between frames. When none of the listed chestplates is worn, it
	 * keeps the values it was given last.
	 */
	@Unique
	private static ItemStack gavv_stack = new ItemStack(KamenridergavvModItems.RIDER_ARM.get());
	@Shadow
	private float f_109302_;
	@Shadow
	private float f_109303_;

	/**
	 * Shadowed drawing method of the target class, called only when the Forge hook does not report
	 * the main hand as handled.
	 */
	@Shadow
	public abstract void m_109371_(AbstractClientPlayer pPlayer, float pPartialTicks, float pPitch, InteractionHand pHand, float pSwingProgress, ItemStack pItemStack, float pEquippedProgress, PoseStack pPoseStack, MultiBufferSource pBuffer, int pCombinedLight);

	/**
	 * Injected at the head and never cancelled, so the original method body still runs after this
	 * code on every frame.
	 */
	@Inject(method = "renderHandsWithItems", at = @At("HEAD"))
	public void renderHandsWithItems(float pPartialTicks, PoseStack pPoseStack, MultiBufferSource.BufferSource pBuffer, LocalPlayer pPlayerEntity, int pCombinedLight, CallbackInfo pCi) {
		// Tag the arm stack with the rider and form of the worn chestplate
		if (pPlayerEntity != null) {
			// Branches are checked in order and the first matching chestplate decides. The first
			// six set Rider 1 with Form 1 to 6, and the last two set Rider 2 with Form 1 or 2.
			if (pPlayerEntity.m_6844_(EquipmentSlot.CHEST).m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_FORM_CHESTPLATE.get()) {
				gavv_stack.m_41784_().m_128347_("Rider", 1);
				gavv_stack.m_41784_().m_128347_("Form", 1);
			} else if (pPlayerEntity.m_6844_(EquipmentSlot.CHEST).m_41720_() == KamenridergavvModItems.ZAKUZAKU_CHIPS_FORM_CHESTPLATE.get()) {
				gavv_stack.m_41784_().m_128347_("Rider", 1);
				gavv_stack.m_41784_().m_128347_("Form", 2);
			} else if (pPlayerEntity.m_6844_(EquipmentSlot.CHEST).m_41720_() == KamenridergavvModItems.FUWAMALLOW_FORM_CHESTPLATE.get()) {
				gavv_stack.m_41784_().m_128347_("Rider", 1);
				gavv_stack.m_41784_().m_128347_("Form", 3);
			} else if (pPlayerEntity.m_6844_(EquipmentSlot.CHEST).m_41720_() == KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_CHESTPLATE.get()) {
				gavv_stack.m_41784_().m_128347_("Rider", 1);
				gavv_stack.m_41784_().m_128347_("Form", 4);
			} else if (pPlayerEntity.m_6844_(EquipmentSlot.CHEST).m_41720_() == KamenridergavvModItems.GURUCAN_FORM_ARMOR_CHESTPLATE.get()) {
				gavv_stack.m_41784_().m_128347_("Rider", 1);
				gavv_stack.m_41784_().m_128347_("Form", 5);
			} else if (pPlayerEntity.m_6844_(EquipmentSlot.CHEST).m_41720_() == KamenridergavvModItems.CAKE_KING_FORM_CHESTPLATE.get()) {
				gavv_stack.m_41784_().m_128347_("Rider", 1);
				gavv_stack.m_41784_().m_128347_("Form", 6);
			} else if (pPlayerEntity.m_6844_(EquipmentSlot.CHEST).m_41720_() == KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get()) {
				gavv_stack.m_41784_().m_128347_("Rider", 2);
				gavv_stack.m_41784_().m_128347_("Form", 1);
			} else if (pPlayerEntity.m_6844_(EquipmentSlot.CHEST).m_41720_() == KamenridergavvModItems.VALEN_DONUT_ARMOR_CHESTPLATE.get()) {
				gavv_stack.m_41784_().m_128347_("Rider", 2);
				gavv_stack.m_41784_().m_128347_("Form", 2);
			}
		}

		float f = pPlayerEntity.m_21324_(pPartialTicks);
		InteractionHand interactionhand = MoreObjects.firstNonNull(pPlayerEntity.f_20912_, InteractionHand.MAIN_HAND);
		// Pitch interpolated by the partial tick between the previous and current values, for
		// example 0.5 between 10 and 20 gives 15.
		float f5 = Mth.m_14179_(pPartialTicks, pPlayerEntity.f_19860_, pPlayerEntity.m_146909_());
		float f6 = Mth.m_14179_(pPartialTicks, pPlayerEntity.f_108588_, pPlayerEntity.f_108586_);
		float f7 = Mth.m_14179_(pPartialTicks, pPlayerEntity.f_108587_, pPlayerEntity.f_108585_);
		pPoseStack.m_85836_();
		// Rotates by a tenth of the gap between the current view angle and the lagging value, so a
		// gap of 10 gives 1 and the arm trails camera movement slightly.
		pPoseStack.m_85845_(Vector3f.f_122223_.m_122240_((pPlayerEntity.m_5686_(pPartialTicks) - f6) * 0.1F));
		pPoseStack.m_85845_(Vector3f.f_122225_.m_122240_((pPlayerEntity.m_5675_(pPartialTicks) - f7) * 0.1F));
		// Render the rider arm in the empty main hand while the player is invisible
		if (f_109300_.m_41619_() && pPlayerEntity != null && pPlayerEntity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).Invisibility) {
			float f1 = f;
			// Inverts the interpolated equip value, so stored values of 1 give 0 and lower stored
			// values give a larger result.
			float f2 = 1.0F - Mth.m_14179_(pPartialTicks, this.f_109303_, this.f_109302_);
			// The hook returns true when a listener has handled the hand, and then the shadowed
			// drawing is skipped.
			if (!ForgeHooksClient.renderSpecificFirstPersonHand(InteractionHand.MAIN_HAND, pPoseStack, pBuffer, pCombinedLight, pPartialTicks, f5, f1, f2, gavv_stack)) {
				this.m_109371_(pPlayerEntity, pPartialTicks, f5, InteractionHand.MAIN_HAND, f1, gavv_stack, f2, pPoseStack, pBuffer, pCombinedLight);
			}

		}
		// Pairs with the earlier push so the sway rotations are undone before the original
		// rendering continues.
		pPoseStack.m_85849_();
	}
}
