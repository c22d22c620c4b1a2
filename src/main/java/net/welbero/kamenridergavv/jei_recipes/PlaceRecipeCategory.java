/*
 * Shows PlaceRecipe entries on a JEI screen over a 175 by 94 region of a world-crafting texture,
 * with a block's item stack as the icon. setRecipe maps ingredient indexes 0 to 7 onto eight fixed
 * input positions and adds the result as one output slot on the right. Both drawables are built
 * once in the constructor and returned on every call.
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

import net.welbero.kamenridergavv.init.KamenridergavvModJeiPlugin;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class PlaceRecipeCategory implements IRecipeCategory<PlaceRecipe> {
    /**
     * Same namespace and path as PlaceRecipe.Serializer.ID.
     */
    public final static ResourceLocation UID = new ResourceLocation("kamenridergavv", "place");
    public final static ResourceLocation TEXTURE = new ResourceLocation("kamenridergavv", "textures/screens/world_craft.png");

    private final IDrawable background;
    private final IDrawable icon;

    public PlaceRecipeCategory(IGuiHelper helper) {
        // A larger 175 by 94 region than the eat categories use, giving room for eight inputs and
        // the output at x 146.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 175, 94);
        // The icon stack is built from Blocks.f_50440_ through m_5456_, once per category
        // instance.
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(Blocks.f_50440_.m_5456_()));
    }

    @Override
    public RecipeType<PlaceRecipe> getRecipeType() {
        return KamenridergavvModJeiPlugin.Place_Type;
    }

    @Override
    public Component getTitle() {
        return new TextComponent("在世界中放置");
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
    public void setRecipe(IRecipeLayoutBuilder builder, PlaceRecipe recipe, IFocusGroup focuses) {
        // Indexes 0 and 1 sit at the left and right ends of the middle row, y 42. Indexes 0 to 7
        // must all exist, so a recipe with fewer than eight ingredients makes get throw.
        builder.addSlot(RecipeIngredientRole.INPUT, 9, 42).addIngredients(recipe.m_7527_().get(0));

        builder.addSlot(RecipeIngredientRole.INPUT, 84, 42).addIngredients(recipe.m_7527_().get(1));

        // Indexes 2, 6 and 3 share x 45 at y 8, 41 and 72, a column from top through middle to
        // bottom.
        builder.addSlot(RecipeIngredientRole.INPUT, 45, 8).addIngredients(recipe.m_7527_().get(2));

        builder.addSlot(RecipeIngredientRole.INPUT, 45, 72).addIngredients(recipe.m_7527_().get(3));

        // Indexes 4 and 5 sit off the column at 35,52 and 57,28.
        builder.addSlot(RecipeIngredientRole.INPUT, 35, 52).addIngredients(recipe.m_7527_().get(4));

        builder.addSlot(RecipeIngredientRole.INPUT, 57, 28).addIngredients(recipe.m_7527_().get(5));

        builder.addSlot(RecipeIngredientRole.INPUT, 45, 41).addIngredients(recipe.m_7527_().get(6));

        // Index 7 stands apart at 119,27, between the cluster and the output slot.
        builder.addSlot(RecipeIngredientRole.INPUT, 119, 27).addIngredients(recipe.m_7527_().get(7));


        // Output at 146,44, near the row of indexes 0 and 1, at the right edge of the 175-wide
        // background.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 146, 44).addItemStack(recipe.m_8043_());
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public Class<? extends PlaceRecipe> getRecipeClass() {
        return PlaceRecipe.class;
    }
}
