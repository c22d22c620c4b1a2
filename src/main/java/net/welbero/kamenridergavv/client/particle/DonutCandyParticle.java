/*
 * Defines a client-only animated particle that stays at its spawn point and steps through eight
 * frames of its sprite set as it ages. A nested provider keeps the sprite set and hands it to each
 * new particle. The constructor sets the size, a slightly randomized f_107225_ and a first sprite,
 * and each m_5989_ call replaces the sprite from the same set after the superclass tick.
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
public class DonutCandyParticle extends TextureSheetParticle {
    public static DonutCandyParticleProvider provider(SpriteSet spriteSet) {
        return new DonutCandyParticleProvider(spriteSet);
    }

    protected DonutCandyParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2f, 0.2f);
        this.f_107663_ *= 0.5f;
        // nextInt(6) yields 0 to 5, so f_107225_ lands between 21 and 26; with a base of 24 the
        // Math.max floor of 1 is never reached.
        this.f_107225_ = Math.max(1, 24 + (this.f_107223_.nextInt(6) - 3));
        this.f_107226_ = 0.1f;
        this.f_107219_ = true;
        this.f_107215_ = vx * 0.0;
        this.f_107216_ = vy * 0.0;
        this.f_107217_ = vz * 0.0;
        this.m_108339_(spriteSet);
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
        // Frames change only while f_107220_ is false. By Java precedence the index is 1 +
        // (f_107224_ / 3) % 8, so each frame holds for three ticks and the cycle wraps from 8 back
        // to 1: at f_107224_ 10 it is 1 + 3 = 4, and at 24 it is 1 + 0 = 1.
        if (!this.f_107220_) {
            //noinspection ConstantConditions
            this.m_108337_(this.spriteSet.m_5819_(1 + this.f_107224_ / 3 % 8, 8));
        }
    }

    public static class DonutCandyParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public DonutCandyParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new DonutCandyParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    private final SpriteSet spriteSet;
}
