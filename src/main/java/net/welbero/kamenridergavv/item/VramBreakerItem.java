/*
 * Defines the Vram breaker, a single-stack GeckoLib item in the Gavv tab whose one-shot animations
 * are requested through its stack. A use action runs VramBreakerUseProcedure with the stack taken
 * from the inherited result. Each m_6883_ call moves a non-empty "geckoAnim" tag into
 * animationprocedure and then empties the tag. The only registered controller,
 * procedureController, then starts that animation once it is stopped and resets the field. A
 * request reaches the controller only after an m_6883_ call has copied it, and a request written
 * before an earlier one has been played replaces the earlier one.
 */
package net.welbero.kamenridergavv.item;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.item.renderer.VramBreakerItemRenderer;
import net.welbero.kamenridergavv.procedures.VramBreakerUseProcedure;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class VramBreakerItem extends Item implements IAnimatable {
	/**
	 * Holds this item's GeckoLib animation state and is returned by getFactory.
	 */
	private AnimationFactory factory = new AnimationFactory(this);
	/**
	 * Name of a one-shot animation to play next; "empty" means none. Set by procedures, and
	 * shared by every stack of this item.
	 */
	public String animationprocedure = "empty";

	public VramBreakerItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GAVV).m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IItemRenderProperties() {
			private final BlockEntityWithoutLevelRenderer renderer = new VramBreakerItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ItemStack itemstack = ar.m_19095_();
		// The procedure gets the world, the player and the stack from the result holder, but no
		// coordinates; the inherited result is returned unchanged.
		VramBreakerUseProcedure.execute(world, entity, itemstack);
		return ar;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Procedures ask for an animation through the stack's "geckoAnim" tag; it is handed to
		// animationprocedure here and cleared, so each request plays once.
		if (!itemstack.m_41784_().m_128461_("geckoAnim").isEmpty()) {
			this.animationprocedure = itemstack.m_41784_().m_128461_("geckoAnim");
			itemstack.m_41784_().m_128359_("geckoAnim", "");
		}
	}

	public void getTransformType(ItemTransforms.TransformType type) {
	}

	public void setupAnimationState(VramBreakerItemRenderer renderer, ItemStack stack, PoseStack matrixStack, float aimProgress) {
	}

	/**
	 * Plays animationprocedure once when the controller is idle, then resets it to "empty".
	 */
	private PlayState procedurePredicate(AnimationEvent event) {
		// Both checks are needed. An "empty" name means nothing is queued, and waiting for Stopped
		// keeps a new request from cutting into an animation that is still playing.
		if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState().equals(AnimationState.Stopped)) {
			// The false flag passed to addAnimation asks GeckoLib for a single play rather than a
			// loop.
			event.getController().setAnimation(new AnimationBuilder().addAnimation(this.animationprocedure, false));
			// The name is reset to "empty", and a reload is requested, only if the controller
			// still reports Stopped right after setAnimation; otherwise the field keeps its name.
			if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
				this.animationprocedure = "empty";
				event.getController().markNeedsReload();
			}
		}
		// CONTINUE is returned on every path, including when nothing is queued, so the controller
		// is never paused by this predicate.
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// A transition length of 0 means the requested animation starts without blending from the
		// previous pose.
		data.addAnimationController(new AnimationController(this, "procedureController", 0, this::procedurePredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
