package net.welbero.kamenridergavv.block.display;

import java.util.function.Consumer;

import net.welbero.kamenridergavv.block.renderer.CakeDisplayItemRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Item form of the cake block, drawn in hand and in inventories by the GeckoLib
 * CakeDisplayItemRenderer (same geometry and texture as the placed cake). Placing it places the
 * block, as any BlockItem does.
 */
public class CakeDisplayItem extends BlockItem implements IAnimatable {
	private AnimationFactory factory = new AnimationFactory(this);

	public CakeDisplayItem(Block block, Item.Properties settings) {
		super(block, settings);
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IItemRenderProperties() {
			private final BlockEntityWithoutLevelRenderer renderer = new CakeDisplayItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
				return renderer;
			}
		});
	}

	/**
	 * No controller: the display item shows the whole, uneaten cake and does not animate.
	 */
	@Override
	public void registerControllers(AnimationData data) {
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
