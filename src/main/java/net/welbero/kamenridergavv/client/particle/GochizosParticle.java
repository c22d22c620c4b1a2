/*
 * Spawns a particle, rendered with ParticleRender.PARTICLE_SHEET_LIT_TRANSLUCENT and a constant
 * light value, that starts ten times its given speed away from the spawn point and returns to it
 * while sinking. The provider builds one particle per spawn with its SpriteSet. The constructor
 * records the start point, offset, size, tint and a 30 to 39 tick span. m_5989_ derives each
 * tick's position from those values alone.
 */
package net.welbero.kamenridergavv.client.particle;

import net.welbero.kamenridergavv.client.particle.render.ParticleRender;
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
public class GochizosParticle extends TextureSheetParticle {
	private final double xStart;
	private final double yStart;
	private final double zStart;
	private final SpriteSet spriteSet;
	
    public static GochizosParticleProvider provider(SpriteSet spriteSet) {
        return new GochizosParticleProvider(spriteSet);
    }
	
    public static class GochizosParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public GochizosParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new GochizosParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected GochizosParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        // The speeds are scaled into an offset, not used as a velocity: m_5989_ multiplies it by a
        // factor falling from 1 to 0.
        this.f_107215_ = (vx * 10.0D);
        this.f_107216_ = (vy * 10.0D);
        this.f_107217_ = (vz * 10.0D);
        this.xStart = x;
        this.yStart = y;
        this.zStart = z;
        this.f_107209_ = (x + vx);
        this.f_107210_ = (y + vy);
        this.f_107211_ = (z + vz);
        this.f_107212_ = this.f_107209_;
        this.f_107213_ = this.f_107210_;
        this.f_107214_ = this.f_107211_;
        // 0.8 times a random value from 0.2 to 0.7 gives a size from 0.16 to 0.56.
        this.f_107663_ = 0.8F * (this.f_107223_.nextFloat() * 0.5F + 0.2F);
        // Red and green are 90% of blue, so the hue stays fixed while brightness varies from 0.4
        // to 1.0.
        float tint = this.f_107223_.nextFloat() * 0.6F + 0.4F;
        f_107227_ = 0.9F * tint;
        f_107228_ = 0.9F * tint;
        f_107229_ = tint;
        this.f_107219_ = false;
        this.f_107225_ = (int) (Math.random() * 10.0D) + 30;
        this.m_108335_(spriteSet);
    }

    @Override
    public void m_5989_() {
        // The current position is copied back first, so rendering between ticks has the last
        // position to blend from.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // f_107224_ is compared before it increments, so the tick that reaches f_107225_ still
        // moves the particle, and m_107274_ follows on the next tick.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            // Example with a 35-tick span at count 7: t = 0.2, progress 0.8, p1 0.0016, so y =
            // yStart + 0.8 * f_107216_ - 0.00192.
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

    @Override
    public int m_6355_(float partialTick) {
        // A constant is returned in place of light sampled from the world.
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRender.PARTICLE_SHEET_LIT_TRANSLUCENT;
    }
}
