/*
 * Spawns a client-only particle and, for as long as it lives, draws one of three fragment models
 * at its interpolated position. The provider builds the particle, then a local
 * FragmentRenderSequence registers on the Forge event bus and creates a FragmentRenderer that
 * registers itself too. The renderer draws at the AFTER_WEATHER stage of each
 * RenderLevelStageEvent, while the sequence watches client ticks, dimension changes and logouts.
 * When any of these ends the sequence, both listeners are unregistered and drawing stops; the
 * particle itself is returned to the caller.
 */
package net.welbero.kamenridergavv.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.Random;

import net.welbero.kamenridergavv.client.model.Modelfragment0;
import net.welbero.kamenridergavv.client.model.Modelfragment1;
import net.welbero.kamenridergavv.client.model.Modelfragment2;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class FragmentParticle extends TextureSheetParticle {
    public static FragmentParticleProvider provider(SpriteSet spriteSet) {
        return new FragmentParticleProvider(spriteSet);
    }

    /**
     * Spawn speeds are kept, with the vertical one scaled by 1.5 so it is half again the requested
     * value, and f_107225_ is 45.
     */
    protected FragmentParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2f, 0.2f);
        this.f_107225_ = 45;
        this.f_107226_ = 0.2f;
        this.f_107219_ = true;
        this.f_107215_ = vx * 1.0;
        this.f_107216_ = vy * 1.5;
        this.f_107217_ = vz * 1.0;
        this.m_108335_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107434_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
    }

    public static class FragmentParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public FragmentParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double vx, double vy, double vz) {
            FragmentParticle particle = new FragmentParticle(world, x, y, z, vx, vy, vz, this.spriteSet);

            // Renders a fragment model at the particle's position until the particle dies
            class FragmentRenderSequence {
                /**
                 * The renderer is created first and registers itself in its constructor, so each
                 * particle has two listeners until end runs. world and model are stored here and
                 * read by tick and by the renderer.
                 */
                public void start(ClientLevel world, int model) {
                    renderer = new FragmentRenderer();
                    MinecraftForge.EVENT_BUS.register(this);
                    this.world = world;
                    this.model = model;
                }

                @SubscribeEvent
                public void tick(TickEvent.ClientTickEvent event) {
                    // The sequence ends on the first client tick where m_107276_ reports false
                    // or the client is no longer in the particle's level. Until then, the
                    // renderer keeps drawing at whatever position the particle holds.
                    if (!particle.m_107276_() || Minecraft.m_91087_().f_91073_ != world)
                        end();
                }

                @SubscribeEvent
                public void dimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
                    end();
                }

                @SubscribeEvent
                public void loggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
                    end();
                }

                /**
                 * Both must be unregistered together: removing only the sequence would leave the
                 * renderer drawing at the particle's last position indefinitely.
                 */
                private void end() {
                    MinecraftForge.EVENT_BUS.unregister(renderer);
                    MinecraftForge.EVENT_BUS.unregister(this);
                }

                private ClientLevel world;
                private int model;
                private FragmentRenderer renderer;

                private class FragmentRenderer {
                    public FragmentRenderer() {
                        MinecraftForge.EVENT_BUS.register(this);
                    }
                    private float scale = 0.3f;
                    /**
                     * Each renderer draws its X, Y and Z rotations once from fresh Random
                     * instances, so a fragment keeps a fixed tilt for its whole life.
                     */
                    private int rotX = Mth.m_14072_(new Random(), 0, 180);
                    private int rotY = Mth.m_14072_(new Random(), 0, 180);
                    private int rotZ = Mth.m_14072_(new Random(), 0, 180);
                    private static final EntityModel[] MODELS = new EntityModel[3];

                    static {
                        // Runs once, when the first FragmentRenderer is built, so all renderers
                        // share these three model instances; the index passed to start must stay
                        // within 0 to 2.
                        EntityModelSet manager = Minecraft.m_91087_().m_167973_();
                        MODELS[0] = new Modelfragment0<>(manager.m_171103_(Modelfragment0.LAYER_LOCATION));
                        MODELS[1] = new Modelfragment1<>(manager.m_171103_(Modelfragment1.LAYER_LOCATION));
                        MODELS[2] = new Modelfragment2<>(manager.m_171103_(Modelfragment2.LAYER_LOCATION));
                    }

                    @SubscribeEvent
                    public void render(RenderLevelStageEvent event) {
                        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_WEATHER) {
                            VertexConsumer consumer = Minecraft.m_91087_().m_91269_().m_110104_()
                                    .m_6299_(RenderType.m_110485_(new ResourceLocation("kamenridergavv:textures/particle/fragment.png")));
                            Vec3 camPos = event.getCamera().m_90583_();
                            // Position is blended between the previous and current coordinates by
                            // the partial tick, then made relative to the camera position.
                            double x = Mth.m_14139_(event.getPartialTick(), particle.f_107209_, particle.f_107212_) - camPos.m_7096_();
                            double y = Mth.m_14139_(event.getPartialTick(), particle.f_107210_, particle.f_107213_) - camPos.m_7098_();
                            double z = Mth.m_14139_(event.getPartialTick(), particle.f_107211_, particle.f_107214_) - camPos.m_7094_();
                            // Every transform sits between this push and the pop after drawing, so
                            // nothing leaks into later rendering in the stage. The 180-degree turn
                            // and a scale of scale times 5 (1.5 with 0.3) come first. The random X
                            // tilt, the turn from m_90590_() minus 90 and the random Z tilt
                            // follow.
                            event.getPoseStack().m_85836_();
                            event.getPoseStack().m_85837_(x, y, z);
                            event.getPoseStack().m_85845_(Vector3f.f_122223_.m_122240_(180));
                            event.getPoseStack().m_85841_(scale * 5f, scale * 5f, scale * 5f);
                            event.getPoseStack().m_85845_(Vector3f.f_122223_.m_122240_(rotX));
                            event.getPoseStack().m_85845_(Vector3f.f_122225_.m_122240_(event.getCamera().m_90590_() - 90f));
                            event.getPoseStack().m_85845_(Vector3f.f_122227_.m_122240_(rotZ));
                            // Light comes from the particle's own m_6355_ at this partial tick,
                            // and colour and alpha are all 1.
                            MODELS[model].m_7695_(event.getPoseStack(), consumer, particle.m_6355_(event.getPartialTick()), OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
                            event.getPoseStack().m_85849_();
                        }
                    }
                }
            }

            FragmentRenderSequence sequence = new FragmentRenderSequence();
            // Each particle picks one of the three MODELS entries at random.
            sequence.start(world, Mth.m_14072_(new Random(), 0, 2));
            return particle;
        }
    }

    private final SpriteSet spriteSet;
}
