/*
 * Holds a two-ingredient recipe with one result item, plus the codec that builds it from a data
 * file or a network buffer. The Serializer turns the "output" object and the "ingredients" array
 * into a RightClickRecipe. It writes a recipe to a buffer as an ingredient count, each ingredient,
 * then the result stack, and reads these back in the same order. Every recipe returns the one
 * shared Type and Serializer instance, and the container check returns false in every case.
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

public class RightClickRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;

    public RightClickRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    // Never matches a container, on either side
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if(pLevel.m_5776_()) {
            return false;
        }

        return false;
    }

    /**
     * Returns the list held by the recipe itself, not a new one; the serializer's write loop and
     * the category's slots both index into this list.
     */
    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    /**
     * Hands back the stored output field directly, whereas m_8043_ returns it after passing it
     * through m_41777_.
     */
    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        return output;
    }

    /**
     * Accepts any grid size, including zero by zero.
     */
    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    /**
     * Both the network write and the category's output slot take the result through this method.
     */
    @Override
    public ItemStack m_8043_() {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    public RecipeType<?> m_6671_() {
        // Type.INSTANCE and Serializer.INSTANCE are shared by every RightClickRecipe, so all of
        // them report the same type and codec.
        return Type.INSTANCE;
    }
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    public static class Type implements RecipeType<RightClickRecipe> {
        /**
         * Private, so INSTANCE stays the only Type object.
         */
        private Type() { }
        public static final Type INSTANCE = new Type();
        /**
         * Same path as Serializer.ID and RightClickRecipeCategory.UID.
         */
        public static final String ID = "right_click";
    }

    //序列化器class，负责把惯用的数据类型和json相平台抓换机制相关联起来
    public static class Serializer implements RecipeSerializer<RightClickRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("kamenridergavv", "right_click");

        @Override
        public RightClickRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            //获取产出物
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            //聚合材料数组
            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // The list is sized to exactly two whatever the array length. With three entries the
            // third is ignored, and with fewer than two JsonArray.get throws
            // IndexOutOfBoundsException before any recipe is built.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(2, Ingredient.f_43901_);

            for(int i = 0; i < inputs.size(); i++) {
                //转化数据类型
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new RightClickRecipe(pRecipeId, output, inputs);
        }

        @Override
        public @Nullable RightClickRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Unlike the JSON path, the size comes from the leading int written by m_6178_, so it
            // is whatever count the sender stored.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            // Ingredients are read before the result stack because m_6178_ writes them first;
            // reading in another order would misalign the buffer.
            for(int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }
            //接收传输中的data数据
            ItemStack output = buf.m_130267_();

            return new RightClickRecipe(id, output, inputs);
        }

        @Override
        //服务端数据发送至客户端实现配方通信
        public void m_6178_(FriendlyByteBuf buf, RightClickRecipe recipe) {
            // The size goes first so the reader can size its list before looping. For example, a
            // JSON-built recipe writes 2, then two ingredients, then the stack.
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(), false);
        }

        /**
         * Ignores its argument; the name stays the fixed ID below.
         */
        @Override
        public RecipeSerializer<?> setRegistryName(ResourceLocation resourceLocation) {
            return this;
        }

        @javax.annotation.Nullable
        @Override
        public ResourceLocation getRegistryName() {
            return ID;
        }

        @Override
        public Class<RecipeSerializer<?>> getRegistryType() {
            // The class literal is raw, so it is cast through Object to reach the parameterized
            // Class type, an unchecked conversion.
            return (Class<RecipeSerializer<?>>)(Object)RecipeSerializer.class;
        }
    }
}
