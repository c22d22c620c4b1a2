/*
 * Spawns a tiny, short-lived, translucent particle whose movement is left entirely to the base
 * class. The provider builds one per spawn with its SpriteSet. The constructor picks a random size
 * and span, zeroes f_107226_, clears f_107219_ and keeps a tenth of the given speed, and m_5989_
 * then defers to the base tick.
 */
package net.welbero.kamenridergavv.client.particle;

import java.util.Random;

import net.welbero.kamenridergavv.client.particle.render.ParticleRender;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GranuteParticleParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static GranuteParticleParticleProvider provider(SpriteSet spriteSet) {
        return new GranuteParticleParticleProvider(spriteSet);
    }

    public static class GranuteParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public GranuteParticleParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new GranuteParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected GranuteParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        // Mth.m_14072_ picks a whole number from 1 to 3, so the size is 0.035, 0.07 or 0.105. A
        // new Random is made for each call.
        float size = (float) (0.035 * Mth.m_14072_(new Random(), 1, 3));
        this.m_107250_(size, size);
        this.f_107663_ *= 0.76F;
        // A span of 3 to 12 ticks, drawn from a separate new Random.
        this.f_107225_ = Mth.m_14072_(new Random(), 3, 12);
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        // Only a tenth of the given speed is kept: a speed of 0.5 becomes 0.05.
        this.f_107215_ = (vx * 0.1D);
        this.f_107216_ = (vy * 0.1D);
        this.f_107217_ = (vz * 0.1D);
        this.f_107230_ = 0.4f;
        this.m_108335_(spriteSet);
    }

    public int m_6355_(float partialTick) {
        // A constant packed light value, so the brightness ignores the light at the particle's
        // position.
        return 15728880;
    }

    public ParticleRenderType m_7556_() {
        return ParticleRender.PARTICLE_SHEET_LIT_TRANSLUCENT;
    }

    public void m_5989_() {
        super.m_5989_();
    }
}
