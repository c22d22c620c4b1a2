/*
 * Declares the mod's nine status effects in a deferred register under the kamenridergavv
 * namespace, each built by its own effect class when the register's suppliers run.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.potion.CameraOutMobEffect;
import net.welbero.kamenridergavv.potion.CandyfullMobEffect;
import net.welbero.kamenridergavv.potion.CardiacArrestMobEffect;
import net.welbero.kamenridergavv.potion.ClearJellyMobEffect;
import net.welbero.kamenridergavv.potion.EnergyLostMobEffect;
import net.welbero.kamenridergavv.potion.GochipodEnergyMobEffect;
import net.welbero.kamenridergavv.potion.IceMobEffect;
import net.welbero.kamenridergavv.potion.StealthMobEffect;
import net.welbero.kamenridergavv.potion.WillInvadeMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KamenridergavvModMobEffects {
	/**
	 * The suppliers below run only once REGISTRY has been registered on the mod event bus and the
	 * effect registry event fires; calling get() on a field before then fails.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "kamenridergavv");
	/**
	 * Each string becomes the registry id kamenridergavv:<name>, and a name repeated within this
	 * register makes register throw.
	 */
	public static final RegistryObject<MobEffect> CANDYFULL = REGISTRY.register("candyfull", () -> new CandyfullMobEffect());
	public static final RegistryObject<MobEffect> CAMERA_OUT = REGISTRY.register("camera_out", () -> new CameraOutMobEffect());
	public static final RegistryObject<MobEffect> CLEAR_JELLY = REGISTRY.register("clear_jelly", () -> new ClearJellyMobEffect());
	public static final RegistryObject<MobEffect> CARDIAC_ARREST = REGISTRY.register("cardiac_arrest", () -> new CardiacArrestMobEffect());
	public static final RegistryObject<MobEffect> STEALTH = REGISTRY.register("stealth", () -> new StealthMobEffect());
	public static final RegistryObject<MobEffect> ICE = REGISTRY.register("ice", () -> new IceMobEffect());
	public static final RegistryObject<MobEffect> GOCHIPOD_ENERGY = REGISTRY.register("gochipod_energy", () -> new GochipodEnergyMobEffect());
	public static final RegistryObject<MobEffect> ENERGY_LOST = REGISTRY.register("energy_lost", () -> new EnergyLostMobEffect());
	/**
	 * Each lambda returns a new instance, so every effect is constructed only when its supplier
	 * runs and not when this class loads.
	 */
	public static final RegistryObject<MobEffect> WILL_INVADE = REGISTRY.register("will_invade", () -> new WillInvadeMobEffect());
}
