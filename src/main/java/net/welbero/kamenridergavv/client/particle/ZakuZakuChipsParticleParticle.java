/*
 * Client-side particle that starts offset from its spawn point by ten times its given speed and,
 * over a lifetime of 30 to 39 ticks, moves back toward that spawn point while sinking by up to 1.2
 * on the second axis. The static provider method creates a provider, and that provider hands its
 * sprite set to each new particle. The constructor fixes the start point, offsets, size value and
 * lifetime. m_5989_ then recomputes the position every tick from those fixed values instead of
 * adding up motion.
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
public class ZakuZakuChipsParticleParticle extends TextureSheetParticle {

    public static ZakuZakuChipsParticleParticleProvider provider(SpriteSet spriteSet) {
        return new ZakuZakuChipsParticleParticleProvider(spriteSet);
    }

    public static class ZakuZakuChipsParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public ZakuZakuChipsParticleParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new ZakuZakuChipsParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    /**
     * Spawn coordinates; every position set in m_5989_ is measured from these.
     */
    private final double xStart;
    private final double yStart;
    private final double zStart;
    private final SpriteSet spriteSet;

    protected ZakuZakuChipsParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);

        this.spriteSet = spriteSet;

        // Stored ten times larger; m_5989_ uses these three values as the whole offset from the
        // start point, not as a per-tick step.
        this.f_107215_ = vx * 10.0D;
        this.f_107216_ = vy * 10.0D;
        this.f_107217_ = vz * 10.0D;

        this.xStart = x;
        this.yStart = y;
        this.zStart = z;
        this.f_107209_ = x + vx;
        this.f_107210_ = y + vy;
        this.f_107211_ = z + vz;
        // Both coordinate sets start equal, so the first tick copies the same point before it
        // computes a new one.
        this.f_107212_ = this.f_107209_;
        this.f_107213_ = this.f_107210_;
        this.f_107214_ = this.f_107211_;

        // Gives a value between 0.02 and 0.07.
        this.f_107663_ = 0.1F * (this.f_107223_.nextFloat() * 0.5F + 0.2F);
        // f lies between 0.4 and 1.0; the first two fields get 0.9 of it and the third gets the
        // full value.
        float f = this.f_107223_.nextFloat() * 0.6F + 0.4F;
        this.f_107227_ = 0.9F * f;
        this.f_107228_ = 0.9F * f;
        this.f_107229_ = f;

        this.f_107219_ = false;
        // Lifetime between 30 and 39 ticks.
        this.f_107225_ = (int) (Math.random() * 10.0D) + 30;
        this.m_108335_(spriteSet);
    }

    @Override
    public void m_5989_() {
        // The previous target is copied over before the new one is computed.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // Post-increment: the old count is compared, so the last else branch runs with the count
        // equal to the lifetime. That branch places the particle at the start point with the full
        // drop, and removal happens one tick later.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            // f falls from 1 toward 0 as the count grows, and f1 is the fourth power of the
            // elapsed fraction. With lifetime 30 and count 15, f = 0.5 and f1 = 0.0625, so the
            // particle sits halfway along its offset and 0.075 lower on the second axis.
            float f = this.f_107224_ / (float)this.f_107225_;
            f = 1.0F - f;
            float f1 = 1.0F - f;
            f1 = f1 * f1;
            f1 = f1 * f1;
            this.f_107212_ = this.xStart + this.f_107215_ * (double)f;
            this.f_107213_ = this.yStart + this.f_107216_ * (double)f - (double)(f1 * 1.2F);
            this.f_107214_ = this.zStart + this.f_107217_ * (double)f;
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }
}
