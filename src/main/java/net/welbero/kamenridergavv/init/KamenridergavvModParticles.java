/*
 * Attaches a client-side particle provider to each of the twenty-two particle types from
 * KamenridergavvModParticleTypes, in the order they are declared there. The single handler runs on
 * the mod bus while the client's particle factories are being registered. For each type it reads
 * the registered instance with get(). It hands that instance, with the provider method of the
 * matching particle class, to m_107378_ on Minecraft.m_91087_().f_91061_.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.client.particle.CacandyParticle;
import net.welbero.kamenridergavv.client.particle.CoCoBottleParticle;
import net.welbero.kamenridergavv.client.particle.CocoParticle;
import net.welbero.kamenridergavv.client.particle.CreamToParticle;
import net.welbero.kamenridergavv.client.particle.DonutCandyParticle;
import net.welbero.kamenridergavv.client.particle.DripFallChocodonParticle;
import net.welbero.kamenridergavv.client.particle.DripFallCookieParticle;
import net.welbero.kamenridergavv.client.particle.DropCreamParticle;
import net.welbero.kamenridergavv.client.particle.FragmentParticle;
import net.welbero.kamenridergavv.client.particle.FuwamallowParticlesParticle;
import net.welbero.kamenridergavv.client.particle.GavvchocodonParticle;
import net.welbero.kamenridergavv.client.particle.GochizoFlyParticle;
import net.welbero.kamenridergavv.client.particle.GochizosParticle;
import net.welbero.kamenridergavv.client.particle.GranuteParticleParticle;
import net.welbero.kamenridergavv.client.particle.LollipopParticlesParticle;
import net.welbero.kamenridergavv.client.particle.MissOutParticle;
import net.welbero.kamenridergavv.client.particle.MissParticle;
import net.welbero.kamenridergavv.client.particle.OilBubbleParticle;
import net.welbero.kamenridergavv.client.particle.PoppinblueparticleParticle;
import net.welbero.kamenridergavv.client.particle.PoppinorangeparticleParticle;
import net.welbero.kamenridergavv.client.particle.ValuePackageParticle;
import net.welbero.kamenridergavv.client.particle.ZakuZakuChipsParticleParticle;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * value = Dist.CLIENT keeps this class from being subscribed on a dedicated server, where
 * Minecraft and the particle classes are not available.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KamenridergavvModParticles {
	/**
	 * Runs once during client start-up. Each get() depends on
	 * KamenridergavvModParticleTypes.REGISTRY having been registered on the mod bus, with its
	 * types created before this event fires; otherwise the first line already fails.
	 */
	@SubscribeEvent
	public static void registerParticles(ParticleFactoryRegisterEvent event) {
		// The cast matches the field's declared type SimpleParticleType, so it cannot fail at run
		// time.
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.CACANDY.get(), CacandyParticle::provider);
		// Each type must be paired with its own particle class; swapping two provider references
		// here would give one particle the other's behaviour without any error.
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.POPPINBLUEPARTICLE.get(), PoppinblueparticleParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.POPPINORANGEPARTICLE.get(), PoppinorangeparticleParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.ZAKU_ZAKU_CHIPS_PARTICLE.get(), ZakuZakuChipsParticleParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.FUWAMALLOW_PARTICLES.get(), FuwamallowParticlesParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.DRIP_FALL_CHOCODON.get(), DripFallChocodonParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.GAVVCHOCODON.get(), GavvchocodonParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.VALUE_PACKAGE.get(), ValuePackageParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.LOLLIPOP_PARTICLES.get(), LollipopParticlesParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.DONUT_CANDY.get(), DonutCandyParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.DROP_CREAM.get(), DropCreamParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.CREAM_TO.get(), CreamToParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.GOCHIZO_FLY.get(), GochizoFlyParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.GRANUTE_PARTICLE.get(), GranuteParticleParticle::provider);
		// MISS gets its provider the same way as the rest; its different limiter flag is set on
		// the type itself, not here.
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.MISS.get(), MissParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.MISS_OUT.get(), MissOutParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.COCO.get(), CocoParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.CO_CO_BOTTLE.get(), CoCoBottleParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.DRIP_FALL_COOKIE.get(), DripFallCookieParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.OIL_BUBBLE.get(), OilBubbleParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.FRAGMENT.get(), FragmentParticle::provider);
		// Every field of KamenridergavvModParticleTypes has exactly one line here; a type left out
		// would be registered but have no provider on the client to build its particles.
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) KamenridergavvModParticleTypes.GOCHIZOS.get(), GochizosParticle::provider);
	}
}
