/*
 * Declares the mod's twenty-two particle types in one deferred register under the kamenridergavv
 * namespace. Each entry only names a type. Its look and motion are supplied on the client by
 * KamenridergavvModParticles, which reads these same fields and attaches one provider to each.
 */
package net.welbero.kamenridergavv.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KamenridergavvModParticleTypes {
	/**
	 * Every field is declared as SimpleParticleType, so callers can pass get() straight on as
	 * particle options. Every entry here is built as a SimpleParticleType.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "kamenridergavv");
	/**
	 * The boolean passed to SimpleParticleType is the override-limiter flag. False, as here and on
	 * most entries, leaves the particle subject to the client's particle setting and its normal
	 * distance cut-off.
	 */
	public static final RegistryObject<SimpleParticleType> CACANDY = REGISTRY.register("cacandy", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> POPPINBLUEPARTICLE = REGISTRY.register("poppinblueparticle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> POPPINORANGEPARTICLE = REGISTRY.register("poppinorangeparticle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> ZAKU_ZAKU_CHIPS_PARTICLE = REGISTRY.register("zaku_zaku_chips_particle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FUWAMALLOW_PARTICLES = REGISTRY.register("fuwamallow_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> DRIP_FALL_CHOCODON = REGISTRY.register("drip_fall_chocodon", () -> new SimpleParticleType(false));
	/**
	 * Each id is kamenridergavv:<name> and must be unique in this register; client code refers to
	 * the type by that name.
	 */
	public static final RegistryObject<SimpleParticleType> GAVVCHOCODON = REGISTRY.register("gavvchocodon", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> VALUE_PACKAGE = REGISTRY.register("value_package", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LOLLIPOP_PARTICLES = REGISTRY.register("lollipop_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> DONUT_CANDY = REGISTRY.register("donut_candy", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> DROP_CREAM = REGISTRY.register("drop_cream", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> CREAM_TO = REGISTRY.register("cream_to", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> GOCHIZO_FLY = REGISTRY.register("gochizo_fly", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> GRANUTE_PARTICLE = REGISTRY.register("granute_particle", () -> new SimpleParticleType(false));
	/**
	 * MISS is the only type created with true, so its particles are spawned even beyond that
	 * cut-off and under a reduced particle setting.
	 */
	public static final RegistryObject<SimpleParticleType> MISS = REGISTRY.register("miss", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MISS_OUT = REGISTRY.register("miss_out", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> COCO = REGISTRY.register("coco", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> CO_CO_BOTTLE = REGISTRY.register("co_co_bottle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> DRIP_FALL_COOKIE = REGISTRY.register("drip_fall_cookie", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> OIL_BUBBLE = REGISTRY.register("oil_bubble", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FRAGMENT = REGISTRY.register("fragment", () -> new SimpleParticleType(false));
	/**
	 * A type added here also needs a provider line in KamenridergavvModParticles; otherwise the
	 * client has nothing to build that particle with.
	 */
	public static final RegistryObject<SimpleParticleType> GOCHIZOS = REGISTRY.register("gochizos", () -> new SimpleParticleType(false));
}
