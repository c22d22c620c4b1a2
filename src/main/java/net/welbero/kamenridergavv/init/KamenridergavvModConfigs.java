/*
 * Registers the mod's COMMON config files with Forge while the mod is being constructed. One
 * static handler, found through the mod-bus subscriber annotation, queues a single task. That task
 * binds each configuration class's SPEC to its own TOML file name. Forge later reads each file, or
 * creates it from its spec, so every SPEC field must already exist when the task runs. Code that
 * reads a config value depends on this registration having taken place.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.configuration.BakeConfigConfiguration;
import net.welbero.kamenridergavv.configuration.BlizzardSorbetFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.BushelFormInfConfiguration;
import net.welbero.kamenridergavv.configuration.CakeKingFormInfConfiguration;
import net.welbero.kamenridergavv.configuration.ChocodonAssistFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.FuwamallowFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.GurucanFormInfConfiguration;
import net.welbero.kamenridergavv.configuration.InvasionConfig;
import net.welbero.kamenridergavv.configuration.MarumallowFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.MasterFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.OverFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.PoppinGummyFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.SparkinGummyFormInfConfiguration;
import net.welbero.kamenridergavv.configuration.ValenBushelFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.ValenChocoldFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.ValenCocodanFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.ValenDoumaruFormConfiguration;
import net.welbero.kamenridergavv.configuration.ValenFrappeCustomInformConfiguration;
import net.welbero.kamenridergavv.configuration.VramCherryConfigConfiguration;
import net.welbero.kamenridergavv.configuration.VramConfigConfiguration;
import net.welbero.kamenridergavv.configuration.VrocanbuggyImpingementConfiguration;
import net.welbero.kamenridergavv.configuration.ZakuzakuChipsFormConfigConfiguration;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;

@Mod.EventBusSubscriber(modid = "kamenridergavv", bus = Mod.EventBusSubscriber.Bus.MOD)
public class KamenridergavvModConfigs {

	/**
	 * FMLConstructModEvent fires during mod construction, before the setup events, so the config
	 * files are known to Forge early in loading.
	 */
	@SubscribeEvent
	public static void register(FMLConstructModEvent event) {
		// enqueueWork defers the block until after the event's handlers, running it serially on
		// the main loading thread rather than inside the parallel event dispatch, so the
		// registrations below run one after another in the order written.
		event.enqueueWork(() -> {
			// Each call pairs one SPEC with one file name in the config directory, and COMMON
			// files are used on both client and server. The names must stay distinct, since two
			// specs under one name would share a file. Renaming one leaves the old file unused,
			// and a new file is created with the spec's default values.
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, PoppinGummyFormConfigConfiguration.SPEC, "Gavv-PoppinGummyForm.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ZakuzakuChipsFormConfigConfiguration.SPEC, "Gavv-ZakuzakuChipsForm.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, FuwamallowFormConfigConfiguration.SPEC, "Gavv-FuwamallowForm.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MarumallowFormConfigConfiguration.SPEC, "Gavv-MarumallowForm.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ChocodonAssistFormConfigConfiguration.SPEC, "Gavv-ChocodonAssistForm.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ValenCocodanFormConfigConfiguration.SPEC, "Valen-CocodanForm.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, VrocanbuggyImpingementConfiguration.SPEC, "Gavv-Vrocanbuggy.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, GurucanFormInfConfiguration.SPEC, "Gavv-Gurucan Form.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ValenDoumaruFormConfiguration.SPEC, "Valen-DoumaruForm.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CakeKingFormInfConfiguration.SPEC, "Gavv-Cake King Form.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, VramConfigConfiguration.SPEC, "Vram-Pudding Custom.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, VramCherryConfigConfiguration.SPEC, "Vram-Jelly Custom.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ValenChocoldFormConfigConfiguration.SPEC, "Valen-ChocoldForm.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ValenBushelFormConfigConfiguration.SPEC, "Valen-BushelForm.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BlizzardSorbetFormConfigConfiguration.SPEC, "Gavv-Blizzard Sorbet Form.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BushelFormInfConfiguration.SPEC, "Gavv-Bushel Form.toml");
			// The name prefixes differ (Gavv-, Valen-, Vram-, BitterGavv-, or none as for
			// Bake.toml and Invasion.toml), and names may contain spaces. Only the full string
			// matters to Forge.
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SparkinGummyFormInfConfiguration.SPEC, "BitterGavv-SparkinGummyForm.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BakeConfigConfiguration.SPEC, "Bake.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ValenFrappeCustomInformConfiguration.SPEC, "Valen-FrappeCustom.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, OverFormConfigConfiguration.SPEC, "Gavv-Over Form.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MasterFormConfigConfiguration.SPEC, "Gavv-Master Form.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, InvasionConfig.SPEC, "Invasion.toml");
		});
	}
}
