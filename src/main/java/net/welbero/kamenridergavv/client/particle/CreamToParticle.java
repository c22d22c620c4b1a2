/*
 * Defines a client-only textured particle that stays where it is spawned. A nested provider holds
 * the shared sprite set and passes it, with the spawn position and speeds, to the constructor. The
 * constructor fixes the size, f_107225_ and the sprite once.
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
public class CreamToParticle extends TextureSheetParticle {
    public static CreamToParticleProvider provider(SpriteSet spriteSet) {
        return new CreamToParticleProvider(spriteSet);
    }

    /**
     * The supplied speeds are multiplied by zero, so any velocity the spawner passes is discarded
     * and the particle starts still. The m_5989_ override only defers to the superclass, so the
     * sprite that m_108335_ picks from spriteSet here is the only one this class chooses.
     */
    protected CreamToParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2f, 0.2f);
        this.f_107663_ *= 0.8f;
        this.f_107225_ = 7;
        this.f_107226_ = 1f;
        this.f_107219_ = true;
        this.f_107215_ = vx * 0.0;
        this.f_107216_ = vy * 0.0;
        this.f_107217_ = vz * 0.0;
        this.m_108335_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
    }

    public static class CreamToParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public CreamToParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new CreamToParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    private final SpriteSet spriteSet;
}
