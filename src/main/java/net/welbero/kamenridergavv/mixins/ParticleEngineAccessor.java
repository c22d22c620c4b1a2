package net.welbero.kamenridergavv.mixins;

import java.util.Map;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads the particle engine's provider map, so CreamGroup can fetch the provider registered for a
 * particle type.
 */
@Mixin(ParticleEngine.class)
public interface ParticleEngineAccessor {
	@Accessor("providers")
	Map<ResourceLocation, ParticleProvider<?>> getProviders();
}
