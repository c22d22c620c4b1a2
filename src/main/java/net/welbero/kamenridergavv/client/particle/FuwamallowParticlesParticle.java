/*
 * Spawns a particle that starts away from its spawn point by ten times the given speed, glides
 * back to that point while sinking, and brightens as it ages. The provider is bound to one
 * SpriteSet and runs the constructor for each spawn. The constructor fixes the start point,
 * offset, size, tint and span. Each tick m_5989_ rebuilds the position from those values, and
 * m_6355_ uses the same age ratio for light.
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
public class FuwamallowParticlesParticle extends TextureSheetParticle {
    private final double xStart;
    private final double yStart;
    private final double zStart;
    private final SpriteSet spriteSet;

    public static FuwamallowParticlesParticleProvider provider(SpriteSet spriteSet) {
        return new FuwamallowParticlesParticleProvider(spriteSet);
    }

    public static class FuwamallowParticlesParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public FuwamallowParticlesParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new FuwamallowParticlesParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }

    protected FuwamallowParticlesParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        // Scaled by ten, the speeds act as a starting offset rather than a velocity: a speed of
        // 0.1 starts the particle one block away.
        this.f_107215_ = (vx * 10.0D);
        this.f_107216_ = (vy * 10.0D);
        this.f_107217_ = (vz * 10.0D);
        // The spawn point is kept because m_5989_ computes each position from it, not from the
        // previous position.
        this.xStart = x;
        this.yStart = y;
        this.zStart = z;
        this.f_107209_ = (x + vx);
        this.f_107210_ = (y + vy);
        this.f_107211_ = (z + vz);
        this.f_107212_ = this.f_107209_;
        this.f_107213_ = this.f_107210_;
        this.f_107214_ = this.f_107211_;
        // The random factor runs from 0.2 to 0.7, so the size falls between 0.02 and 0.07.
        this.f_107663_ = 0.1F * (this.f_107223_.nextFloat() * 0.5F + 0.2F);
        float tint = this.f_107223_.nextFloat() * 0.6F + 0.4F;
        f_107227_ = 0.9F * tint;
        f_107228_ = 0.9F * tint;
        f_107229_ = tint;
        this.f_107219_ = false;
        // Math.random() is below 1, so the cast gives 0 to 9 and the span is 30 to 39 ticks.
        this.f_107225_ = (int) (Math.random() * 10.0D) + 30;
        this.m_108335_(spriteSet);
    }

    public int m_6355_(float partialTick) {
        int i = super.m_6355_(partialTick);
        // f is the age ratio to the fourth power. At half the span it is 0.0625 and adds 15 to
        // bits 16 to 23; near the end the added amount nears 240, where the cap holds it.
        float f = (float)this.f_107224_ / (float)this.f_107225_;
        f = f * f;
        f = f * f;
        int j = i & 255;
        int k = i >> 16 & 255;
        k += (int)(f * 15.0F * 16.0F);
        if (k > 240) {
            k = 240;
        }

        return j | k << 16;
    }

    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // The post-increment compares the old count, so the tick that lifts it to f_107225_ still
        // moves the particle, and m_107274_ runs one tick later.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            // With t as the age ratio, progress ends up as 1 - t and p1 as t to the fourth. With a
            // 32-tick span at count 16, y = yStart + f_107216_ * 0.5 - 0.075. At t = 1 the
            // particle is at its spawn point, 1.2 lower.
            float progress = (float)this.f_107224_ / (float)this.f_107225_;
            progress = 1.0F - progress;
            float p1 = 1.0F - progress;
            p1 *= p1;
            p1 *= p1;
            this.f_107212_ = this.xStart + this.f_107215_ * progress;
            this.f_107213_ = this.yStart + this.f_107216_ * progress - p1 * 1.2F;
            this.f_107214_ = this.zStart + this.f_107217_ * progress;
        }
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }
}
