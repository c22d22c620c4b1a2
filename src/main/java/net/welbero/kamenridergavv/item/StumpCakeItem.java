/*
 * Food item in TAB_SNACKS that has both a client renderer and an eat hook. A single
 * StumpCakeItemRenderer draws every stack, and the m_5922_ override lets the base Item handle the
 * stack first, then calls StumpCakeEatProcedure with the world, the entity's position and the
 * entity. GeckoLib support is a factory with no controllers.
 */
package net.welbero.kamenridergavv.item;

import java.util.function.Consumer;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.item.renderer.StumpCakeItemRenderer;
import net.welbero.kamenridergavv.procedures.StumpCakeEatProcedure;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class StumpCakeItem extends Item implements IAnimatable {
	private AnimationFactory factory = new AnimationFactory(this);

	public StumpCakeItem() {
		// The FoodProperties here pass 8 and 0.8f, the largest pair of any food item built in
		// these classes.
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACKS).m_41487_(64).m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder()).m_38760_(8).m_38758_(0.8f).m_38765_().m_38767_()));
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IItemRenderProperties() {
			// Built once with the properties object and returned on every request, so all stacks
			// share this renderer.
			private final BlockEntityWithoutLevelRenderer renderer = new StumpCakeItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The returned stack is captured before the procedure runs and is never handed to it, so
		// the procedure cannot replace it.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		// Coordinates are read after the base call, just before the procedure is invoked.
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		StumpCakeEatProcedure.execute(world, x, y, z, entity);
		return retval;
	}

	/**
	 * Empty, so no animation is registered for the cake.
	 */
	@Override
	public void registerControllers(AnimationData data) {
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
