/*
 * Client-only textured particle that falls and lands. The particle engine calls the nested
 * provider with a position and speed, and the provider creates a particle sharing its sprite set.
 * The constructor sets a 0.2-block box, a lifetime of about 30 ticks, gravity and block collision,
 * and chooses one sprite; the parent class runs the per-tick motion.
 */
package net.welbero.kamenridergavv.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LollipopParticlesParticle extends TextureSheetParticle {
	public static LollipopParticlesParticleProvider provider(SpriteSet spriteSet) {
		return new LollipopParticlesParticleProvider(spriteSet);
	}

	public static class LollipopParticlesParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public LollipopParticlesParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new LollipopParticlesParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected LollipopParticlesParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		// Lifetime varies by up to 3 ticks either way.
		this.f_107225_ = Math.max(1, 30 + (this.f_107223_.nextInt(6) - 3));
		// Gravity of 0.3 pulls it down, and collision makes it come to rest on blocks.
		this.f_107226_ = 0.3f;
		this.f_107219_ = true;
		// Starting velocity is the spawn speed times 1, so it is unchanged.
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		// One random sprite from the set is picked for the particle's life.
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107432_;
	}

	@Override
	public void m_5989_() {
		// The parent tick applies gravity, moves the particle and removes it at the end of its
		// lifetime.
		super.m_5989_();
	}
}
