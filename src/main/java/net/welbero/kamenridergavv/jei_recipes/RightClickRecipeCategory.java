/*
 * Describes how a RightClickRecipe is drawn in JEI: a 91 by 47 region of the right_click texture
 * as background, an item icon and a literal title. setRecipe places ingredient 0 and ingredient 1
 * in two input slots and the result in an output slot, so every recipe shown needs at least two
 * ingredients.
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

public class RightClickRecipeCategory implements IRecipeCategory<RightClickRecipe> {
    public static final ResourceLocation UID = new ResourceLocation("kamenridergavv", "right_click");
    public static final ResourceLocation TEXTURE = new ResourceLocation("kamenridergavv", "textures/screens/right_click.png");

    private final IDrawable background;
    private final IDrawable icon;

    public RightClickRecipeCategory(IGuiHelper helper) {
        // Cuts the top-left 91 by 47 pixels of TEXTURE. Slot coordinates in setRecipe are relative
        // to this area, so changing its size or the texture layout means moving the slots.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 91, 47);
        // The icon item is looked up once, when the category is constructed.
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(KamenridergavvModItems.RIGHT_CLICK_ICON.get()));
    }
    @Override
    public RecipeType<RightClickRecipe> getRecipeType() {
        return KamenridergavvModJeiPlugin.RightClick_Type;
    }

    /**
     * TextComponent shows this text as written, so it is not looked up from a language file.
     */
    @Override
    public Component getTitle() {
        return new TextComponent("物品右键");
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
    public void setRecipe(IRecipeLayoutBuilder iRecipeLayoutBuilder, RightClickRecipe rightClickRecipe, IFocusGroup iFocusGroup) {
        // get(0) goes to the lower-left slot at (6,26) and get(1) to the upper slot at (38,7). A
        // recipe with fewer than two ingredients throws here on the missing index.
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.INPUT, 6, 26).addIngredients(rightClickRecipe.m_7527_().get(0));
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.INPUT, 38, 7).addIngredients(rightClickRecipe.m_7527_().get(1));
        // The output at (70,26) sits on the same row as the first input.
        iRecipeLayoutBuilder.addSlot(RecipeIngredientRole.OUTPUT, 70, 26).addItemStack(rightClickRecipe.m_8043_());
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public Class<? extends RightClickRecipe> getRecipeClass() {
        return RightClickRecipe.class;
    }


}
