/*
 * Shows BitterGavvEatRecipe entries on a JEI recipe screen. A 91 by 47 region of a screen texture
 * forms the background, an item stack forms the icon, and setRecipe places the recipe's first
 * ingredient in an input slot and its output stack in an output slot. Both drawables are built
 * once in the constructor from the IGuiHelper passed in, then handed back on every call.
 */
package net.welbero.kamenridergavv.jei_recipes;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModJeiPlugin;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class BitterGavvEatRecipeCategory implements IRecipeCategory<BitterGavvEatRecipe> {
    /**
     * Shares its namespace and path with BitterGavvEatRecipe.Serializer.ID.
     */
    public final static ResourceLocation UID = new ResourceLocation("kamenridergavv", "bitter_gavv_eat");
    public final static ResourceLocation TEXTURE = new ResourceLocation("kamenridergavv", "textures/screens/bitter_gavv_eat.png");

    private final IDrawable background;
    private final IDrawable icon;

    public BitterGavvEatRecipeCategory(IGuiHelper helper) {
        // Cuts the region from pixel 0,0 that is 91 wide and 47 high; both slot positions in
        // setRecipe fall inside it.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 91, 47);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(KamenridergavvModItems.HENSHIN_BELT_BITTER_GAVV_LEGGINGS.get()));
    }

    @Override
    public RecipeType<BitterGavvEatRecipe> getRecipeType() {
        return KamenridergavvModJeiPlugin.BitterGavvEat_Type;
    }

    @Override
    public Component getTitle() {
        return new TextComponent("苦涩加布吃下");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, BitterGavvEatRecipe recipe, IFocusGroup focuses) {
        // Only index 0 is read, so a recipe whose ingredient list is empty makes get throw;
        // recipes built from JSON always hold exactly one entry.
        builder.addSlot(RecipeIngredientRole.INPUT, 6, 26).addIngredients(recipe.m_7527_().get(0));

        // The output slot sits 64 pixels right of the input, on the same row.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 70, 26).addItemStack(recipe.m_8043_());
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public Class<? extends BitterGavvEatRecipe> getRecipeClass() {
        return BitterGavvEatRecipe.class;
    }
}
