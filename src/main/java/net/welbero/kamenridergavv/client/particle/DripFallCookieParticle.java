/*
 * Defines a client-only particle that starts at rest, keeps the first sprite chosen from its set
 * and gets a randomized f_107225_. A nested provider captures the sprite set once and builds a new
 * instance for each spawn at the given position. The m_5989_ override simply defers to the
 * superclass.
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
public class DripFallCookieParticle extends TextureSheetParticle {
    public static DripFallCookieParticleProvider provider(SpriteSet spriteSet) {
        return new DripFallCookieParticleProvider(spriteSet);
    }

    protected DripFallCookieParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2f, 0.2f);
        // nextInt(16) gives 0 to 15, so the offset runs from -8 to 7 and f_107225_ falls between 8
        // and 23; the Math.max floor of 1 cannot trigger with these numbers.
        this.f_107225_ = Math.max(1, 16 + (this.f_107223_.nextInt(16) - 8));
        this.f_107226_ = 1f;
        this.f_107219_ = true;
        // The zero factor discards the provider's speeds, so spawn code cannot give this particle
        // an initial push.
        this.f_107215_ = vx * 0.0;
        this.f_107216_ = vy * 0.0;
        this.f_107217_ = vz * 0.0;
        this.m_108335_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
    }

    public static class DripFallCookieParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public DripFallCookieParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new DripFallCookieParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    private final SpriteSet spriteSet;
}
