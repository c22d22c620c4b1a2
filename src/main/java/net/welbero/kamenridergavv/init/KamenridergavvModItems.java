/*
 * Declares each item of the kamenridergavv mod against one Forge DeferredRegister and keeps a
 * RegistryObject handle for each item in a static final field. Each register call stores only a
 * name and a supplier. The suppliers build plain items, armor pieces for the HEAD, CHEST, LEGS and
 * FEET slots, Forge spawn eggs and block items, and they run only when Forge fires item
 * registration for REGISTRY, so until then the fields hold handles rather than items. Block-backed
 * entries take their names from RegistryObjects in KamenridergavvModBlocks, and spawn eggs take
 * entity suppliers from KamenridergavvModEntities. Java runs these static initializers top to
 * bottom, so REGISTRY must stay first and every name must stay unique.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.block.display.CakeDisplayItem;
import net.welbero.kamenridergavv.item.AgentGunItem;
import net.welbero.kamenridergavv.item.BagsOfMarshmallowsItem;
import net.welbero.kamenridergavv.item.BakeBulletItem;
import net.welbero.kamenridergavv.item.BakeBulletShootItem;
import net.welbero.kamenridergavv.item.BakeEffectsItem;
import net.welbero.kamenridergavv.item.BakeHenshinShootItem;
import net.welbero.kamenridergavv.item.BakeItem;
import net.welbero.kamenridergavv.item.BakeMagnumItem;
import net.welbero.kamenridergavv.item.BakucanBoomItem;
import net.welbero.kamenridergavv.item.BakucanBoomShootItem;
import net.welbero.kamenridergavv.item.BakucanItem;
import net.welbero.kamenridergavv.item.BetterBucketItem;
import net.welbero.kamenridergavv.item.BilzarrdSorbeiItem;
import net.welbero.kamenridergavv.item.BitterGavvBeltItem;
import net.welbero.kamenridergavv.item.BitterGavvGabladeItem;
import net.welbero.kamenridergavv.item.BitterGavvItem;
import net.welbero.kamenridergavv.item.BitterGavvToNpcItem;
import net.welbero.kamenridergavv.item.BlizzardSorbetFormItem;
import net.welbero.kamenridergavv.item.BoxOfChocolatesItem;
import net.welbero.kamenridergavv.item.BoxingGummiesFistItem;
import net.welbero.kamenridergavv.item.BreacookieItem;
import net.welbero.kamenridergavv.item.BushelFormItem;
import net.welbero.kamenridergavv.item.BushelItem;
import net.welbero.kamenridergavv.item.ButterItem;
import net.welbero.kamenridergavv.item.CacKingItem;
import net.welbero.kamenridergavv.item.CakeKingFormItem;
import net.welbero.kamenridergavv.item.CandyFlossItem;
import net.welbero.kamenridergavv.item.ChiliPepperItem;
import net.welbero.kamenridergavv.item.ChocodanGunItem;
import net.welbero.kamenridergavv.item.ChocodanItem;
import net.welbero.kamenridergavv.item.ChocodonAssistFormArmorItem;
import net.welbero.kamenridergavv.item.ChocodonGunItem;
import net.welbero.kamenridergavv.item.ChocodonItem;
import net.welbero.kamenridergavv.item.ChocolateFluidItem;
import net.welbero.kamenridergavv.item.ChocolateItem;
import net.welbero.kamenridergavv.item.ChocolateSmoothiesItem;
import net.welbero.kamenridergavv.item.ChocolatesBlackItem;
import net.welbero.kamenridergavv.item.ChocolatesItem;
import net.welbero.kamenridergavv.item.ChocolatesWhiteItem;
import net.welbero.kamenridergavv.item.ChocoldItem;
import net.welbero.kamenridergavv.item.CocoaPowderItem;
import net.welbero.kamenridergavv.item.ConesItem;
import net.welbero.kamenridergavv.item.CookedfatItem;
import net.welbero.kamenridergavv.item.CreamItem;
import net.welbero.kamenridergavv.item.CreamShootItem;
import net.welbero.kamenridergavv.item.DonutItem;
import net.welbero.kamenridergavv.item.DoppuddingItem;
import net.welbero.kamenridergavv.item.DoughConesItem;
import net.welbero.kamenridergavv.item.DoumaruItem;
import net.welbero.kamenridergavv.item.DountFinishShootItem;
import net.welbero.kamenridergavv.item.DountFinishShootToItem;
import net.welbero.kamenridergavv.item.EGGgummyDoItem;
import net.welbero.kamenridergavv.item.EggMilkItem;
import net.welbero.kamenridergavv.item.EnshinbeltgavvItem;
import net.welbero.kamenridergavv.item.ExplosiveSugarItem;
import net.welbero.kamenridergavv.item.FilteredGlueItem;
import net.welbero.kamenridergavv.item.FrappeisCoverItem;
import net.welbero.kamenridergavv.item.FrappeisItem;
import net.welbero.kamenridergavv.item.FriedPotatoesItem;
import net.welbero.kamenridergavv.item.FuwamallowFormItem;
import net.welbero.kamenridergavv.item.FuwamallowItem;
import net.welbero.kamenridergavv.item.GavvGabladeSwordItem;
import net.welbero.kamenridergavv.item.GavvHairItem;
import net.welbero.kamenridergavv.item.GavvWhipirItem;
import net.welbero.kamenridergavv.item.GelatinInADishItem;
import net.welbero.kamenridergavv.item.GelatinItem;
import net.welbero.kamenridergavv.item.GelatinLiquidItem;
import net.welbero.kamenridergavv.item.GlanewtInfItem;
import net.welbero.kamenridergavv.item.GlanewtToothItem;
import net.welbero.kamenridergavv.item.GochipodItem;
import net.welbero.kamenridergavv.item.GochizopunItem;
import net.welbero.kamenridergavv.item.GranuteLogoItem;
import net.welbero.kamenridergavv.item.GrapeItem;
import net.welbero.kamenridergavv.item.GurucanBallItem;
import net.welbero.kamenridergavv.item.GurucanBoomItem;
import net.welbero.kamenridergavv.item.GurucanFormArmorItem;
import net.welbero.kamenridergavv.item.GurucanItem;
import net.welbero.kamenridergavv.item.HenshinBeltBitterGavvItem;
import net.welbero.kamenridergavv.item.HiriHiriChipsItem;
import net.welbero.kamenridergavv.item.HitoPressPlayerItem;
import net.welbero.kamenridergavv.item.HitoPressVillagerItem;
import net.welbero.kamenridergavv.item.HouseOfEverythingLogoItem;
import net.welbero.kamenridergavv.item.HumanArmorItem;
import net.welbero.kamenridergavv.item.HumanDollsItem;
import net.welbero.kamenridergavv.item.IceCakeItem;
import net.welbero.kamenridergavv.item.IceCreamBucketItem;
import net.welbero.kamenridergavv.item.IceCreamItem;
import net.welbero.kamenridergavv.item.IceCreamsItem;
import net.welbero.kamenridergavv.item.JoWhiteItem;
import net.welbero.kamenridergavv.item.KickinGummyItem;
import net.welbero.kamenridergavv.item.LangoItem;
import net.welbero.kamenridergavv.item.LangoSwordItem;
import net.welbero.kamenridergavv.item.LollipopItem;
import net.welbero.kamenridergavv.item.MakingCreamBowlItem;
import net.welbero.kamenridergavv.item.MarumallowFormItem;
import net.welbero.kamenridergavv.item.MarumallowItem;
import net.welbero.kamenridergavv.item.MasterFormItem;
import net.welbero.kamenridergavv.item.MembranesItem;
import net.welbero.kamenridergavv.item.NubgelatinItem;
import net.welbero.kamenridergavv.item.OilItem;
import net.welbero.kamenridergavv.item.OrangeItem;
import net.welbero.kamenridergavv.item.OverFormItem;
import net.welbero.kamenridergavv.item.PacketOfSpicyPotatoChipsItem;
import net.welbero.kamenridergavv.item.PhotatoChipsItem;
import net.welbero.kamenridergavv.item.PiquancyPotatoesItem;
import net.welbero.kamenridergavv.item.PoppinGummyFormItem;
import net.welbero.kamenridergavv.item.PoppinGummyGochizoItem;
import net.welbero.kamenridergavv.item.PoppinItem;
import net.welbero.kamenridergavv.item.PoppinMilkItem;
import net.welbero.kamenridergavv.item.PoppinOrangeItem;
import net.welbero.kamenridergavv.item.PoppingummyItem;
import net.welbero.kamenridergavv.item.PuddingItem;
import net.welbero.kamenridergavv.item.PurujellyItem;
import net.welbero.kamenridergavv.item.RiderArmItem;
import net.welbero.kamenridergavv.item.RightClickIconItem;
import net.welbero.kamenridergavv.item.SmallPiecesOfGelatinItem;
import net.welbero.kamenridergavv.item.SparkinGummyItem;
import net.welbero.kamenridergavv.item.StirIconItem;
import net.welbero.kamenridergavv.item.StrawberriesItem;
import net.welbero.kamenridergavv.item.StumpCakeItem;
import net.welbero.kamenridergavv.item.SugarPacketsItem;
import net.welbero.kamenridergavv.item.SwirlSugarItem;
import net.welbero.kamenridergavv.item.ToothExtractorsItem;
import net.welbero.kamenridergavv.item.UnfinishedEggMilkBucketItem;
import net.welbero.kamenridergavv.item.ValenArmorItem;
import net.welbero.kamenridergavv.item.ValenBallShootItem;
import net.welbero.kamenridergavv.item.ValenBushelFormItem;
import net.welbero.kamenridergavv.item.ValenDonutArmorItem;
import net.welbero.kamenridergavv.item.ValenFrappeCustomItem;
import net.welbero.kamenridergavv.item.ValenIcePunchItem;
import net.welbero.kamenridergavv.item.ValenballItem;
import net.welbero.kamenridergavv.item.ValenblasterItem;
import net.welbero.kamenridergavv.item.VramArmorItem;
import net.welbero.kamenridergavv.item.VramBreakerItem;
import net.welbero.kamenridergavv.item.VramCherryArmorItem;
import net.welbero.kamenridergavv.item.VramDriverItem;
import net.welbero.kamenridergavv.item.VramEatStoneItem;
import net.welbero.kamenridergavv.item.VramShootItemItem;
import net.welbero.kamenridergavv.item.VramShootToItem;
import net.welbero.kamenridergavv.item.VrocanGatlingItem;
import net.welbero.kamenridergavv.item.VrocanItem;
import net.welbero.kamenridergavv.item.XmaxItem;
import net.welbero.kamenridergavv.item.XmaxValenItem;
import net.welbero.kamenridergavv.item.YamiKashiItem;
import net.welbero.kamenridergavv.item.ZakuZakuChipsItem;
import net.welbero.kamenridergavv.item.ZakuchipsItem;
import net.welbero.kamenridergavv.item.ZakuzakuChipsFormItem;
import net.welbero.kamenridergavv.item.ZakuzakuchipslasherswordItem;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every member is static, and the only state is REGISTRY plus the handles it returns. Other code
 * reaches an item through a field here, for example KamenridergavvModItems.CAKE.get(), and only
 * after registration has run.
 */
public class KamenridergavvModItems {
	/**
	 * This field must stay above every other field. Each later initializer calls REGISTRY.register
	 * while the class is being initialized, and a field declared after them would still be null at
	 * that point, which would throw. The "kamenridergavv" string is the namespace of every item id
	 * below. The suppliers run only once this register has been attached to the mod event bus.
	 * DeferredRegister rejects register calls made after its registry event has fired, so this
	 * class must be loaded before then.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"kamenridergavv");
	/**
	 * Each register call returns its handle at once but leaves the item unbuilt. Calling get() on
	 * any handle before Forge has run item registration fails, because the supplier has not run
	 * yet. After registration, every get() on the same handle returns the one instance the
	 * supplier built.
	 */
	public static final RegistryObject<Item> POPPIN_GUMMY_GOCHIZO = REGISTRY.register("poppin_gummy_gochizo",
			() -> new PoppinGummyGochizoItem());
	public static final RegistryObject<Item> POPPINGUMMY = REGISTRY.register("poppingummy",
			() -> new PoppingummyItem());
	/**
	 * The id string is what saved worlds, recipes, models and language files use to find the item,
	 * so it has to stay exactly as written. Changing it turns items already saved under the old id
	 * into unknown entries. The field name and the class name can be renamed freely, because only
	 * Java code refers to them.
	 */
	public static final RegistryObject<Item> EG_GGUMMY_DO = REGISTRY.register("eg_ggummy_do",
			() -> new EGGgummyDoItem());
	/**
	 * The field is typed with the concrete item class rather than Item, so callers get an
	 * EnshinbeltgavvItem from get() without a cast. This works because register infers its type
	 * from the supplier. The piece goes in the LEGS slot, and its properties receive
	 * KamenridergavvModTabs.TAB_GAVV through m_41491_. Most armor pieces below pass null to
	 * m_41491_ instead, so changing either argument changes this piece alone.
	 */
	public static final RegistryObject<EnshinbeltgavvItem> ENSHINBELTGAVV_LEGGINGS = REGISTRY.register(
			"enshinbeltgavv_leggings",
			() -> new EnshinbeltgavvItem(EquipmentSlot.LEGS,
					new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GAVV)));
	/**
	 * Most entries follow this pattern: a no-argument constructor inside the supplier. The item's
	 * settings therefore come entirely from its own class, and this file adds nothing to them.
	 */
	public static final RegistryObject<Item> GOCHIZOPUN = REGISTRY.register("gochizopun", () -> new GochizopunItem());
	public static final RegistryObject<Item> KICKIN_GUMMY = REGISTRY.register("kickin_gummy",
			() -> new KickinGummyItem());
	public static final RegistryObject<Item> COOKEDFAT = REGISTRY.register("cookedfat", () -> new CookedfatItem());
	public static final RegistryObject<Item> SUGAR_PACKETS = REGISTRY.register("sugar_packets",
			() -> new SugarPacketsItem());
	public static final RegistryObject<Item> POPPIN = REGISTRY.register("poppin", () -> new PoppinItem());
	public static final RegistryObject<Item> POPPIN_ORANGE = REGISTRY.register("poppin_orange",
			() -> new PoppinOrangeItem());
	public static final RegistryObject<Item> POPPIN_MILK = REGISTRY.register("poppin_milk",
			() -> new PoppinMilkItem());
	/**
	 * This set registers HEAD, CHEST and FEET pieces and no LEGS piece. The LEGS-slot items in
	 * this file are the three belt-style leggings (ENSHINBELTGAVV_LEGGINGS,
	 * HENSHIN_BELT_BITTER_GAVV_LEGGINGS, VRAM_DRIVER_LEGGINGS) and the leggings of the four-piece
	 * sets. Each supplier builds its own new Item.Properties, so no properties object is shared
	 * between pieces.
	 */
	public static final RegistryObject<PoppinGummyFormItem> POPPIN_GUMMY_FORM_HELMET = REGISTRY.register(
			"poppin_gummy_form_helmet",
			() -> new PoppinGummyFormItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<PoppinGummyFormItem> POPPIN_GUMMY_FORM_CHESTPLATE = REGISTRY.register(
			"poppin_gummy_form_chestplate",
			() -> new PoppinGummyFormItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<PoppinGummyFormItem> POPPIN_GUMMY_FORM_BOOTS = REGISTRY.register(
			"poppin_gummy_form_boots",
			() -> new PoppinGummyFormItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> GAVV_GABLADE_SWORD = REGISTRY.register("gavv_gablade_sword",
			() -> new GavvGabladeSwordItem());
	public static final RegistryObject<Item> BOXING_GUMMIES_FIST = REGISTRY.register("boxing_gummies_fist",
			() -> new BoxingGummiesFistItem());
	public static final RegistryObject<Item> NUBGELATIN = REGISTRY.register("nubgelatin", () -> new NubgelatinItem());
	public static final RegistryObject<Item> GELATIN_LIQUID = REGISTRY.register("gelatin_liquid",
			() -> new GelatinLiquidItem());
	/**
	 * This is the same three-piece HEAD/CHEST/FEET layout as above. All three pieces share one
	 * item class and differ only in the EquipmentSlot argument, so behaviour that depends on the
	 * slot has to be handled inside ZakuzakuChipsFormItem.
	 */
	public static final RegistryObject<ZakuzakuChipsFormItem> ZAKUZAKU_CHIPS_FORM_HELMET = REGISTRY.register(
			"zakuzaku_chips_form_helmet",
			() -> new ZakuzakuChipsFormItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ZakuzakuChipsFormItem> ZAKUZAKU_CHIPS_FORM_CHESTPLATE = REGISTRY.register(
			"zakuzaku_chips_form_chestplate",
			() -> new ZakuzakuChipsFormItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ZakuzakuChipsFormItem> ZAKUZAKU_CHIPS_FORM_BOOTS = REGISTRY.register(
			"zakuzaku_chips_form_boots",
			() -> new ZakuzakuChipsFormItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	/**
	 * "zaku_zaku_chips" and "zakuchips" are two separate ids with separate classes. Because only
	 * the id string has to be unique, similar names like these can sit side by side.
	 */
	public static final RegistryObject<Item> ZAKU_ZAKU_CHIPS = REGISTRY.register("zaku_zaku_chips",
			() -> new ZakuZakuChipsItem());
	public static final RegistryObject<Item> ZAKUCHIPS = REGISTRY.register("zakuchips", () -> new ZakuchipsItem());
	public static final RegistryObject<Item> MEMBRANES = REGISTRY.register("membranes", () -> new MembranesItem());
	public static final RegistryObject<Item> FILTERED_GLUE = REGISTRY.register("filtered_glue",
			() -> new FilteredGlueItem());
	public static final RegistryObject<Item> GELATIN_IN_A_DISH = REGISTRY.register("gelatin_in_a_dish",
			() -> new GelatinInADishItem());
	public static final RegistryObject<Item> GELATIN = REGISTRY.register("gelatin", () -> new GelatinItem());
	public static final RegistryObject<Item> SMALL_PIECES_OF_GELATIN = REGISTRY.register("small_pieces_of_gelatin",
			() -> new SmallPiecesOfGelatinItem());
	public static final RegistryObject<Item> FRIED_POTATOES = REGISTRY.register("fried_potatoes",
			() -> new FriedPotatoesItem());
	public static final RegistryObject<Item> VROCAN = REGISTRY.register("vrocan", () -> new VrocanItem());
	/**
	 * This is another three-piece set with no LEGS entry, with null passed to m_41491_ for each
	 * piece.
	 */
	public static final RegistryObject<FuwamallowFormItem> FUWAMALLOW_FORM_HELMET = REGISTRY.register(
			"fuwamallow_form_helmet",
			() -> new FuwamallowFormItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<FuwamallowFormItem> FUWAMALLOW_FORM_CHESTPLATE = REGISTRY.register(
			"fuwamallow_form_chestplate",
			() -> new FuwamallowFormItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<FuwamallowFormItem> FUWAMALLOW_FORM_BOOTS = REGISTRY.register(
			"fuwamallow_form_boots",
			() -> new FuwamallowFormItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	/**
	 * This plain item is registered right after its three armor pieces. Its place in the file has
	 * no effect on how it registers, since each register call stands alone.
	 */
	public static final RegistryObject<Item> FUWAMALLOW = REGISTRY.register("fuwamallow", () -> new FuwamallowItem());
	public static final RegistryObject<MarumallowFormItem> MARUMALLOW_FORM_HELMET = REGISTRY.register(
			"marumallow_form_helmet",
			() -> new MarumallowFormItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<MarumallowFormItem> MARUMALLOW_FORM_CHESTPLATE = REGISTRY.register(
			"marumallow_form_chestplate",
			() -> new MarumallowFormItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<MarumallowFormItem> MARUMALLOW_FORM_BOOTS = REGISTRY.register(
			"marumallow_form_boots",
			() -> new MarumallowFormItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> MARUMALLOW = REGISTRY.register("marumallow",
			() -> new MarumallowItem());
	public static final RegistryObject<Item> BAGS_OF_MARSHMALLOWS = REGISTRY.register("bags_of_marshmallows",
			() -> new BagsOfMarshmallowsItem());
	public static final RegistryObject<Item> CANDY_FLOSS = REGISTRY.register("candy_floss",
			() -> new CandyFlossItem());
	public static final RegistryObject<Item> SWIRL_SUGAR = REGISTRY.register("swirl_sugar",
			() -> new SwirlSugarItem());
	public static final RegistryObject<Item> LOLLIPOP = REGISTRY.register("lollipop", () -> new LollipopItem());
	public static final RegistryObject<Item> ZAKUZAKUCHIPSLASHERSWORD = REGISTRY.register(
			"zakuzakuchipslashersword",
			() -> new ZakuzakuchipslasherswordItem());
	public static final RegistryObject<Item> RIDER_ARM = REGISTRY.register("rider_arm", () -> new RiderArmItem());
	/**
	 * The assist-form set follows the same HEAD/CHEST/FEET pattern. The odd line wrapping of the
	 * next field changes nothing.
	 */
	public static final RegistryObject<ChocodonAssistFormArmorItem> CHOCODON_ASSIST_FORM_ARMOR_HELMET = REGISTRY.register(
			"chocodon_assist_form_armor_helmet",
			() -> new ChocodonAssistFormArmorItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ChocodonAssistFormArmorItem> CHOCODON_ASSIST_FORM_ARMOR_CHESTPLATE = REGISTRY
			.register("chocodon_assist_form_armor_chestplate",
					() -> new ChocodonAssistFormArmorItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ChocodonAssistFormArmorItem> CHOCODON_ASSIST_FORM_ARMOR_BOOTS = REGISTRY.register(
			"chocodon_assist_form_armor_boots",
			() -> new ChocodonAssistFormArmorItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> CHOCODAN = REGISTRY.register("chocodan", () -> new ChocodanItem());
	public static final RegistryObject<Item> CHOCODON_GUN = REGISTRY.register("chocodon_gun",
			() -> new ChocodonGunItem());
	public static final RegistryObject<Item> CHOCOLATE = REGISTRY.register("chocolate", () -> new ChocolateItem());
	public static final RegistryObject<Item> VALENBLASTER = REGISTRY.register("valenblaster",
			() -> new ValenblasterItem());
	/**
	 * Unlike the three-piece sets above, Valen has all four slots, including the LEGS piece at
	 * VALEN_ARMOR_LEGGINGS. All four pieces share the ValenArmorItem class.
	 */
	public static final RegistryObject<ValenArmorItem> VALEN_ARMOR_HELMET = REGISTRY.register("valen_armor_helmet",
			() -> new ValenArmorItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ValenArmorItem> VALEN_ARMOR_CHESTPLATE = REGISTRY.register(
			"valen_armor_chestplate",
			() -> new ValenArmorItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ValenArmorItem> VALEN_ARMOR_LEGGINGS = REGISTRY.register("valen_armor_leggings",
			() -> new ValenArmorItem(EquipmentSlot.LEGS, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ValenArmorItem> VALEN_ARMOR_BOOTS = REGISTRY.register("valen_armor_boots",
			() -> new ValenArmorItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> CHOCODON = REGISTRY.register("chocodon", () -> new ChocodonItem());
	/**
	 * The field, the id and the class do not have to agree. This field and its id carry a
	 * "_bucket" suffix, while the class is ChocolateFluidItem. Java code reaches the item through
	 * the field, and data files reach it through the id.
	 */
	public static final RegistryObject<Item> CHOCOLATE_FLUID_BUCKET = REGISTRY.register("chocolate_fluid_bucket",
			() -> new ChocolateFluidItem());
	public static final RegistryObject<Item> VALENBALL = REGISTRY.register("valenball", () -> new ValenballItem());
	public static final RegistryObject<Item> VALEN_BALL_SHOOT = REGISTRY.register("valen_ball_shoot",
			() -> new ValenBallShootItem());
	public static final RegistryObject<Item> CHOCODAN_GUN = REGISTRY.register("chocodan_gun",
			() -> new ChocodanGunItem());
	public static final RegistryObject<Item> BOX_OF_CHOCOLATES = REGISTRY.register("box_of_chocolates",
			() -> new BoxOfChocolatesItem());
	public static final RegistryObject<Item> CHOCOLATES = REGISTRY.register("chocolates",
			() -> new ChocolatesItem());
	/**
	 * As with the chocolate fluid entry, the id says "oil_bucket" while the class is OilItem, and
	 * only the id string is visible outside Java.
	 */
	public static final RegistryObject<Item> OIL_BUCKET = REGISTRY.register("oil_bucket",
			() -> new OilItem());
	public static final RegistryObject<Item> BUTTER = REGISTRY.register("butter",
			() -> new ButterItem());
	public static final RegistryObject<Item> CREAM = REGISTRY.register("cream",
			() -> new CreamItem());
	public static final RegistryObject<Item> BETTER_BUCKET = REGISTRY.register("better_bucket",
			() -> new BetterBucketItem());
	public static final RegistryObject<Item> MAKING_CREAM_BOWL = REGISTRY.register("making_cream_bowl",
			() -> new MakingCreamBowlItem());
	public static final RegistryObject<Item> CHOCOLATES_BLACK = REGISTRY.register("chocolates_black",
			() -> new ChocolatesBlackItem());
	public static final RegistryObject<Item> CHOCOLATES_WHITE = REGISTRY.register("chocolates_white",
			() -> new ChocolatesWhiteItem());
	public static final RegistryObject<Item> COCOA_POWDER = REGISTRY.register("cocoa_powder",
			() -> new CocoaPowderItem());
	/**
	 * Entries like this one and RIGHT_CLICK_ICON are registered through exactly the same path as
	 * any other item, so they get ids and handles like the rest.
	 */
	public static final RegistryObject<Item> STIR_ICON = REGISTRY.register("stir_icon",
			() -> new StirIconItem());
	public static final RegistryObject<Item> GRAPE = REGISTRY.register("grape",
			() -> new GrapeItem());
	public static final RegistryObject<Item> ORANGE = REGISTRY.register("orange",
			() -> new OrangeItem());
	public static final RegistryObject<Item> HITO_PRESS_PLAYER = REGISTRY.register("hito_press_player",
			() -> new HitoPressPlayerItem());
	public static final RegistryObject<Item> HITO_PRESS_VILLAGER = REGISTRY.register("hito_press_villager",
			() -> new HitoPressVillagerItem());
	public static final RegistryObject<Item> YAMI_KASHI = REGISTRY.register("yami_kashi", () -> new YamiKashiItem());
	/**
	 * ForgeSpawnEggItem takes the entity RegistryObject as a supplier rather than an EntityType,
	 * so the entity only has to exist once the egg actually uses it, not while this class loads.
	 * The two ints are the egg's two colours, in the order the constructor takes them.
	 * CreativeModeTab.f_40753_ goes to m_41491_ for every spawn egg in this file.
	 */
	public static final RegistryObject<Item> DENTE_SPAWN_EGG = REGISTRY.register("dente_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.DENTE, -14664358, -3552218,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	/**
	 * This egg's first colour value, -13421773, is the same one used by the KENZO_SHIGA, AGENT_W,
	 * AGENT_M and AGENT_S eggs, so those eggs share a base colour and differ only in the second
	 * value.
	 */
	public static final RegistryObject<Item> NIERB_STOMAK_SPAWN_EGG = REGISTRY.register("nierb_stomak_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.NIERB_STOMAK, -13421773, -13210,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> KENZO_SHIGA_SPAWN_EGG = REGISTRY.register("kenzo_shiga_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.KENZO_SHIGA, -13421773, -10066330,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	/**
	 * AGENT_W, AGENT_M and later AGENT_S all use the same first value and differ only in the
	 * second colour.
	 */
	public static final RegistryObject<Item> AGENT_W_SPAWN_EGG = REGISTRY.register("agent_w_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.AGENT_W, -13421773, -65536,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> AGENT_M_SPAWN_EGG = REGISTRY.register("agent_m_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.AGENT_M, -13421773, -6750208,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> GLANEWT_INF = REGISTRY.register("glanewt_inf", () -> new GlanewtInfItem());
	public static final RegistryObject<Item> VROCAN_GATLING = REGISTRY.register("vrocan_gatling",
			() -> new VrocanGatlingItem());
	public static final RegistryObject<Item> GURUCAN_BALL = REGISTRY.register("gurucan_ball",
			() -> new GurucanBallItem());
	public static final RegistryObject<Item> GURUCAN_BOOM = REGISTRY.register("gurucan_boom",
			() -> new GurucanBoomItem());
	/**
	 * The Gurucan form set follows the same three-slot HEAD/CHEST/FEET pattern and has no
	 * leggings.
	 */
	public static final RegistryObject<GurucanFormArmorItem> GURUCAN_FORM_ARMOR_HELMET = REGISTRY.register(
			"gurucan_form_armor_helmet",
			() -> new GurucanFormArmorItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<GurucanFormArmorItem> GURUCAN_FORM_ARMOR_CHESTPLATE = REGISTRY.register(
			"gurucan_form_armor_chestplate",
			() -> new GurucanFormArmorItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<GurucanFormArmorItem> GURUCAN_FORM_ARMOR_BOOTS = REGISTRY.register(
			"gurucan_form_armor_boots",
			() -> new GurucanFormArmorItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> GURUCAN = REGISTRY.register("gurucan", () -> new GurucanItem());
	public static final RegistryObject<Item> BAKUCAN_BOOM = REGISTRY.register("bakucan_boom",
			() -> new BakucanBoomItem());
	public static final RegistryObject<Item> BAKUCAN_BOOM_SHOOT = REGISTRY.register("bakucan_boom_shoot",
			() -> new BakucanBoomShootItem());
	public static final RegistryObject<Item> EXPLOSIVE_SUGAR = REGISTRY.register("explosive_sugar",
			() -> new ExplosiveSugarItem());
	public static final RegistryObject<Item> BAKUCAN = REGISTRY.register("bakucan", () -> new BakucanItem());
	/**
	 * The HUMAN_1 entity supplier is resolved lazily, just like the other eggs. Its egg colours
	 * appear nowhere else in this file.
	 */
	public static final RegistryObject<Item> HUMAN_1_SPAWN_EGG = REGISTRY.register("human_1_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.HUMAN_1, -10066330, -3787467,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> DOUMARU = REGISTRY.register("doumaru", () -> new DoumaruItem());
	/**
	 * This is the second four-slot set. The Valen donut pieces cover HEAD, CHEST, LEGS and FEET
	 * with one class.
	 */
	public static final RegistryObject<ValenDonutArmorItem> VALEN_DONUT_ARMOR_HELMET = REGISTRY.register(
			"valen_donut_armor_helmet",
			() -> new ValenDonutArmorItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ValenDonutArmorItem> VALEN_DONUT_ARMOR_CHESTPLATE = REGISTRY.register(
			"valen_donut_armor_chestplate",
			() -> new ValenDonutArmorItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ValenDonutArmorItem> VALEN_DONUT_ARMOR_LEGGINGS = REGISTRY.register(
			"valen_donut_armor_leggings",
			() -> new ValenDonutArmorItem(EquipmentSlot.LEGS, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ValenDonutArmorItem> VALEN_DONUT_ARMOR_BOOTS = REGISTRY.register(
			"valen_donut_armor_boots",
			() -> new ValenDonutArmorItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> GAVV_WHIPIR = REGISTRY.register("gavv_whipir",
			() -> new GavvWhipirItem());
	public static final RegistryObject<Item> CAC_KING = REGISTRY.register("cac_king", () -> new CacKingItem());
	public static final RegistryObject<Item> PUDDING = REGISTRY.register("pudding", () -> new PuddingItem());
	/**
	 * The id is taken from the CAKE block's RegistryObject at class-load time via
	 * getId().m_135815_(), so the item and the block share a name. getId() is already known when
	 * the block handle is created. KamenridergavvModBlocks.CAKE.get() sits inside the supplier
	 * because Forge registers blocks before items, so the block exists by the time this runs.
	 * Calling get() directly in the initializer would fail. This entry passes TAB_SNACKS to
	 * m_41491_, the only use of that value in this file.
	 */
	public static final RegistryObject<Item> CAKE = REGISTRY.register(KamenridergavvModBlocks.CAKE.getId().m_135815_(),
			() -> new CakeDisplayItem(KamenridergavvModBlocks.CAKE.get(),
					new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_SNACKS)));
	public static final RegistryObject<Item> PHOTATO_CHIPS = REGISTRY.register("photato_chips",
			() -> new PhotatoChipsItem());
	/**
	 * This is a three-piece HEAD/CHEST/FEET set with null passed to m_41491_.
	 */
	public static final RegistryObject<CakeKingFormItem> CAKE_KING_FORM_HELMET = REGISTRY.register(
			"cake_king_form_helmet",
			() -> new CakeKingFormItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<CakeKingFormItem> CAKE_KING_FORM_CHESTPLATE = REGISTRY.register(
			"cake_king_form_chestplate",
			() -> new CakeKingFormItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<CakeKingFormItem> CAKE_KING_FORM_BOOTS = REGISTRY.register(
			"cake_king_form_boots",
			() -> new CakeKingFormItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> STRAWBERRIES = REGISTRY.register("strawberries",
			() -> new StrawberriesItem());
	public static final RegistryObject<Item> CREAM_SHOOT = REGISTRY.register("cream_shoot",
			() -> new CreamShootItem());
	public static final RegistryObject<Item> HIRI_HIRI_CHIPS = REGISTRY.register("hiri_hiri_chips",
			() -> new HiriHiriChipsItem());
	public static final RegistryObject<Item> CHILI_PEPPER = REGISTRY.register("chili_pepper",
			() -> new ChiliPepperItem());
	public static final RegistryObject<Item> PIQUANCY_POTATOES = REGISTRY.register("piquancy_potatoes",
			() -> new PiquancyPotatoesItem());
	public static final RegistryObject<Item> PACKET_OF_SPICY_POTATO_CHIPS = REGISTRY.register(
			"packet_of_spicy_potato_chips",
			() -> new PacketOfSpicyPotatoChipsItem());
	public static final RegistryObject<Item> DONUT = REGISTRY.register("donut", () -> new DonutItem());
	/**
	 * This is a LEGS-slot belt given TAB_GAVV, like ENSHINBELTGAVV_LEGGINGS. Those two and
	 * VRAM_DRIVER_LEGGINGS are the only armor entries here that pass a non-null value to m_41491_.
	 */
	public static final RegistryObject<HenshinBeltBitterGavvItem> HENSHIN_BELT_BITTER_GAVV_LEGGINGS = REGISTRY.register(
			"henshin_belt_bitter_gavv_leggings",
			() -> new HenshinBeltBitterGavvItem(EquipmentSlot.LEGS,
					new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GAVV)));
	/**
	 * "dount_finish_shoot" and "dount_finish_shoot_to" are two distinct ids. Their spelling is
	 * part of the saved identity and must be kept.
	 */
	public static final RegistryObject<Item> DOUNT_FINISH_SHOOT = REGISTRY.register("dount_finish_shoot",
			() -> new DountFinishShootItem());
	public static final RegistryObject<Item> DOUNT_FINISH_SHOOT_TO = REGISTRY.register("dount_finish_shoot_to",
			() -> new DountFinishShootToItem());
	public static final RegistryObject<Item> DOPPUDDING = REGISTRY.register("doppudding",
			() -> new DoppuddingItem());
	public static final RegistryObject<Item> VRAM_BREAKER = REGISTRY.register("vram_breaker",
			() -> new VramBreakerItem());
	/**
	 * This single CHEST piece has no matching helmet, leggings or boots anywhere in this file.
	 */
	public static final RegistryObject<HumanArmorItem> HUMAN_ARMOR_CHESTPLATE = REGISTRY.register(
			"human_armor_chestplate",
			() -> new HumanArmorItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	/**
	 * This is the third and last LEGS-slot item that passes TAB_GAVV to m_41491_.
	 */
	public static final RegistryObject<VramDriverItem> VRAM_DRIVER_LEGGINGS = REGISTRY.register("vram_driver_leggings",
			() -> new VramDriverItem(EquipmentSlot.LEGS, new Item.Properties().m_41491_(KamenridergavvModTabs.TAB_GAVV)));
	public static final RegistryObject<Item> GRANUTE_LOGO = REGISTRY.register("granute_logo",
			() -> new GranuteLogoItem());
	public static final RegistryObject<Item> HUMAN_DOLLS = REGISTRY.register("human_dolls",
			() -> new HumanDollsItem());
	public static final RegistryObject<Item> PURUJELLY = REGISTRY.register("purujelly", () -> new PurujellyItem());
	/**
	 * The Vram armor set has HEAD, CHEST and FEET pieces only. The Vram cherry set right after it
	 * has the same three slots with its own class.
	 */
	public static final RegistryObject<VramArmorItem> VRAM_ARMOR_HELMET = REGISTRY.register("vram_armor_helmet",
			() -> new VramArmorItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<VramArmorItem> VRAM_ARMOR_CHESTPLATE = REGISTRY.register(
			"vram_armor_chestplate",
			() -> new VramArmorItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<VramArmorItem> VRAM_ARMOR_BOOTS = REGISTRY.register("vram_armor_boots",
			() -> new VramArmorItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<VramCherryArmorItem> VRAM_CHERRY_ARMOR_HELMET = REGISTRY.register(
			"vram_cherry_armor_helmet",
			() -> new VramCherryArmorItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<VramCherryArmorItem> VRAM_CHERRY_ARMOR_CHESTPLATE = REGISTRY.register(
			"vram_cherry_armor_chestplate",
			() -> new VramCherryArmorItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<VramCherryArmorItem> VRAM_CHERRY_ARMOR_BOOTS = REGISTRY.register(
			"vram_cherry_armor_boots",
			() -> new VramCherryArmorItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	/**
	 * Plain item entries can be appended anywhere after REGISTRY. Their order changes only the
	 * sequence in which the handles are created.
	 */
	public static final RegistryObject<Item> JO_WHITE = REGISTRY.register("jo_white", () -> new JoWhiteItem());
	public static final RegistryObject<Item> VRAM_SHOOT_ITEM = REGISTRY.register("vram_shoot_item",
			() -> new VramShootItemItem());
	public static final RegistryObject<Item> VRAM_SHOOT_TO = REGISTRY.register("vram_shoot_to",
			() -> new VramShootToItem());
	public static final RegistryObject<Item> CHOCOLD = REGISTRY.register("chocold", () -> new ChocoldItem());
	/**
	 * As with every egg here, the entity handle comes from KamenridergavvModEntities and is read
	 * only through the supplier.
	 */
	public static final RegistryObject<Item> AMANE_SACHIKA_SPAWN_EGG = REGISTRY.register("amane_sachika_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.AMANE_SACHIKA, -9024469, -1456718,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> STUMP_CAKE = REGISTRY.register("stump_cake",
			() -> new StumpCakeItem());
	public static final RegistryObject<Item> BUSHEL = REGISTRY.register("bushel",
			() -> new BushelItem());
	/**
	 * The Bushel form set has three pieces. The Valen Bushel set that follows has all four slots,
	 * including VALEN_BUSHEL_FORM_LEGGINGS.
	 */
	public static final RegistryObject<BushelFormItem> BUSHEL_FORM_HELMET = REGISTRY.register("bushel_form_helmet",
			() -> new BushelFormItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<BushelFormItem> BUSHEL_FORM_CHESTPLATE = REGISTRY.register(
			"bushel_form_chestplate",
			() -> new BushelFormItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<BushelFormItem> BUSHEL_FORM_BOOTS = REGISTRY.register("bushel_form_boots",
			() -> new BushelFormItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ValenBushelFormItem> VALEN_BUSHEL_FORM_HELMET = REGISTRY.register(
			"valen_bushel_form_helmet",
			() -> new ValenBushelFormItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ValenBushelFormItem> VALEN_BUSHEL_FORM_CHESTPLATE = REGISTRY.register(
			"valen_bushel_form_chestplate",
			() -> new ValenBushelFormItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ValenBushelFormItem> VALEN_BUSHEL_FORM_LEGGINGS = REGISTRY.register(
			"valen_bushel_form_leggings",
			() -> new ValenBushelFormItem(EquipmentSlot.LEGS, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ValenBushelFormItem> VALEN_BUSHEL_FORM_BOOTS = REGISTRY.register(
			"valen_bushel_form_boots",
			() -> new ValenBushelFormItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	/**
	 * The Blizzard Sorbet form has three pieces, HEAD, CHEST and FEET. The id "bilzarrd_sorbei"
	 * further down is a separate item with its own class.
	 */
	public static final RegistryObject<BlizzardSorbetFormItem> BLIZZARD_SORBET_FORM_HELMET = REGISTRY.register(
			"blizzard_sorbet_form_helmet",
			() -> new BlizzardSorbetFormItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<BlizzardSorbetFormItem> BLIZZARD_SORBET_FORM_CHESTPLATE = REGISTRY.register(
			"blizzard_sorbet_form_chestplate",
			() -> new BlizzardSorbetFormItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<BlizzardSorbetFormItem> BLIZZARD_SORBET_FORM_BOOTS = REGISTRY.register(
			"blizzard_sorbet_form_boots",
			() -> new BlizzardSorbetFormItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> HUMAN_2_SPAWN_EGG = REGISTRY.register("human_2_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.HUMAN_2, -3815995, -12690139,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> XMAX = REGISTRY.register("xmax", () -> new XmaxItem());
	public static final RegistryObject<Item> XMAX_VALEN = REGISTRY.register("xmax_valen", () -> new XmaxValenItem());
	public static final RegistryObject<Item> BILZARRD_SORBEI = REGISTRY.register("bilzarrd_sorbei",
			() -> new BilzarrdSorbeiItem());
	public static final RegistryObject<Item> ICE_CREAM = REGISTRY.register("ice_cream",
			() -> new IceCreamItem());
	public static final RegistryObject<Item> ICE_CAKE = REGISTRY.register("ice_cake",
			() -> new IceCakeItem());
	/**
	 * The Bitter Gavv set registers HEAD, CHEST and FEET. Its LEGS slot has no entry with this
	 * class.
	 */
	public static final RegistryObject<BitterGavvItem> BITTER_GAVV_HELMET = REGISTRY.register("bitter_gavv_helmet",
			() -> new BitterGavvItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<BitterGavvItem> BITTER_GAVV_CHESTPLATE = REGISTRY.register(
			"bitter_gavv_chestplate",
			() -> new BitterGavvItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<BitterGavvItem> BITTER_GAVV_BOOTS = REGISTRY.register("bitter_gavv_boots",
			() -> new BitterGavvItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> SPARKIN_GUMMY = REGISTRY.register("sparkin_gummy",
			() -> new SparkinGummyItem());
	public static final RegistryObject<Item> BITTER_GAVV_GABLADE = REGISTRY.register("bitter_gavv_gablade",
			() -> new BitterGavvGabladeItem());
	public static final RegistryObject<Item> BAKE_MAGNUM = REGISTRY.register("bake_magnum",
			() -> new BakeMagnumItem());
	public static final RegistryObject<Item> BREACOOKIE = REGISTRY.register("breacookie",
			() -> new BreacookieItem());
	public static final RegistryObject<Item> BAKE_EFFECTS = REGISTRY.register("bake_effects",
			() -> new BakeEffectsItem());
	public static final RegistryObject<Item> BAKE_HENSHIN_SHOOT = REGISTRY.register("bake_henshin_shoot",
			() -> new BakeHenshinShootItem());
	/**
	 * The Bake armor covers all four slots with one class. Each piece gets its own new
	 * Item.Properties with null passed to m_41491_.
	 */
	public static final RegistryObject<BakeItem> BAKE_HELMET = REGISTRY.register("bake_helmet",
			() -> new BakeItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<BakeItem> BAKE_CHESTPLATE = REGISTRY.register("bake_chestplate",
			() -> new BakeItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<BakeItem> BAKE_LEGGINGS = REGISTRY.register("bake_leggings",
			() -> new BakeItem(EquipmentSlot.LEGS, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<BakeItem> BAKE_BOOTS = REGISTRY.register("bake_boots",
			() -> new BakeItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> BAKE_BULLET = REGISTRY.register("bake_bullet",
			() -> new BakeBulletItem());
	public static final RegistryObject<Item> BAKE_BULLET_SHOOT = REGISTRY.register("bake_bullet_shoot",
			() -> new BakeBulletShootItem());
	/**
	 * Block items go through the block helper below. Calling it from a field initializer above its
	 * declaration is legal, because Java's forward-reference limits apply to fields, not methods.
	 * Only getId() on the block handle runs now. block.get() waits inside the supplier until item
	 * registration, when blocks already exist.
	 */
	public static final RegistryObject<Item> DNA_REPLICATION_MACHINE = block(
			KamenridergavvModBlocks.DNA_REPLICATION_MACHINE, KamenridergavvModTabs.TAB_GAVV);
	/**
	 * Each boss egg is tied to its own entity handle. The two colour ints set only the egg's
	 * appearance.
	 */
	public static final RegistryObject<Item> BAKE_BOSS_SPAWN_EGG = REGISTRY.register("bake_boss_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.BAKE_BOSS, -809108, -9622513,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	/**
	 * BITTER_GAVV_BOSS_SPAWN_EGG and BITTER_GAVV_NPC_SPAWN_EGG use the same two colour values,
	 * -16777216 and -7859437. In colour the two eggs can only be told apart by their names and
	 * models.
	 */
	public static final RegistryObject<Item> BITTER_GAVV_BOSS_SPAWN_EGG = REGISTRY.register(
			"bitter_gavv_boss_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.BITTER_GAVV_BOSS, -16777216, -7859437,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	/**
	 * "unfinished_egg_milk_bucket" and "egg_milk_bucket" are two different ids and two different
	 * classes. The class of the second one, EggMilkItem, has no "Bucket" in its name.
	 */
	public static final RegistryObject<Item> UNFINISHED_EGG_MILK_BUCKET = REGISTRY.register(
			"unfinished_egg_milk_bucket", () -> new UnfinishedEggMilkBucketItem());
	public static final RegistryObject<Item> EGG_MILK_BUCKET = REGISTRY.register("egg_milk_bucket",
			() -> new EggMilkItem());
	/**
	 * "ice_creams_bucket" (IceCreamsItem) and "ice_cream_bucket" (IceCreamBucketItem) differ by
	 * one letter. DeferredRegister rejects a duplicate name, so the two must stay distinct
	 * strings.
	 */
	public static final RegistryObject<Item> ICE_CREAMS_BUCKET = REGISTRY.register("ice_creams_bucket",
			() -> new IceCreamsItem());
	public static final RegistryObject<Item> ICE_CREAM_BUCKET = REGISTRY.register("ice_cream_bucket",
			() -> new IceCreamBucketItem());
	/**
	 * This is the only block item that passes null as the tab argument. The helper hands it
	 * straight to m_41491_, while the other block items pass TAB_GAVV.
	 */
	public static final RegistryObject<Item> ICE_ICE_CREAM = block(KamenridergavvModBlocks.ICE_ICE_CREAM, null);
	public static final RegistryObject<Item> DOUGH_CONES = REGISTRY.register("dough_cones",
			() -> new DoughConesItem());
	public static final RegistryObject<Item> CONES = REGISTRY.register("cones", () -> new ConesItem());
	public static final RegistryObject<Item> RIGHT_CLICK_ICON = REGISTRY.register("right_click_icon",
			() -> new RightClickIconItem());
	public static final RegistryObject<Item> GAVV_HAIR = REGISTRY.register("gavv_hair", () -> new GavvHairItem());
	/**
	 * This egg reuses the colour pair from BITTER_GAVV_BOSS_SPAWN_EGG but points at a different
	 * entity handle, BITTER_GAVV_NPC.
	 */
	public static final RegistryObject<Item> BITTER_GAVV_NPC_SPAWN_EGG = REGISTRY.register(
			"bitter_gavv_npc_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.BITTER_GAVV_NPC, -16777216, -7859437,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	/**
	 * A lone CHEST piece, like HUMAN_ARMOR_CHESTPLATE, with no other slots registered for
	 * BitterGavvToNpcItem.
	 */
	public static final RegistryObject<BitterGavvToNpcItem> BITTER_GAVV_TO_NPC_CHESTPLATE = REGISTRY.register(
			"bitter_gavv_to_npc_chestplate",
			() -> new BitterGavvToNpcItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> HOUSE_OF_EVERYTHING_LOGO = REGISTRY.register("house_of_everything_logo",
			() -> new HouseOfEverythingLogoItem());
	/**
	 * The Valen frappe custom set has three pieces, HEAD, CHEST and FEET, with null passed to
	 * m_41491_.
	 */
	public static final RegistryObject<ValenFrappeCustomItem> VALEN_FRAPPE_CUSTOM_HELMET = REGISTRY.register(
			"valen_frappe_custom_helmet",
			() -> new ValenFrappeCustomItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ValenFrappeCustomItem> VALEN_FRAPPE_CUSTOM_CHESTPLATE = REGISTRY.register(
			"valen_frappe_custom_chestplate",
			() -> new ValenFrappeCustomItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<ValenFrappeCustomItem> VALEN_FRAPPE_CUSTOM_BOOTS = REGISTRY.register(
			"valen_frappe_custom_boots",
			() -> new ValenFrappeCustomItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> FRAPPEIS = REGISTRY.register("frappeis", () -> new FrappeisItem());
	/**
	 * The Over form set has HEAD, CHEST and FEET pieces built the same way as the other
	 * three-piece sets.
	 */
	public static final RegistryObject<OverFormItem> OVER_FORM_HELMET = REGISTRY.register("over_form_helmet",
			() -> new OverFormItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<OverFormItem> OVER_FORM_CHESTPLATE = REGISTRY.register("over_form_chestplate",
			() -> new OverFormItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<OverFormItem> OVER_FORM_BOOTS = REGISTRY.register("over_form_boots",
			() -> new OverFormItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	/**
	 * GLANEWT_STONE and GLANEWT_DEEPSLATE both go through the block helper with TAB_GAVV. Each
	 * item takes the id path of its block.
	 */
	public static final RegistryObject<Item> GLANEWT_STONE = block(KamenridergavvModBlocks.GLANEWT_STONE,
			KamenridergavvModTabs.TAB_GAVV);
	public static final RegistryObject<Item> GLANEWT_DEEPSLATE = block(KamenridergavvModBlocks.GLANEWT_DEEPSLATE,
			KamenridergavvModTabs.TAB_GAVV);
	public static final RegistryObject<Item> GOCHIPOD = REGISTRY.register("gochipod", () -> new GochipodItem());
	public static final RegistryObject<Item> VALEN_ICE_PUNCH = REGISTRY.register("valen_ice_punch",
			() -> new ValenIcePunchItem());
	public static final RegistryObject<Item> FRAPPEIS_COVER = REGISTRY.register("frappeis_cover",
			() -> new FrappeisCoverItem());
	public static final RegistryObject<Item> CHOCOLATE_SMOOTHIES = REGISTRY.register("chocolate_smoothies",
			() -> new ChocolateSmoothiesItem());
	/**
	 * The Master form set has three pieces with no LEGS entry.
	 */
	public static final RegistryObject<MasterFormItem> MASTER_FORM_HELMET = REGISTRY.register("master_form_helmet",
			() -> new MasterFormItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<MasterFormItem> MASTER_FORM_CHESTPLATE = REGISTRY.register(
			"master_form_chestplate",
			() -> new MasterFormItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<MasterFormItem> MASTER_FORM_BOOTS = REGISTRY.register("master_form_boots",
			() -> new MasterFormItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	/**
	 * The egg's entity handle is LANGO_STOMACH. The Lango armor right after it is registered
	 * separately, and nothing here links the armor to the entity.
	 */
	public static final RegistryObject<Item> LANGO_STOMACH_SPAWN_EGG = REGISTRY.register("lango_stomach_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.LANGO_STOMACH, -15135993, -58340,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	/**
	 * Lango is the last four-slot set. HEAD, CHEST, LEGS and FEET all use LangoItem.
	 */
	public static final RegistryObject<LangoItem> LANGO_HELMET = REGISTRY.register("lango_helmet",
			() -> new LangoItem(EquipmentSlot.HEAD, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<LangoItem> LANGO_CHESTPLATE = REGISTRY.register("lango_chestplate",
			() -> new LangoItem(EquipmentSlot.CHEST, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<LangoItem> LANGO_LEGGINGS = REGISTRY.register("lango_leggings",
			() -> new LangoItem(EquipmentSlot.LEGS, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<LangoItem> LANGO_BOOTS = REGISTRY.register("lango_boots",
			() -> new LangoItem(EquipmentSlot.FEET, new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> LANGO_SWORD = REGISTRY.register("lango_sword",
			() -> new LangoSwordItem());
	public static final RegistryObject<Item> BITTER_GAVV_BELT = REGISTRY.register("bitter_gavv_belt",
			() -> new BitterGavvBeltItem());
	public static final RegistryObject<Item> TOOTH_EXTRACTORS = REGISTRY.register("tooth_extractors",
			() -> new ToothExtractorsItem());
	public static final RegistryObject<Item> GLANEWT_TOOTH = REGISTRY.register("glanewt_tooth",
			() -> new GlanewtToothItem());
	/**
	 * This egg's two colour values appear in no other entry.
	 */
	public static final RegistryObject<Item> MAGEN_SPAWN_EGG = REGISTRY.register("magen_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.MAGEN, -26317, -3355444,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> AGENT_GUN = REGISTRY.register("agent_gun",
			() -> new AgentGunItem());
	/**
	 * This egg shares its first colour value with the other agent eggs and with NIERB_STOMAK and
	 * KENZO_SHIGA.
	 */
	public static final RegistryObject<Item> AGENT_S_SPAWN_EGG = REGISTRY.register("agent_s_spawn_egg",
			() -> new ForgeSpawnEggItem(KamenridergavvModEntities.AGENT_S, -13421773, -31504,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	/**
	 * This is the last registration. A new entry can go here or anywhere below REGISTRY, as long
	 * as its id string is new within this register.
	 */
	public static final RegistryObject<Item> VRAM_EAT_STONE = REGISTRY.register("vram_eat_stone",
			() -> new VramEatStoneItem());

	/**
	 * The helper registers a BlockItem under the path of the block's id, so the item and the block
	 * share a name. Only the path from m_135815_ is used, so the item always lands in REGISTRY's
	 * own "kamenridergavv" namespace, whatever the block's namespace. The tab argument goes
	 * unchanged to m_41491_, so null here is passed on as null.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, CreativeModeTab tab) {
		// The lambda captures block and tab, and it calls block.get() only when Forge runs item
		// registration, after blocks are registered. Each call also builds a fresh
		// Item.Properties, so no two block items share one.
		return REGISTRY.register(block.getId().m_135815_(),
				() -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
	}
}
