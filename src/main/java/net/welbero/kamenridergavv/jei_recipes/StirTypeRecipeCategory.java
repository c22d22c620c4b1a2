/*
 * Lays out a StirTypeRecipe in JEI on a 175 by 77 region of the stir texture, with nine input
 * slots in a three-by-three grid and one output slot to its right. Ingredient indices do not
 * follow row order. Index 0 is the centre cell, 1 to 3 form the top row, and 4 and 5 are the
 * middle row's left and right cells. Indices 6 to 8 form the bottom row. The title is literal text
 * and the icon comes from a mod item.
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

public class StirTypeRecipeCategory implements IRecipeCategory<StirTypeRecipe> {
    public static final ResourceLocation UID = new ResourceLocation("kamenridergavv", "stir_type");
    public static final ResourceLocation TEXTURE = new ResourceLocation("kamenridergavv", "textures/screens/stir.png");

    private final IDrawable background;
    private final IDrawable icon;

    public StirTypeRecipeCategory(IGuiHelper helper) {
        // Slot coordinates in setRecipe are measured inside this 175 by 77 area, so resizing it or
        // redrawing the texture means moving them too.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 175, 77);
        // The icon item is looked up once, at construction.
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(KamenridergavvModItems.STIR_ICON.get()));
    }
    @Override
    public RecipeType<StirTypeRecipe> getRecipeType() {
        return KamenridergavvModJeiPlugin.StirType_Type;
    }

    @Override
    public Component getTitle() {
        // Literal text, not a translation key.
        return new TextComponent("搅拌");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder iRecipeLayoutBuilder, StirTypeRecipe stirTypeRecipe, IFocusGroup iFocusGroup) {
        // Grid cells are 18 pixels apart on both axes: columns at x 23, 41 and 59, rows at y 19,
        // 37 and 55. Index 0 lands on (41,37), the middle cell, so the first entry of the JSON
        // "ingredients" array is drawn in the centre. A recipe with fewer than nine ingredients
        // throws at the first missing get.
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.INPUT, 41, 37).addIngredients(stirTypeRecipe.m_7527_().get(0));
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.INPUT, 23, 19).addIngredients(stirTypeRecipe.m_7527_().get(1));
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.INPUT, 41, 19).addIngredients(stirTypeRecipe.m_7527_().get(2));
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.INPUT, 59, 19).addIngredients(stirTypeRecipe.m_7527_().get(3));
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.INPUT, 23, 37).addIngredients(stirTypeRecipe.m_7527_().get(4));
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.INPUT, 59, 37).addIngredients(stirTypeRecipe.m_7527_().get(5));
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.INPUT, 23, 55).addIngredients(stirTypeRecipe.m_7527_().get(6));
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.INPUT, 41, 55).addIngredients(stirTypeRecipe.m_7527_().get(7));
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.INPUT, 59, 55).addIngredients(stirTypeRecipe.m_7527_().get(8));
        // The output at (124,36) sits right of the grid, one pixel above the middle row at y 37.
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.OUTPUT, 124, 36).addItemStack(stirTypeRecipe.m_8043_());
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    /**
     * Reports StirTypeRecipe as the class this category accepts, the same class its RecipeType is
     * parameterized with.
     */
    @Override
    public Class<? extends StirTypeRecipe> getRecipeClass() {
        return StirTypeRecipe.class;
    }


}
