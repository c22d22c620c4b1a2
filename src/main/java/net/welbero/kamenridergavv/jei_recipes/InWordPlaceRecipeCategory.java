/*
 * Tells JEI how to show InWordPlaceRecipe entries. A 175 by 94 area cut from the top-left of
 * world_craft.png is the background, and the item form of a vanilla block is the tab icon.
 * setRecipe places the output and the ingredient slots at fixed pixel positions over that
 * background. The recipe type comes from KamenridergavvModJeiPlugin, while getUid and
 * getRecipeClass expose the same category by id and class.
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

public class InWordPlaceRecipeCategory implements IRecipeCategory<InWordPlaceRecipe> {
    /**
     * Same namespace and path as the serializer's ID.
     */
    public final static ResourceLocation UID = new ResourceLocation("kamenridergavv", "in_word_place");
    public final static ResourceLocation TEXTURE = new ResourceLocation("kamenridergavv","textures/screens/world_craft.png");

    private final IDrawable background;
    private final IDrawable icon;

    public InWordPlaceRecipeCategory(IGuiHelper helper) {
        // The arguments are texture u, v, width and height. Slot coordinates in setRecipe are
        // relative to this region, so resizing or moving it means moving those slots too.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 175, 94);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Blocks.f_50440_.m_5456_()));
    }

    @Override
    public RecipeType<InWordPlaceRecipe> getRecipeType() {
        return KamenridergavvModJeiPlugin.InWordPlace_Type;
    }

    @Override
    public Component getTitle() {
        // This is a fixed literal rather than a translation key, so the same text shows in every
        // language.
        return new TextComponent("在世界中放置");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, InWordPlaceRecipe recipe, IFocusGroup focuses) {
        builder.addSlot(RecipeIngredientRole.OUTPUT, 146, 44).addItemStack(recipe.m_8043_());
        builder.addSlot(RecipeIngredientRole.INPUT, 119, 61).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 9, 42).addIngredients(recipe.m_7527_().get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 84, 42).addIngredients(recipe.m_7527_().get(2));
        builder.addSlot(RecipeIngredientRole.INPUT, 45, 8).addIngredients(recipe.m_7527_().get(3));
        builder.addSlot(RecipeIngredientRole.INPUT, 45, 72).addIngredients(recipe.m_7527_().get(4));
        builder.addSlot(RecipeIngredientRole.INPUT, 35, 52).addIngredients(recipe.m_7527_().get(5));
        builder.addSlot(RecipeIngredientRole.INPUT, 57, 28).addIngredients(recipe.m_7527_().get(6));
        builder.addSlot(RecipeIngredientRole.INPUT, 45, 41).addIngredients(recipe.m_7527_().get(7));
        builder.addSlot(RecipeIngredientRole.INPUT, 119, 27).addIngredients(recipe.m_7527_().get(8));
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public Class<? extends InWordPlaceRecipe> getRecipeClass() {
        return InWordPlaceRecipe.class;
    }
}
