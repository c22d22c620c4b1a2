/*
 * Sword whose Tier is an anonymous class built inline with fixed constants, placed in the TAB_GAVV
 * creative tab and drawn on the client by a LangoSwordItemRenderer supplied through Forge's item
 * render properties. GeckoLib support consists of a factory with no controllers.
 */
package net.welbero.kamenridergavv.item;

import java.util.function.Consumer;

import net.welbero.kamenridergavv.init.KamenridergavvModTabs;
import net.welbero.kamenridergavv.item.renderer.LangoSwordItemRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class LangoSwordItem extends SwordItem implements IAnimatable {
	private AnimationFactory factory = new AnimationFactory(this);

	public LangoSwordItem() {
		// Each construction builds a fresh Tier; the 3 and -2.4f passed after it go to SwordItem's
		// attack damage and attack speed arguments.
		super(new Tier() {
			@Override
			public int m_6609_() {
				return 1561;
			}

			@Override
			public float m_6624_() {
				return 4f;
			}

			@Override
			public float m_6631_() {
				return 4f;
			}

			@Override
			public int m_6604_() {
				return 3;
			}

			@Override
			public int m_6601_() {
				return 14;
			}

			@Override
			public Ingredient m_6282_() {
				return Ingredient.f_43901_;
			}
		}, 3, -2.4f, new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GAVV));
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IItemRenderProperties() {
			// Built once when the properties object is made, so every stack of this sword is drawn
			// by the same renderer instance.
			private final BlockEntityWithoutLevelRenderer renderer = new LangoSwordItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
				return renderer;
			}
		});
	}

	/**
	 * No controllers are added, so the factory holds no animations.
	 */
	@Override
	public void registerControllers(AnimationData data) {
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
