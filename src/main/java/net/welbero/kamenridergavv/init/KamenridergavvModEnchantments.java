/*
 * Creates a deferred register for enchantments in the kamenridergavv namespace and adds one entry,
 * ice_add. Its supplier builds IceAddEnchantment only when the register's registry event fires.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.enchantment.IceAddEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KamenridergavvModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "kamenridergavv");
	public static final RegistryObject<Enchantment> ICE_ADD = REGISTRY.register("ice_add", () -> new IceAddEnchantment());
}
