/*
 * Declares the sound events of the kamenridergavv namespace and hands them to Forge's sound
 * registry. A static initializer fills a shared map. Each entry's key is a ResourceLocation equal
 * to the location its SoundEvent is built with. When the mod event bus posts the SoundEvent
 * registry event, registerSounds walks that map, stamps each event with its key as registry name
 * and registers it. Class initialization finishes before the static method can run, so the map is
 * full by then, and other code can fetch the same event objects later through REGISTRY.get with a
 * matching location.
 */
package net.welbero.kamenridergavv.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribing on the MOD bus is required because registry events are posted there. On the default
 * FORGE bus, registerSounds would never receive the Register event and none of these sounds would
 * reach the registry. The annotation picks up static methods marked with SubscribeEvent, which is
 * why registerSounds is static.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KamenridergavvModSounds {

	/**
	 * Keys and values are paired one to one, each key being a separate ResourceLocation equal by
	 * namespace and path to the event's own location. HashMap keeps no insertion order, so sounds
	 * are registered in hash order, not in the order listed below. Because registerSounds reads
	 * the map only once, an entry put after the registry event has fired is never registered. A
	 * put with a key already present replaces the earlier event, leaving only the last one to be
	 * registered.
	 */
	public static Map<ResourceLocation, SoundEvent> REGISTRY = new HashMap<>();
	static {
		// Worked example: the path gavv_driver gives the key kamenridergavv:gavv_driver, and the
		// event is built with an equal location. registerSounds later sets that same
		// kamenridergavv:gavv_driver as its registry name, so the map key, the event location and
		// the registry name all agree. Every line below follows this pattern, and adding a sound
		// means adding one more line of the same shape with the path written twice, identically.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gavv_driver"), new SoundEvent(new ResourceLocation("kamenridergavv", "gavv_driver")));
		// If the two paths on one line ever differ, the map key and the registry name follow the
		// first. The event's own location, which is what gets played when the event is used,
		// follows the second.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gavv_henxin"), new SoundEvent(new ResourceLocation("kamenridergavv", "gavv_henxin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gavv_wait_1"), new SoundEvent(new ResourceLocation("kamenridergavv", "gavv_wait_1")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gavv_wait_2"), new SoundEvent(new ResourceLocation("kamenridergavv", "gavv_wait_2")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gavv_henxin_new"), new SoundEvent(new ResourceLocation("kamenridergavv", "gavv_henxin_new")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "kickin_gummy"), new SoundEvent(new ResourceLocation("kamenridergavv", "kickin_gummy")));
		// ResourceLocation validates its path when constructed. A path with uppercase letters,
		// spaces or other disallowed characters throws inside this static initializer, which fails
		// class initialization and with it every registration here. The paths listed use only
		// lowercase letters, digits and underscores.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gochizopun"), new SoundEvent(new ResourceLocation("kamenridergavv", "gochizopun")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "kickin_gummy_change"), new SoundEvent(new ResourceLocation("kamenridergavv", "kickin_gummy_change")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "kickin_gummy_kick"), new SoundEvent(new ResourceLocation("kamenridergavv", "kickin_gummy_kick")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "eating_zaku_waiting"), new SoundEvent(new ResourceLocation("kamenridergavv", "eating_zaku_waiting")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "zaku_zaku_chips_henxin"), new SoundEvent(new ResourceLocation("kamenridergavv", "zaku_zaku_chips_henxin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "zaku_zaku_chips"), new SoundEvent(new ResourceLocation("kamenridergavv", "zaku_zaku_chips")));
		// vrocan and vrocan_out are two entries, and each put builds its own new SoundEvent
		// instance. Code that compares events should therefore compare the objects fetched from
		// REGISTRY or their locations, not events it constructs itself.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vrocan"), new SoundEvent(new ResourceLocation("kamenridergavv", "vrocan")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vrocan_out"), new SoundEvent(new ResourceLocation("kamenridergavv", "vrocan_out")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "fuwamallow"), new SoundEvent(new ResourceLocation("kamenridergavv", "fuwamallow")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "fuwamallow_form_henxin"), new SoundEvent(new ResourceLocation("kamenridergavv", "fuwamallow_form_henxin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "marumallow_form_henxin"), new SoundEvent(new ResourceLocation("kamenridergavv", "marumallow_form_henxin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "marumallow"), new SoundEvent(new ResourceLocation("kamenridergavv", "marumallow")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "marumallow_wheel"), new SoundEvent(new ResourceLocation("kamenridergavv", "marumallow_wheel")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "chocodan_waiting"), new SoundEvent(new ResourceLocation("kamenridergavv", "chocodan_waiting")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "chocodan_henxin"), new SoundEvent(new ResourceLocation("kamenridergavv", "chocodan_henxin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "chocodan_finish"), new SoundEvent(new ResourceLocation("kamenridergavv", "chocodan_finish")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_chocodon_use"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_chocodon_use")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_chocodon_waiting"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_chocodon_waiting")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_chocodon_henxin"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_chocodon_henxin")));
		// Paths are matched character for character. Code that plays this sound must spell the
		// path exactly as written here, because REGISTRY.get with any other spelling returns null.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_chocodon_finish_start_wating"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_chocodon_finish_start_wating")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_chocodon_finish_use_wating"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_chocodon_finish_use_wating")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_chocodon_finish"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_chocodon_finish")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valenblaster_open"), new SoundEvent(new ResourceLocation("kamenridergavv", "valenblaster_open")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valenblaster_close"), new SoundEvent(new ResourceLocation("kamenridergavv", "valenblaster_close")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "chocodon"), new SoundEvent(new ResourceLocation("kamenridergavv", "chocodon")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gurucan_waiting"), new SoundEvent(new ResourceLocation("kamenridergavv", "gurucan_waiting")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gurucan_henxin"), new SoundEvent(new ResourceLocation("kamenridergavv", "gurucan_henxin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "zaku_zaku_chips_finish"), new SoundEvent(new ResourceLocation("kamenridergavv", "zaku_zaku_chips_finish")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bakucan"), new SoundEvent(new ResourceLocation("kamenridergavv", "bakucan")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bakucan_henxin"), new SoundEvent(new ResourceLocation("kamenridergavv", "bakucan_henxin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "doumaru_valen_use"), new SoundEvent(new ResourceLocation("kamenridergavv", "doumaru_valen_use")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "doumaru_valen_henshin"), new SoundEvent(new ResourceLocation("kamenridergavv", "doumaru_valen_henshin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "hirihirichips"), new SoundEvent(new ResourceLocation("kamenridergavv", "hirihirichips")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "hirihirichips_finish"), new SoundEvent(new ResourceLocation("kamenridergavv", "hirihirichips_finish")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "eat_cake"), new SoundEvent(new ResourceLocation("kamenridergavv", "eat_cake")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cake_eating"), new SoundEvent(new ResourceLocation("kamenridergavv", "cake_eating")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cake_henshin"), new SoundEvent(new ResourceLocation("kamenridergavv", "cake_henshin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cake_chrage"), new SoundEvent(new ResourceLocation("kamenridergavv", "cake_chrage")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cake_finish"), new SoundEvent(new ResourceLocation("kamenridergavv", "cake_finish")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cream_party"), new SoundEvent(new ResourceLocation("kamenridergavv", "cream_party")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "guard_armor_add"), new SoundEvent(new ResourceLocation("kamenridergavv", "guard_armor_add")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "full_cake"), new SoundEvent(new ResourceLocation("kamenridergavv", "full_cake")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "whipir_charge"), new SoundEvent(new ResourceLocation("kamenridergavv", "whipir_charge")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cake_whipir_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "cake_whipir_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "whipir_bisha"), new SoundEvent(new ResourceLocation("kamenridergavv", "whipir_bisha")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "dount_finish"), new SoundEvent(new ResourceLocation("kamenridergavv", "dount_finish")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "glanewt_back"), new SoundEvent(new ResourceLocation("kamenridergavv", "glanewt_back")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "glanewt_change"), new SoundEvent(new ResourceLocation("kamenridergavv", "glanewt_change")));
		// Shared prefixes tie nothing together: each vram_ entry that follows is looked up by its
		// own full path. Removing one affects only code that asks for that exact key.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vram_henshin"), new SoundEvent(new ResourceLocation("kamenridergavv", "vram_henshin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vram_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "vram_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vram_bisha"), new SoundEvent(new ResourceLocation("kamenridergavv", "vram_bisha")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vram_purujelly_henshin"), new SoundEvent(new ResourceLocation("kamenridergavv", "vram_purujelly_henshin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "purujelly_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "purujelly_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "purujelly_bisha"), new SoundEvent(new ResourceLocation("kamenridergavv", "purujelly_bisha")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vrastum_gear"), new SoundEvent(new ResourceLocation("kamenridergavv", "vrastum_gear")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vramcupon"), new SoundEvent(new ResourceLocation("kamenridergavv", "vramcupon")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vramcupredo"), new SoundEvent(new ResourceLocation("kamenridergavv", "vramcupredo")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vram_bow_set"), new SoundEvent(new ResourceLocation("kamenridergavv", "vram_bow_set")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vram_bow_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "vram_bow_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vram_bow_skill"), new SoundEvent(new ResourceLocation("kamenridergavv", "vram_bow_skill")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vram_hit"), new SoundEvent(new ResourceLocation("kamenridergavv", "vram_hit")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "chocold_bisha"), new SoundEvent(new ResourceLocation("kamenridergavv", "chocold_bisha")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "chocold_henshin"), new SoundEvent(new ResourceLocation("kamenridergavv", "chocold_henshin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "chocold_use"), new SoundEvent(new ResourceLocation("kamenridergavv", "chocold_use")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_bushel_use"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_bushel_use")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_bushel_henshin"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_bushel_henshin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vram_breaker_hit1"), new SoundEvent(new ResourceLocation("kamenridergavv", "vram_breaker_hit1")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vram_breaker_hit2"), new SoundEvent(new ResourceLocation("kamenridergavv", "vram_breaker_hit2")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cherry_driver_bisha_up"), new SoundEvent(new ResourceLocation("kamenridergavv", "cherry_driver_bisha_up")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cherry_driver_bisha_waiting"), new SoundEvent(new ResourceLocation("kamenridergavv", "cherry_driver_bisha_waiting")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cherry_driver_bisha_use"), new SoundEvent(new ResourceLocation("kamenridergavv", "cherry_driver_bisha_use")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cherry_driver_bisha_using"), new SoundEvent(new ResourceLocation("kamenridergavv", "cherry_driver_bisha_using")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cherry_driver_bisha_over"), new SoundEvent(new ResourceLocation("kamenridergavv", "cherry_driver_bisha_over")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gavv_bushel_use"), new SoundEvent(new ResourceLocation("kamenridergavv", "gavv_bushel_use")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gavv_bushel_henshin"), new SoundEvent(new ResourceLocation("kamenridergavv", "gavv_bushel_henshin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gavv_bushel_bisha"), new SoundEvent(new ResourceLocation("kamenridergavv", "gavv_bushel_bisha")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_bushel_bisha"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_bushel_bisha")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "ice_cream_use"), new SoundEvent(new ResourceLocation("kamenridergavv", "ice_cream_use")));
		// bitter_gavv_driver and the earlier gavv_driver differ in path, so they are separate
		// entries despite sharing a suffix. Lookups work through ResourceLocation equality on
		// namespace and path, not identity, so a caller may build a fresh location to query the
		// map.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bitter_gavv_driver"), new SoundEvent(new ResourceLocation("kamenridergavv", "bitter_gavv_driver")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "sparkingummy_use"), new SoundEvent(new ResourceLocation("kamenridergavv", "sparkingummy_use")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bitter_gavv_driver_eating"), new SoundEvent(new ResourceLocation("kamenridergavv", "bitter_gavv_driver_eating")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bitter_gavv_charge"), new SoundEvent(new ResourceLocation("kamenridergavv", "bitter_gavv_charge")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "sparkingummy_henshin"), new SoundEvent(new ResourceLocation("kamenridergavv", "sparkingummy_henshin")));
		// revolve1 and revolve2 are two independent keys. The trailing digit is part of the path,
		// not an index, and callers choose one by building the exact location.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "revolve1"), new SoundEvent(new ResourceLocation("kamenridergavv", "revolve1")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "revolve2"), new SoundEvent(new ResourceLocation("kamenridergavv", "revolve2")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "revolve_wating"), new SoundEvent(new ResourceLocation("kamenridergavv", "revolve_wating")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "revolve_bisha"), new SoundEvent(new ResourceLocation("kamenridergavv", "revolve_bisha")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "jackpot"), new SoundEvent(new ResourceLocation("kamenridergavv", "jackpot")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "remove_ice"), new SoundEvent(new ResourceLocation("kamenridergavv", "remove_ice")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "dou_se"), new SoundEvent(new ResourceLocation("kamenridergavv", "dou_se")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "yi_go"), new SoundEvent(new ResourceLocation("kamenridergavv", "yi_go")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "ice_cream_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "ice_cream_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "ice_cream_henshin"), new SoundEvent(new ResourceLocation("kamenridergavv", "ice_cream_henshin")));
		// The bake_ entries from here on are registered as separate events. Any order of playing
		// them is up to calling code, because this class only declares and registers sounds and
		// never plays any.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_open"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_open")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_close"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_close")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_set"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_set")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_change"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_change")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_henshin_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_henshin_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_henshin"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_henshin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_skill_burning"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_skill_burning")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_skill_burning_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_skill_burning_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_full_blast"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_full_blast")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_skill_baking"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_skill_baking")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_skill_baking_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_skill_baking_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bake_full_explosion"), new SoundEvent(new ResourceLocation("kamenridergavv", "bake_full_explosion")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_ice_on"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_ice_on")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_ice_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_ice_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_ice_henshin"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_ice_henshin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_ice_skill_use"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_ice_skill_use")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_ice_skil_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_ice_skil_wait")));
		// valen_ice_skill_0 and the next line's valen_ice_skill are unrelated keys. A path that
		// extends another path does not share its entry or its event.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_ice_skill_0"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_ice_skill_0")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_ice_skill"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_ice_skill")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_ice_bisha_use"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_ice_bisha_use")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_ice_bisha_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_ice_bisha_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_ice_bisha"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_ice_bisha")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_ice_remove"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_ice_remove")));
		// Removing a line drops both the map entry and the registry entry. Code still building
		// kamenridergavv:vram_driver_error would then get null from REGISTRY, and no sound would
		// be registered under that name.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "vram_driver_error"), new SoundEvent(new ResourceLocation("kamenridergavv", "vram_driver_error")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_chocolate_bisha_use"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_chocolate_bisha_use")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_chocolate_bisha_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_chocolate_bisha_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "valen_chocolate_bisha"), new SoundEvent(new ResourceLocation("kamenridergavv", "valen_chocolate_bisha")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gochipod_get"), new SoundEvent(new ResourceLocation("kamenridergavv", "gochipod_get")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "over_on"), new SoundEvent(new ResourceLocation("kamenridergavv", "over_on")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gochipod_henxin_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "gochipod_henxin_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gochipod_henxin_wait1"), new SoundEvent(new ResourceLocation("kamenridergavv", "gochipod_henxin_wait1")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "over_henxin"), new SoundEvent(new ResourceLocation("kamenridergavv", "over_henxin")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "master_on"), new SoundEvent(new ResourceLocation("kamenridergavv", "master_on")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "master_henxin"), new SoundEvent(new ResourceLocation("kamenridergavv", "master_henxin")));
		// The _0 and _1 pairs from here on are plain distinct keys. gummy_0 maps only to the event
		// at kamenridergavv:gummy_0, and gummy_1 only to kamenridergavv:gummy_1. A caller that
		// builds a suffix from a number must keep it within the suffixes listed, since any other
		// path is absent from the map.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gummy_0"), new SoundEvent(new ResourceLocation("kamenridergavv", "gummy_0")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gummy_1"), new SoundEvent(new ResourceLocation("kamenridergavv", "gummy_1")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "zaku_0"), new SoundEvent(new ResourceLocation("kamenridergavv", "zaku_0")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "zaku_1"), new SoundEvent(new ResourceLocation("kamenridergavv", "zaku_1")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "mallow_0"), new SoundEvent(new ResourceLocation("kamenridergavv", "mallow_0")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "mallow_1"), new SoundEvent(new ResourceLocation("kamenridergavv", "mallow_1")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "choco_0"), new SoundEvent(new ResourceLocation("kamenridergavv", "choco_0")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "choco_1"), new SoundEvent(new ResourceLocation("kamenridergavv", "choco_1")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gurucan_0"), new SoundEvent(new ResourceLocation("kamenridergavv", "gurucan_0")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "gurucan_1"), new SoundEvent(new ResourceLocation("kamenridergavv", "gurucan_1")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "doumaru_0"), new SoundEvent(new ResourceLocation("kamenridergavv", "doumaru_0")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "doumaru_1"), new SoundEvent(new ResourceLocation("kamenridergavv", "doumaru_1")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cake_0"), new SoundEvent(new ResourceLocation("kamenridergavv", "cake_0")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "cake_1"), new SoundEvent(new ResourceLocation("kamenridergavv", "cake_1")));
		// Entries are independent of one another, so a new line may go anywhere in this block. Its
		// position affects neither its key nor its registration, which follows the map's hash
		// order.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "master_bz_wait"), new SoundEvent(new ResourceLocation("kamenridergavv", "master_bz_wait")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bz_shake"), new SoundEvent(new ResourceLocation("kamenridergavv", "bz_shake")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bz_shaking"), new SoundEvent(new ResourceLocation("kamenridergavv", "bz_shaking")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "master_change"), new SoundEvent(new ResourceLocation("kamenridergavv", "master_change")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "over_change"), new SoundEvent(new ResourceLocation("kamenridergavv", "over_change")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "master_break"), new SoundEvent(new ResourceLocation("kamenridergavv", "master_break")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "master_speed"), new SoundEvent(new ResourceLocation("kamenridergavv", "master_speed")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "over_shoot"), new SoundEvent(new ResourceLocation("kamenridergavv", "over_shoot")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "master_break2"), new SoundEvent(new ResourceLocation("kamenridergavv", "master_break2")));
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bitter_gavv_bisha"), new SoundEvent(new ResourceLocation("kamenridergavv", "bitter_gavv_bisha")));
		// The static block ends with this entry. Only what has been put by this point is present
		// when registerSounds runs, since class initialization completes before that method can be
		// called.
		REGISTRY.put(new ResourceLocation("kamenridergavv", "bitter_sword_streng"), new SoundEvent(new ResourceLocation("kamenridergavv", "bitter_sword_streng")));
	}

	/**
	 * The SoundEvent type argument limits delivery to the sound registry. Forge posts a separate
	 * Register event for each registry type, and the bus hands this method only the one whose
	 * generic type is SoundEvent.
	 */
	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// setRegistryName returns the same event, so the name can be set and the object registered
		// in one expression. The name must be set before register is called, because the registry
		// files each entry under its registry name. A Forge registry entry refuses a second
		// setRegistryName once a name is set, so this loop relies on running just once for each
		// event object.
		for (Map.Entry<ResourceLocation, SoundEvent> sound : REGISTRY.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}
}
