/*
 * Defines a recipe that holds an output stack and a list of ingredients for display. Its match
 * check returns false on both sides, so no container ever matches it. The nested Type singleton
 * identifies the recipe kind. The nested Serializer builds instances from JSON and writes them to
 * and reads them from network buffers in the same field order.
 */
package net.welbero.kamenridergavv.jei_recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class InWordPlaceRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;
    public InWordPlaceRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems){
        this.id=id;
        this.output=output;
        this.recipeItems=recipeItems;
    }
    /**
     * Both branches return false, so no container matches this recipe on either client or server.
     */
    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if (pLevel.m_5776_()) {
            //世界客户端
            return false;
        }

        //在合成台里合成的，直接返回false
        return false;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        return output;
    }

    /**
     * Any grid size is accepted, even 0 by 0, because the dimensions are ignored.
     */
    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    /**
     * The private constructor and INSTANCE keep one shared Type, which m_6671_ returns for every
     * recipe.
     */
    public static class Type implements RecipeType<InWordPlaceRecipe> {
        private Type() { }
        public static final Type INSTANCE = new Type();
        public static final String ID = "in_word_place";
    }

    public static class Serializer implements RecipeSerializer<InWordPlaceRecipe> {
        public static final InWordPlaceRecipe.Serializer INSTANCE = new InWordPlaceRecipe.Serializer();
        public static final ResourceLocation ID = new ResourceLocation("kamenridergavv", "in_word_place");

        /**
         * Reads the "output" object and exactly eight ingredients from "ingredients". A list of
         * eight default entries is made first, and each index is then overwritten from the array.
         * Extra array entries are ignored. An array with fewer than eight, say five, throws when
         * index 5 is read.
         */
        @Override
        public InWordPlaceRecipe m_6729_(ResourceLocation pRecipeId,JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(8,
                    Ingredient.f_43901_);
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new InWordPlaceRecipe(pRecipeId, output, inputs);
        }

        /**
         * Mirrors m_6178_: an int count, then that many ingredients, then the output stack. A
         * count of 0 gives an empty list.
         */
        @Override
        public @Nullable InWordPlaceRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            ItemStack output = buf.m_130267_();
            return new InWordPlaceRecipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, InWordPlaceRecipe recipe) {
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(), false);
        }

        @Override
        public RecipeSerializer<?> setRegistryName(ResourceLocation resourceLocation) {
            return this;
        }

        @Override
        public @Nullable ResourceLocation getRegistryName() {
            return ID;
        }

        @Override
        public Class<RecipeSerializer<?>> getRegistryType() {
            return (Class<RecipeSerializer<?>>) (Class<?>) RecipeSerializer.class;
        }
    }
}
