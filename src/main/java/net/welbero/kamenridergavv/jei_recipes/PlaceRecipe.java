/*
 * Describes a recipe with eight ingredients and one result that never matches a container, so it
 * exists only as data for PlaceRecipeCategory. The nested Serializer reads an "output" object and
 * the first eight "ingredients" entries from JSON. Over the network it sends the ingredient count,
 * each ingredient and the result stack in that order, and rebuilds a recipe from the same
 * sequence. Type and Serializer each expose one shared INSTANCE.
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

public class PlaceRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    /**
     * m_5874_ returns this field directly, while m_8043_ returns it through m_41777_, the path the
     * serializer writer and category use.
     */
    private final ItemStack output;
    /**
     * Eight entries when built from JSON; when built from the network, as many as the leading
     * count says, which is also eight for a recipe first loaded from JSON.
     */
    private final NonNullList<Ingredient> recipeItems;

    public PlaceRecipe(ResourceLocation id, ItemStack output,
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
        // Any width and height pass, so grid size never rules this recipe out.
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

    public static class Type implements RecipeType<PlaceRecipe> {
        /**
         * The private constructor makes INSTANCE the only Type object.
         */
        private Type() { }
        public static final Type INSTANCE = new Type();
        public static final String ID = "place";
    }

    public static class Serializer  implements RecipeSerializer<PlaceRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("kamenridergavv", "place");

        @Override
        public PlaceRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // Fixed at eight slots: an array of ten entries keeps indexes 0 to 7 and drops the
            // last two, while one with fewer than eight makes ingredients.get(i) throw.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(8, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new PlaceRecipe(pRecipeId, output, inputs);
        }

        @Override
        public @Nullable PlaceRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The leading int sets the list size, so a recipe loaded from JSON arrives with a
            // prefix of 8 and reads eight ingredients before the stack.
            NonNullList<Ingredient> inputs =
                    NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            // Read after the ingredient loop, mirroring the order in m_6178_.
            ItemStack output = buf.m_130267_();
            return new PlaceRecipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, PlaceRecipe recipe) {
            // Writes the size first, 8 for a JSON-built recipe, so m_8005_ can size its list.
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }

            // The stack goes last, after all ingredients, in step with m_8005_.
            buf.writeItemStack(recipe.m_8043_(), false);
        }

        @Override
        public @org.jetbrains.annotations.Nullable ResourceLocation getRegistryName() {
            // Always the fixed kamenridergavv:place, matching PlaceRecipeCategory.UID.
            return ID;
        }

        @Override
        public Class<RecipeSerializer<?>> getRegistryType() {
            // A class literal cannot carry the wildcard type, hence the double cast through raw
            // Class.
            return (Class<RecipeSerializer<?>>)(Class)RecipeSerializer.class;
        }

        @Override
        public RecipeSerializer<?> setRegistryName(ResourceLocation resourceLocation) {
            return this;
        }
    }
}
