/*
 * Adds six custom recipe categories to JEI and fills them from the game's loaded recipes. Each
 * public static RecipeType field joins a category's UID with its recipe class. registerCategories
 * creates the category objects, registerRecipes copies each game recipe type's list into its
 * matching JEI type, and registerRecipeCatalysts attaches items that JEI shows beside three of the
 * categories. JEI calls registerCategories before registerRecipes, so every category exists by the
 * time its recipes arrive.
 */
package net.welbero.kamenridergavv.init;

import java.util.List;
import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.welbero.kamenridergavv.jei_recipes.BitterGavvEatRecipe;
import net.welbero.kamenridergavv.jei_recipes.BitterGavvEatRecipeCategory;
import net.welbero.kamenridergavv.jei_recipes.GavvEatRecipe;
import net.welbero.kamenridergavv.jei_recipes.GavvEatRecipeCategory;
import net.welbero.kamenridergavv.jei_recipes.InWordPlaceRecipe;
import net.welbero.kamenridergavv.jei_recipes.InWordPlaceRecipeCategory;
import net.welbero.kamenridergavv.jei_recipes.PlaceRecipe;
import net.welbero.kamenridergavv.jei_recipes.PlaceRecipeCategory;
import net.welbero.kamenridergavv.jei_recipes.RightClickRecipe;
import net.welbero.kamenridergavv.jei_recipes.RightClickRecipeCategory;
import net.welbero.kamenridergavv.jei_recipes.StirTypeRecipe;
import net.welbero.kamenridergavv.jei_recipes.StirTypeRecipeCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;

@JeiPlugin
public class KamenridergavvModJeiPlugin implements IModPlugin {
    /**
     * Each type is built from its category's own UID, and that UID is how JEI ties recipes added
     * under the type to the category registered below. The field and its category must agree on
     * both UID and recipe class.
     */
    public static RecipeType<StirTypeRecipe> StirType_Type = new RecipeType<>(StirTypeRecipeCategory.UID, StirTypeRecipe.class);
    public static RecipeType<RightClickRecipe> RightClick_Type = new RecipeType<>(RightClickRecipeCategory.UID, RightClickRecipe.class);
    public static RecipeType<PlaceRecipe> Place_Type = new RecipeType<>(PlaceRecipeCategory.UID, PlaceRecipe.class);
    public static RecipeType<GavvEatRecipe> GavvEat_Type = new RecipeType<>(GavvEatRecipeCategory.UID, GavvEatRecipe.class);
    public static RecipeType<BitterGavvEatRecipe> BitterGavvEat_Type = new RecipeType<>(BitterGavvEatRecipeCategory.UID, BitterGavvEatRecipe.class);
    public static RecipeType<InWordPlaceRecipe> InWordPlace_Type = new RecipeType<>(InWordPlaceRecipeCategory.UID, InWordPlaceRecipe.class);
    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("kamenridergavv", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new StirTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new RightClickRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new PlaceRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new GavvEatRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new BitterGavvEatRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new InWordPlaceRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes are read through Minecraft.m_91087_().f_91073_. If f_91073_ is null when JEI
        // calls this method, requireNonNull throws NullPointerException here instead of failing
        // later inside m_7465_.
        RecipeManager recipeManager = Objects.requireNonNull(Minecraft.m_91087_().f_91073_).m_7465_();

        // The list from m_44013_ for StirTypeRecipe.Type.INSTANCE goes whole to StirType_Type, and
        // an empty list just adds nothing. The same two steps repeat for all six recipe classes,
        // each list going to the RecipeType field typed for that same class, so the generic types
        // line up.
        List<StirTypeRecipe> StirTypeRecipes = recipeManager.m_44013_(StirTypeRecipe.Type.INSTANCE);
        registration.addRecipes(StirType_Type,StirTypeRecipes);

        List<RightClickRecipe> RightClickRecipes = recipeManager.m_44013_(RightClickRecipe.Type.INSTANCE);
        registration.addRecipes(RightClick_Type,RightClickRecipes);

        List<PlaceRecipe> PlaceRecipes = recipeManager.m_44013_(PlaceRecipe.Type.INSTANCE);
        registration.addRecipes(Place_Type,PlaceRecipes);

        List<GavvEatRecipe> GavvEatRecipes = recipeManager.m_44013_(GavvEatRecipe.Type.INSTANCE);
        registration.addRecipes(GavvEat_Type,GavvEatRecipes);

        List<BitterGavvEatRecipe> BitterGavvEatRecipes = recipeManager.m_44013_(BitterGavvEatRecipe.Type.INSTANCE);
        registration.addRecipes(BitterGavvEat_Type,BitterGavvEatRecipes);

        List<InWordPlaceRecipe> InWordPlaceRecipes = recipeManager.m_44013_(InWordPlaceRecipe.Type.INSTANCE);
        registration.addRecipes(InWordPlace_Type,InWordPlaceRecipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // An ItemStack made from Blocks.f_50091_ through m_5456_ is shown by JEI as the catalyst
        // for the StirType_Type category.
        registration.addRecipeCatalyst(new ItemStack(Blocks.f_50091_.m_5456_()), StirType_Type);

        // GavvEat_Type and BitterGavvEat_Type each get one leggings item as their catalyst.
        // RightClick_Type, Place_Type and InWordPlace_Type get none, so JEI lists no catalyst for
        // those categories.
        registration.addRecipeCatalyst(new ItemStack(KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()), GavvEat_Type);

        registration.addRecipeCatalyst(new ItemStack(KamenridergavvModItems.HENSHIN_BELT_BITTER_GAVV_LEGGINGS.get()), BitterGavvEat_Type);
    }
}
