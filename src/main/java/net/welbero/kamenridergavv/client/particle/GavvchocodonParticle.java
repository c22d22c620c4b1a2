/*
 * Spawns a particle with a constant light value that starts ten times its given speed away from
 * the spawn point, drifts back to it while sinking over 30 to 39 ticks, and leaves a trail of
 * DRIP_FALL_CHOCODON particles. The provider builds one particle per spawn with its SpriteSet, and
 * the constructor fixes the start point and offset. Each tick m_5989_ rebuilds the position from
 * them, then uses Timer to emit a drip at the new position.
 */
package net.welbero.kamenridergavv.client.particle;

import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GavvchocodonParticle extends TextureSheetParticle {
	private final double xStart;
	private final double yStart;
	private final double zStart;
	private final SpriteSet spriteSet;
	
    public static GavvchocodonParticleProvider provider(SpriteSet spriteSet) {
        return new GavvchocodonParticleProvider(spriteSet);
    }
	
    public static class GavvchocodonParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public GavvchocodonParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new GavvchocodonParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }
    
    /**
     * Counts ticks since the last drip, per instance, so each particle keeps its own rhythm.
     */
    private int Timer = 0;

    protected GavvchocodonParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        // The speeds become an offset that m_5989_ multiplies by a factor falling from 1 to 0, not
        // a velocity.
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
        // 0.5 times a random value from 0.2 to 0.7 gives a size from 0.1 to 0.35.
        this.f_107663_ = 0.5F * (this.f_107223_.nextFloat() * 0.5F + 0.2F);
        float tint = this.f_107223_.nextFloat() * 0.6F + 0.4F;
        f_107227_ = 0.9F * tint;
        f_107228_ = 0.9F * tint;
        f_107229_ = tint;
        this.f_107219_ = false;
        this.f_107225_ = (int) (Math.random() * 10.0D) + 30;
        this.m_108335_(spriteSet);
    }

    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            // progress ends as 1 - t and p1 as t to the fourth, with t the age ratio, so the
            // particle reaches its spawn point, 1.2 lower, at t = 1.
            float progress = (float)this.f_107224_ / (float)this.f_107225_;
            progress = 1.0F - progress;
            float p1 = 1.0F - progress;
            p1 *= p1;
            p1 *= p1;
            this.f_107212_ = this.xStart + this.f_107215_ * progress;
            this.f_107213_ = this.yStart + this.f_107216_ * progress - p1 * 1.2F;
            this.f_107214_ = this.zStart + this.f_107217_ * progress;
        }
        // This part runs on every tick, including the one that calls m_107274_, so a drip can
        // still come from the last position.
        Level world = this.f_107208_;
        Timer ++;
        // Spawn a falling drip every 5 ticks
        if(Timer >= 5) {
        	// The drip uses the position just computed and zero speed. The registered type must be
        	// a SimpleParticleType, or the cast throws.
        	world.m_7106_((SimpleParticleType) KamenridergavvModParticleTypes.DRIP_FALL_CHOCODON.get(), this.f_107212_, this.f_107213_, this.f_107214_, 0, 0, 0);
        	// Resetting to zero gives a drip on the 5th, 10th, 15th call and so on.
        	Timer = 0;
        }
    }

    public int m_6355_(float partialTick) {
        // A fixed packed light value is returned, so the brightness does not follow the world's
        // light at the particle.
        return 15728880;
    }
    
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }
}
