/*
 * Makes a melting, animatable gochizo kept in TAB_GOCHIZO. While it sits in an inventory, the tick
 * hook hands it to IceCreamMeltProcedure, and the tooltip shows the stack's "melt" tag value
 * converted to seconds. Using it while a belt is worn in LEGS passes it to GochizoSetProcedure.
 * The "melt" tag is the state shared between the procedure and the tooltip, and drawing goes
 * through a BilzarrdSorbeiItemRenderer.
 */
package net.welbero.kamenridergavv.item;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.function.Consumer;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.item.renderer.BilzarrdSorbeiItemRenderer;
import net.welbero.kamenridergavv.procedures.GochizoSetProcedure;
import net.welbero.kamenridergavv.procedures.IceCreamMeltProcedure;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BilzarrdSorbeiItem extends Item implements IAnimatable {
	/**
	 * Single factory for this item object, returned by getFactory. registerControllers adds
	 * nothing to it.
	 */
	private AnimationFactory factory = new AnimationFactory(this);

	public BilzarrdSorbeiItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GOCHIZO).m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IItemRenderProperties() {
			private final BlockEntityWithoutLevelRenderer renderer = new BilzarrdSorbeiItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
				return renderer;
			}
		});
	}

	/**
	 * The hook receives the stack, level, holder, slot and selected flag, but only the holder and
	 * stack reach IceCreamMeltProcedure. Melting therefore cannot depend on the slot or on whether
	 * the item is selected.
	 */
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		IceCreamMeltProcedure.execute(entity, itemstack);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Example: a stored melt of 600 reads as 30 seconds in the tooltip line added below.
		super.m_7373_(itemstack, world, list, flag);
		// "melt" is in ticks; shown in seconds like the other melting snacks.
		list.add(new TextComponent("融化时间:" + itemstack.m_41784_().m_128459_("melt") / 20 + "秒"));
	}

	public void getTransformType(ItemTransforms.TransformType type) {
	}

	public void setupAnimationState(BilzarrdSorbeiItemRenderer renderer, ItemStack stack, PoseStack matrixStack, float aimProgress) {
	}

	@Override
	public void registerControllers(AnimationData data) {
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * Same belt rule as the other gochizo items: only EnshinbeltgavvItem or
	 * HenshinBeltBitterGavvItem in LEGS lets super's stack through to GochizoSetProcedure.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Puts this gochizo into the worn belt.
		if (entity.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof EnshinbeltgavvItem || entity.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof HenshinBeltBitterGavvItem)
			GochizoSetProcedure.execute(entity, ar.m_19095_());
		return ar;
	}
}
