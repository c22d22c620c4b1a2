/*
 * Gochizo item, one per stack, drawn through GeckoLib by EGGgummyDoItemRenderer. Using it hands
 * the held stack to EGGgummyDoDoProcedure on both sides, since nothing checks the side. Its one
 * animation controller plays the one-shot animation whose name a procedure stores in
 * animationprocedure.
 */
package net.welbero.kamenridergavv.item;

import java.util.function.Consumer;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.item.renderer.EGGgummyDoItemRenderer;
import net.welbero.kamenridergavv.procedures.EGGgummyDoDoProcedure;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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

public class EGGgummyDoItem extends Item implements IAnimatable {
	private AnimationFactory factory = new AnimationFactory(this);
	/**
	 * Name of a one-shot animation to play next; "empty" means none. Set by procedures, and
	 * shared by every stack of this item.
	 */
	public String animationprocedure = "empty";

	public EGGgummyDoItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GOCHIZO).m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IItemRenderProperties() {
			private final BlockEntityWithoutLevelRenderer renderer = new EGGgummyDoItemRenderer();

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
		// Only the stack is passed, so the procedure has no player, hand or world to work with.
		EGGgummyDoDoProcedure.execute(itemstack);
		return ar;
	}

	/**
	 * Plays animationprocedure once when the controller is idle, then resets it to "empty".
	 */
	private PlayState procedurePredicate(AnimationEvent event) {
		// A request only starts while the controller reports Stopped, so an animation already
		// running is never cut off; until then the name waits.
		if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState().equals(AnimationState.Stopped)) {
			// false means the animation plays once rather than looping.
			event.getController().setAnimation(new AnimationBuilder().addAnimation(this.animationprocedure, false));
			// The state is read again after setAnimation. Only if it still reports Stopped is the
			// name cleared and a reload forced; otherwise the name stays set for later ticks.
			if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
				this.animationprocedure = "empty";
				event.getController().markNeedsReload();
			}
		}
		// CONTINUE in every branch keeps the controller active, so it can pick up the next
		// request.
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// A transition length of 0 ticks starts each animation with no blend from the previous
		// pose.
		data.addAnimationController(new AnimationController(this, "procedureController", 0, this::procedurePredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
