/*
 * Defines a client-only particle drawn at 0.8 by 0.8 that ignores the spawn speed and keeps the
 * one sprite picked at creation. A nested provider stores the sprite set and passes it, with the
 * spawn position, to each new instance. Lighting is fixed by the m_6355_ override, and rendering
 * uses ParticleRenderType.f_107432_.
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
public class DripFallChocodonParticle extends TextureSheetParticle {
    public static DripFallChocodonParticleProvider provider(SpriteSet spriteSet) {
        return new DripFallChocodonParticleProvider(spriteSet);
    }

    protected DripFallChocodonParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.8f, 0.8f);
        // Assigns 0.2 outright instead of scaling it, so whatever value f_107663_ inherited from
        // the superclass constructor has no effect.
        this.f_107663_ = 0.2f;
        this.f_107225_ = 7;
        this.f_107226_ = 1f;
        this.f_107219_ = true;
        // Speeds from the spawner are zeroed here, so every instance starts at rest whatever
        // values the provider receives.
        this.f_107215_ = vx * 0.0;
        this.f_107216_ = vy * 0.0;
        this.f_107217_ = vz * 0.0;
        this.m_108335_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880; // Full bright
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
    }

    public static class DripFallChocodonParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public DripFallChocodonParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new DripFallChocodonParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    private final SpriteSet spriteSet;
}
