/*
 * Defines a single-stack GeckoLib item in the Gavv tab whose drawing and per-tick logic both live
 * outside this class. On the client, initializeClient gives Forge a render-properties object whose
 * stack renderer is a ValenIcePunchItemRenderer. Each m_6883_ call passes the holding entity and
 * the stack to ValenIcePunchHaveProcedure. No animation controllers are registered, so the factory
 * holds no running animations.
 */
package net.welbero.kamenridergavv.item;

import java.util.function.Consumer;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.item.renderer.ValenIcePunchItemRenderer;
import net.welbero.kamenridergavv.procedures.ValenIcePunchHaveProcedure;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ValenIcePunchItem extends Item implements IAnimatable {
	private AnimationFactory factory = new AnimationFactory(this);

	public ValenIcePunchItem() {
		super(new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GAVV).m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IItemRenderProperties() {
			// The renderer is built once, when the properties object is created, and the same
			// instance is returned for every stack this item draws.
			private final BlockEntityWithoutLevelRenderer renderer = new ValenIcePunchItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// The procedure runs after the inherited handling and receives only the entity and the
		// stack; the slot index and selected flag are not passed on.
		ValenIcePunchHaveProcedure.execute(entity, itemstack);
	}

	@Override
	public void registerControllers(AnimationData data) {
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
