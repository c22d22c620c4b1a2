/*
 * Item with no creative tab, stacking to 64, and no use or tick behaviour; GeckoLib draws it
 * through DountFinishShootItemRenderer. Without a tab it is not listed in the creative menu, so it
 * has to be given by command or by code.
 */
package net.welbero.kamenridergavv.item;

import java.util.function.Consumer;

import net.welbero.kamenridergavv.item.renderer.DountFinishShootItemRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class DountFinishShootItem extends Item implements IAnimatable {
	private AnimationFactory factory = new AnimationFactory(this);

	public DountFinishShootItem() {
		super(new Item.Properties().m_41491_(null).m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IItemRenderProperties() {
			// One renderer is built when the client registers the item, and it is reused for every
			// stack.
			private final BlockEntityWithoutLevelRenderer renderer = new DountFinishShootItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
				return renderer;
			}
		});
	}

	/**
	 * No controllers, so nothing animates.
	 */
	@Override
	public void registerControllers(AnimationData data) {
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
