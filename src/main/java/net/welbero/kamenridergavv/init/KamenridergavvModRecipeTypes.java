package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.jei_recipes.BitterGavvEatRecipe;
import net.welbero.kamenridergavv.jei_recipes.GavvEatRecipe;
import net.welbero.kamenridergavv.jei_recipes.InWordPlaceRecipe;
import net.welbero.kamenridergavv.jei_recipes.PlaceRecipe;
import net.welbero.kamenridergavv.jei_recipes.RightClickRecipe;
import net.welbero.kamenridergavv.jei_recipes.StirTypeRecipe;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the serializers and recipe types of the jei_recipes classes, so the recipe manager can
 * load data/kamenridergavv/recipes files of type kamenridergavv:stir_type, right_click, place,
 * gavv_eat, bitter_gavv_eat and in_word_place. Each serializer is registered under its own ID (its
 * getRegistryName), and each type under the same id in the vanilla recipe-type registry, which
 * this Forge version does not wrap.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KamenridergavvModRecipeTypes {
	@SubscribeEvent
	public static void registerRecipeSerializers(RegistryEvent.Register<RecipeSerializer<?>> event) {
		event.getRegistry().register(StirTypeRecipe.Serializer.INSTANCE);
		event.getRegistry().register(RightClickRecipe.Serializer.INSTANCE);
		event.getRegistry().register(PlaceRecipe.Serializer.INSTANCE);
		event.getRegistry().register(GavvEatRecipe.Serializer.INSTANCE);
		event.getRegistry().register(BitterGavvEatRecipe.Serializer.INSTANCE);
		event.getRegistry().register(InWordPlaceRecipe.Serializer.INSTANCE);
		Registry.m_122965_(Registry.f_122864_, new ResourceLocation("kamenridergavv", StirTypeRecipe.Type.ID), StirTypeRecipe.Type.INSTANCE);
		Registry.m_122965_(Registry.f_122864_, new ResourceLocation("kamenridergavv", RightClickRecipe.Type.ID), RightClickRecipe.Type.INSTANCE);
		Registry.m_122965_(Registry.f_122864_, new ResourceLocation("kamenridergavv", PlaceRecipe.Type.ID), PlaceRecipe.Type.INSTANCE);
		Registry.m_122965_(Registry.f_122864_, new ResourceLocation("kamenridergavv", GavvEatRecipe.Type.ID), GavvEatRecipe.Type.INSTANCE);
		Registry.m_122965_(Registry.f_122864_, new ResourceLocation("kamenridergavv", BitterGavvEatRecipe.Type.ID), BitterGavvEatRecipe.Type.INSTANCE);
		Registry.m_122965_(Registry.f_122864_, new ResourceLocation("kamenridergavv", InWordPlaceRecipe.Type.ID), InWordPlaceRecipe.Type.INSTANCE);
	}
}
