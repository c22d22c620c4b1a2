// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class ParticleTypes {
	public static final ParticleType<DustParticleOptions> f_123811_ = reg("dust", new ParticleType<DustParticleOptions>(false) {
	});
	public static final SimpleParticleType f_123747_ = simple("explosion_emitter");
	public static final SimpleParticleType f_123750_ = simple("heart");
	public static final SimpleParticleType f_123755_ = simple("enchant");
	public static final SimpleParticleType f_123762_ = simple("smoke");
	public static final SimpleParticleType f_123810_ = simple("witch");
	public static final SimpleParticleType f_123813_ = simple("explosion");
	public static final SimpleParticleType f_175821_ = simple("electric_spark");
	public static final SimpleParticleType f_175830_ = simple("snowflake");

	private static SimpleParticleType simple(String id) {
		// Every simple type here gets a false limiter override, explosion and explosion_emitter
		// included, which Minecraft registers with true.
		return reg(id, new SimpleParticleType(false));
	}

	@SuppressWarnings("unchecked")
	private static <T extends ParticleType<?>> T reg(String id, T type) {
		return ((ForgeRegistry<ParticleType<?>>) ForgeRegistries.PARTICLE_TYPES).registerVanilla(id, type);
	}
}
