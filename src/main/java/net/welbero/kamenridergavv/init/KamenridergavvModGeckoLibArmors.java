/*
 * Registers GeckoLib armor renderers on the client. When Forge posts
 * EntityRenderersEvent.AddLayers on the mod event bus, registerRenderers binds each of 25 armor
 * item classes from the item package to a supplier of its renderer from the client.renderer
 * package, through GeoArmorRenderer.registerArmorRenderer. The class keeps no state of its own;
 * GeckoLib holds the mapping from item class to renderer supplier, and at render time it finds a
 * worn armor piece's renderer by that piece's item class.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.client.renderer.BakeArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.BitterGavvArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.BitterGavvToNpcArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.BlizzardSorbetFormArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.BushelFormArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.CakeKingFormArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.ChocodonAssistFormArmorArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.EnshinbeltgavvArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.FuwamallowFormArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.GurucanFormArmorArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.HenshinBeltBitterGavvArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.HumanArmorArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.LangoArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.MarumallowFormArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.MasterFormArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.OverFormArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.PoppinGummyFormArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.ValenArmorArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.ValenBushelFormArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.ValenDonutArmorArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.ValenFrappeCustomArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.VramArmorArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.VramCherryArmorArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.VramDriverArmorRenderer;
import net.welbero.kamenridergavv.client.renderer.ZakuzakuChipsFormArmorRenderer;
import net.welbero.kamenridergavv.item.BakeItem;
import net.welbero.kamenridergavv.item.BitterGavvItem;
import net.welbero.kamenridergavv.item.BitterGavvToNpcItem;
import net.welbero.kamenridergavv.item.BlizzardSorbetFormItem;
import net.welbero.kamenridergavv.item.BushelFormItem;
import net.welbero.kamenridergavv.item.CakeKingFormItem;
import net.welbero.kamenridergavv.item.ChocodonAssistFormArmorItem;
import net.welbero.kamenridergavv.item.EnshinbeltgavvItem;
import net.welbero.kamenridergavv.item.FuwamallowFormItem;
import net.welbero.kamenridergavv.item.GurucanFormArmorItem;
import net.welbero.kamenridergavv.item.HenshinBeltBitterGavvItem;
import net.welbero.kamenridergavv.item.HumanArmorItem;
import net.welbero.kamenridergavv.item.LangoItem;
import net.welbero.kamenridergavv.item.MarumallowFormItem;
import net.welbero.kamenridergavv.item.MasterFormItem;
import net.welbero.kamenridergavv.item.OverFormItem;
import net.welbero.kamenridergavv.item.PoppinGummyFormItem;
import net.welbero.kamenridergavv.item.ValenArmorItem;
import net.welbero.kamenridergavv.item.ValenBushelFormItem;
import net.welbero.kamenridergavv.item.ValenDonutArmorItem;
import net.welbero.kamenridergavv.item.ValenFrappeCustomItem;
import net.welbero.kamenridergavv.item.VramArmorItem;
import net.welbero.kamenridergavv.item.VramCherryArmorItem;
import net.welbero.kamenridergavv.item.VramDriverItem;
import net.welbero.kamenridergavv.item.ZakuzakuChipsFormItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

/**
 * With bus set to MOD, Forge subscribes the static methods of this class to the mod event bus,
 * where AddLayers is posted; a handler here must stay static, because Forge registers the class
 * itself and not an instance of it.
 */
@Mod.EventBusSubscriber(modid = "kamenridergavv", bus = Mod.EventBusSubscriber.Bus.MOD)
public class KamenridergavvModGeckoLibArmors {
    /**
     * OnlyIn(Dist.CLIENT) strips this method from dedicated-server builds, so the client-side
     * renderer classes it names are never referenced on a server.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.AddLayers event) {
        // Each call keys the lookup by the item's class and passes a lambda instead of a finished
        // renderer, so GeckoLib builds the renderer when it calls the supplier. An armor item
        // class defined elsewhere gets this rendering only if it gets a line of its own in this
        // method.
        GeoArmorRenderer.registerArmorRenderer(EnshinbeltgavvItem.class, () -> new EnshinbeltgavvArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(PoppinGummyFormItem.class, () -> new PoppinGummyFormArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(ZakuzakuChipsFormItem.class, () -> new ZakuzakuChipsFormArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(FuwamallowFormItem.class, () -> new FuwamallowFormArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(MarumallowFormItem.class, () -> new MarumallowFormArmorRenderer());
        // Renderer names do not always follow the item name with Armor swapped for ArmorRenderer:
        // ChocodonAssistFormArmorItem pairs with ChocodonAssistFormArmorArmorRenderer. When adding
        // an entry, copy the exact renderer class name rather than deriving it from the item name.
        GeoArmorRenderer.registerArmorRenderer(ChocodonAssistFormArmorItem.class, () -> new ChocodonAssistFormArmorArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(ValenArmorItem.class, () -> new ValenArmorArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(GurucanFormArmorItem.class, () -> new GurucanFormArmorArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(ValenDonutArmorItem.class, () -> new ValenDonutArmorArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(CakeKingFormItem.class, () -> new CakeKingFormArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(HenshinBeltBitterGavvItem.class, () -> new HenshinBeltBitterGavvArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(HumanArmorItem.class, () -> new HumanArmorArmorRenderer());
        // VramDriverItem, VramArmorItem and VramCherryArmorItem are three separate classes with
        // three separate renderers; because the mapping is by class, a shared name prefix gives
        // them no shared renderer.
        GeoArmorRenderer.registerArmorRenderer(VramDriverItem.class, () -> new VramDriverArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(VramArmorItem.class, () -> new VramArmorArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(VramCherryArmorItem.class, () -> new VramCherryArmorArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(BushelFormItem.class, () -> new BushelFormArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(ValenBushelFormItem.class, () -> new ValenBushelFormArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(BlizzardSorbetFormItem.class, () -> new BlizzardSorbetFormArmorRenderer());
        // BitterGavvItem here and BitterGavvToNpcItem two lines below are likewise separate
        // classes, each with its own renderer, so each needs its own registration even though
        // their names overlap.
        GeoArmorRenderer.registerArmorRenderer(BitterGavvItem.class, () -> new BitterGavvArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(BakeItem.class, () -> new BakeArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(BitterGavvToNpcItem.class, () -> new BitterGavvToNpcArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(ValenFrappeCustomItem.class, () -> new ValenFrappeCustomArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(OverFormItem.class, () -> new OverFormArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(MasterFormItem.class, () -> new MasterFormArmorRenderer());
        GeoArmorRenderer.registerArmorRenderer(LangoItem.class, () -> new LangoArmorRenderer());
    }
}
