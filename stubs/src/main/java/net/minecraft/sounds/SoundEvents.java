// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.sounds;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these four sounds exist here; Minecraft registers every vanilla sound.
 */
public class SoundEvents {
	public static final SoundEvent f_12049_ = register("entity.generic.explode");
	public static final SoundEvent f_11911_ = register("item.bucket.empty");
	public static final SoundEvent f_12355_ = register("event.raid.horn");
	public static final SoundEvent f_11917_ = register("item.bucket.fill");

	private static SoundEvent register(String id) {
		return ((ForgeRegistry<SoundEvent>) ForgeRegistries.SOUND_EVENTS).registerVanilla(id, new SoundEvent(new ResourceLocation(id)));
	}
}
