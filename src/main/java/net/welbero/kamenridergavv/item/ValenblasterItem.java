/*
 * Defines the single-stack Valenblaster, a GeckoLib item in the Gavv tab drawn by
 * ValenblasterItemRenderer. A use action passes the player's position and the stack taken from the
 * inherited result to ValenblasterUseProcedure. Each m_6883_ call hands the holding entity and the
 * stack to ValenBlasterTickProcedure. Both procedures receive the stack itself, so they see the
 * same item data. No animation controllers are registered here.
 */
package net.welbero.kamenridergavv.item;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.item.renderer.ValenblasterItemRenderer;
import net.welbero.kamenridergavv.procedures.ValenBlasterTickProcedure;
import net.welbero.kamenridergavv.procedures.ValenblasterUseProcedure;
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

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ValenblasterItem extends Item implements IAnimatable {
	private AnimationFactory factory = new AnimationFactory(this);

	public ValenblasterItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GAVV).m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IItemRenderProperties() {
			// Created once per properties object and reused for each draw of the item.
			private final BlockEntityWithoutLevelRenderer renderer = new ValenblasterItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// The stack is taken from the inherited result holder rather than looked up by hand, so
		// the procedure works on the very stack that the returned result carries.
		ItemStack itemstack = ar.m_19095_();
		// The coordinates are a snapshot taken before the procedure runs, so they do not follow
		// any movement the procedure causes.
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		ValenblasterUseProcedure.execute(world, x, y, z, entity, itemstack);
		// The inherited result is returned unchanged, so the outcome of the interaction does not
		// depend on what the procedure did.
		return ar;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// The procedure runs after the inherited handling and gets only the entity and the stack;
		// the slot and selected flag are dropped.
		ValenBlasterTickProcedure.execute(entity, itemstack);
	}

	public void getTransformType(ItemTransforms.TransformType type) {
	}

	public void setupAnimationState(ValenblasterItemRenderer renderer, ItemStack stack, PoseStack matrixStack, float aimProgress) {
	}

	@Override
	public void registerControllers(AnimationData data) {
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
