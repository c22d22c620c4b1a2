/*
 * Builds one GeckoLib armor piece per slot, each with its own anonymous ArmorMaterial named
 * "zakuzaku_chips_form". The slot and Item.Properties come from the caller. GeoArmorItem handles
 * drawing, and this class registers no animation controllers, so its AnimationFactory only
 * satisfies IAnimatable.
 */
package net.welbero.kamenridergavv.item;

import net.welbero.kamenridergavv.procedures.ZakuzakuChipsFormSystemProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;

/**
 * Zakuzaku Chips form armor; each worn piece runs ZakuzakuChipsFormSystemProcedure on its own
 * stack every armor tick.
 */
public class ZakuzakuChipsFormItem extends GeoArmorItem implements IAnimatable {
	private AnimationFactory factory = new AnimationFactory(this);

	/**
	 * The caller's slot goes to GeoArmorItem. The material's own methods receive their slot as a
	 * separate argument when queried.
	 */
	public ZakuzakuChipsFormItem(EquipmentSlot slot, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_7366_(EquipmentSlot slot) {
				// No durability: the form armor is not worn down.
				return 0;
			}

			@Override
			public int m_7365_(EquipmentSlot slot) {
				// slot.m_20749_() must return 0 to 3, or the lookup throws
				// ArrayIndexOutOfBoundsException. An index of 1, for example, yields 5.
				return new int[]{2, 5, 6, 2}[slot.m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				// The sound is looked up in the registry on every call rather than cached. A path
				// without a namespace resolves under "minecraft".
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_generic"));
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.f_43901_;
			}

			@Override
			public String m_6082_() {
				return "zakuzaku_chips_form";
			}

			@Override
			public float m_6651_() {
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, slot, properties);
	}

	@Override
	public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
		// The player's coordinates are read fresh on each tick, so the procedure always sees the
		// current position.
		ZakuzakuChipsFormSystemProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, itemstack);
	}

	@Override
	public void registerControllers(AnimationData data) {
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
