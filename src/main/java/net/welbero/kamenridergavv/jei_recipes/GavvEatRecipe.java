/*
 * Describes a recipe with one ingredient and one result. It never matches a container and serves
 * only as data for GavvEatRecipeCategory. The nested Serializer reads the "output" object and the
 * first "ingredients" entry from JSON. Over the network it writes the ingredient count, the
 * ingredients and then the result stack, and reads them back in the same order. Type and
 * Serializer each keep a single INSTANCE that every recipe returns.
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

public class GavvEatRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    /**
     * m_5874_ hands back this field directly, while m_8043_ passes it through m_41777_, and that
     * second path is the one the serializer and category read.
     */
    private final ItemStack output;
    /**
     * One entry after JSON loading; after a network read, its size is whatever count came first in
     * the buffer.
     */
    private final NonNullList<Ingredient> recipeItems;

    public GavvEatRecipe(ResourceLocation id, ItemStack output,
                               NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    // Never matches a container; the recipe is only used for display
    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if(pLevel.m_5776_()) {
            return false;
        }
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

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Accepts every width and height, so grid size never excludes this recipe.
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

    public static class Type implements RecipeType<GavvEatRecipe> {
        /**
         * The private constructor keeps INSTANCE the only Type, shared by all GavvEatRecipe
         * objects.
         */
        private Type() { }
        public static final Type INSTANCE = new Type();
        public static final String ID = "gavv_eat";
    }

    public static class Serializer  implements RecipeSerializer<GavvEatRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("kamenridergavv", "gavv_eat");

        @Override
        public GavvEatRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // Sized to one, so for an array like [a, b, c] only a is kept; an empty array makes
            // ingredients.get(0) throw, so the JSON must list at least one ingredient.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new GavvEatRecipe(pRecipeId, output, inputs);
        }

        @Override
        public @Nullable GavvEatRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The leading int decides how many ingredients are read, and must equal the size
            // m_6178_ wrote; for example, 1 reads a single ingredient.
            NonNullList<Ingredient> inputs =
                    NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            // Comes after the ingredient loop because m_6178_ writes the stack after the
            // ingredients.
            ItemStack output = buf.m_130267_();
            return new GavvEatRecipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, GavvEatRecipe recipe) {
            // The count is written first so the reader can size its list before reading
            // ingredients.
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }

            // Written after every ingredient, in step with the read order in m_8005_.
            buf.writeItemStack(recipe.m_8043_(), false);
        }

        @Override
        public @org.jetbrains.annotations.Nullable ResourceLocation getRegistryName() {
            // Always the fixed kamenridergavv:gavv_eat, matching GavvEatRecipeCategory.UID.
            return ID;
        }

        @Override
        public Class<RecipeSerializer<?>> getRegistryType() {
            // The double cast through raw Class is needed because a class literal cannot name the
            // wildcard type directly.
            return (Class<RecipeSerializer<?>>)(Class)RecipeSerializer.class;
        }

        @Override
        public RecipeSerializer<?> setRegistryName(ResourceLocation resourceLocation) {
            return this;
        }
    }
}
