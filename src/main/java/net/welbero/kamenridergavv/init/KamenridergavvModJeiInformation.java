/*
 * Adds JEI information pages for the mod's items and blocks. JEI finds this class through
 * @JeiPlugin, reads its id from getPluginUid, and then calls registerRecipes. That method attaches
 * one translatable text to each group of item stacks. Stacks listed together in one
 * addIngredientInfo call share the same page, and every text comes from a language-file key under
 * jei.kamenridergavv, so the wording lives outside the code. No state is kept between calls.
 */
package net.welbero.kamenridergavv.init;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class KamenridergavvModJeiInformation implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // JEI tells plugins apart by this id. It must differ from kamenridergavv:jei_plugin, the
        // id of the other @JeiPlugin class in this package, because JEI treats the two classes as
        // separate plugins.
        return new ResourceLocation("kamenridergavv", "information");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Each stack is built from a registry entry's get() at the moment JEI runs this method,
        // not when the class loads. The key in TranslatableComponent is resolved against the
        // language files when the page is shown, and a key with no translation displays as the raw
        // key text.
        registration.addIngredientInfo(List.of( // sugar_packets information
                new ItemStack(KamenridergavvModItems.SUGAR_PACKETS.get()),
                new ItemStack(KamenridergavvModItems.SWIRL_SUGAR.get())
        ), VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.sugar_packets_inf"));
        registration.addIngredientInfo(List.of( // enshinbeltgavv information
                new ItemStack(KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get())
        ), VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.enshinbeltgavv_information"));
        registration.addIngredientInfo(List.of( // zakuchips information
                new ItemStack(KamenridergavvModItems.ZAKUCHIPS.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.zakuchips_inf"));
        registration.addIngredientInfo(List.of( // bags_of_marshmallows information
                new ItemStack(KamenridergavvModItems.BAGS_OF_MARSHMALLOWS.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.bags_of_marshmallows_inf"));
        registration.addIngredientInfo(List.of( // yami_kashi information
                new ItemStack(KamenridergavvModItems.YAMI_KASHI.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.yami_kashi_inf"));
        registration.addIngredientInfo(List.of( // orange information
                new ItemStack(KamenridergavvModItems.ORANGE.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.orange_inf"));
        // The valenblaster stack uses the key jei.kamenridergavv.valen_inf, so key names do not
        // always match item names; check the language file before renaming either one.
        registration.addIngredientInfo(List.of( // valenblaster information
                new ItemStack(KamenridergavvModItems.VALENBLASTER.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.valen_inf"));
        // This key is glanewt_inf_inf, the item name followed by _inf, and it must match the
        // language file exactly as written here.
        registration.addIngredientInfo(List.of( // glanewt_inf information
                new ItemStack(KamenridergavvModItems.GLANEWT_INF.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.glanewt_inf_inf"));
        // GRAPE, STRAWBERRIES and CHILI_PEPPER all open the grape_inf text, so editing that one
        // translation changes the page for all three items.
        registration.addIngredientInfo(List.of( // grape information
                new ItemStack(KamenridergavvModItems.GRAPE.get()),
                new ItemStack(KamenridergavvModItems.STRAWBERRIES.get()),
                new ItemStack(KamenridergavvModItems.CHILI_PEPPER.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.grape_inf"));
        // Thirteen stacks share gochizo_inf. Adding another item to this group only needs one more
        // ItemStack in this list, with no new key or language entry.
        registration.addIngredientInfo(List.of( // gochizo information
                new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_GOCHIZO.get()),
                new ItemStack(KamenridergavvModItems.GOCHIZOPUN.get()),
                new ItemStack(KamenridergavvModItems.ZAKU_ZAKU_CHIPS.get()),
                new ItemStack(KamenridergavvModItems.VROCAN.get()),
                new ItemStack(KamenridergavvModItems.FUWAMALLOW.get()),
                new ItemStack(KamenridergavvModItems.MARUMALLOW.get()),
                new ItemStack(KamenridergavvModItems.CHOCODAN.get()),
                new ItemStack(KamenridergavvModItems.CHOCODON.get()),
                new ItemStack(KamenridergavvModItems.GURUCAN_BOOM.get()),
                new ItemStack(KamenridergavvModItems.GURUCAN.get()),
                new ItemStack(KamenridergavvModItems.BAKUCAN.get()),
                new ItemStack(KamenridergavvModItems.DOUMARU.get()),
                new ItemStack(KamenridergavvModItems.HIRI_HIRI_CHIPS.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.gochizo_inf"));
        registration.addIngredientInfo(List.of( // become granute information
                new ItemStack(KamenridergavvModItems.GRANUTE_LOGO.get()),
                new ItemStack(KamenridergavvModItems.HUMAN_DOLLS.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.become_granute"));
        registration.addIngredientInfo(List.of( // ice cream information
                new ItemStack(KamenridergavvModItems.ICE_CREAM.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.ice_cream_inf"));
        // ItemStack also accepts a block, so ICE_ICE_CREAM from the blocks registry appears in its
        // item form next to the bucket; DNA_REPLICATION_MACHINE below is handled the same way.
        registration.addIngredientInfo(List.of( // ice cream block information
                new ItemStack(KamenridergavvModItems.ICE_CREAM_BUCKET.get()),
                new ItemStack(KamenridergavvModBlocks.ICE_ICE_CREAM.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.ice_cream_block_inf"));
        registration.addIngredientInfo(List.of( // gavv's hair information
                new ItemStack(KamenridergavvModItems.GAVV_HAIR.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.gavv_hair_inf"));
        registration.addIngredientInfo(List.of( // DNA_Replication_Machine information
                new ItemStack(KamenridergavvModBlocks.DNA_REPLICATION_MACHINE.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.dna_replication_machine_inf"));
        registration.addIngredientInfo(List.of( // tooth_Extractors information
                new ItemStack(KamenridergavvModItems.TOOTH_EXTRACTORS.get()),
                new ItemStack(KamenridergavvModItems.GLANEWT_TOOTH.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.tooth_extractors_inf"));
        registration.addIngredientInfo(List.of( // frappeis information
                new ItemStack(KamenridergavvModItems.FRAPPEIS.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.frappeis_inf"));
        registration.addIngredientInfo(List.of( // gochipod information
                new ItemStack(KamenridergavvModItems.GOCHIPOD.get())
        ),VanillaTypes.ITEM_STACK, new TranslatableComponent("jei.kamenridergavv.gochipod_inf"));
    }
}
