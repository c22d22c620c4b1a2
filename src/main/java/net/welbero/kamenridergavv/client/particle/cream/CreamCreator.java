/*
 * Provider for drop-cream particles that also attaches a per-particle renderer, which draws a
 * ModelCreamModel at the particle's position during level rendering. m_6966_ builds the particle,
 * wraps it in a Render and calls start. start creates a CreamRender, which registers itself on the
 * Forge event bus, and then registers the Render as well. The Render unregisters both objects on a
 * dimension change or logout, or on a client tick where the particle's m_107276_ returns false or
 * the client level has changed, so drawing stops along with the particle.
 */
package net.welbero.kamenridergavv.client.particle.cream;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.welbero.kamenridergavv.client.model.ModelCreamModel;
import net.welbero.kamenridergavv.client.particle.DropCreamParticle;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.Nullable;

public class CreamCreator implements ParticleProvider<SimpleParticleType> {
    private final SpriteSet spriteSet;

    public CreamCreator(SpriteSet spriteSet) {
        this.spriteSet = spriteSet;
    }

    @Nullable
    @Override
    public DropCreamParticle m_6966_(SimpleParticleType simpleParticleType, ClientLevel clientLevel, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        DropCreamParticle dropCreamParticle = new DropCreamParticle(clientLevel,x,y,z,spriteSet);
        var render = new Render(dropCreamParticle);
        render.start(clientLevel);
        return dropCreamParticle;
    }

    public  class Render {
        /**
         * Particle whose position and rotation fields the renderer reads each frame.
         */
        DropCreamParticle cream;

        private CreamRender renderer;

        private ClientLevel level;

        public Render(DropCreamParticle cream) {
            this.cream = cream;
        }

        public  class CreamRender
        {
            /**
             * Each CreamRender builds its own model instance from the layer named by
             * LAYER_LOCATION.
             */
            public final ModelCreamModel<LivingEntity> model = new ModelCreamModel<>(Minecraft.m_91087_().m_167973_().m_171103_(ModelCreamModel.LAYER_LOCATION));

            public final ResourceLocation creamTextures = new ResourceLocation("kamenridergavv","textures/particle/drop_cream.png");

            public CreamRender()
            {
                // Registering in the constructor means a CreamRender starts receiving render
                // events as soon as it exists, before its Render is registered.
                MinecraftForge.EVENT_BUS.register(this);
            }


            @SubscribeEvent
            public void render(RenderLevelStageEvent event) {
                // Draws only at the AFTER_SKY stage; other stages of the same event are ignored.
                if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_SKY)
                {
                    VertexConsumer consumer = Minecraft.m_91087_().m_91269_().m_110104_().m_6299_(RenderType.m_110452_(creamTextures));
                    Vec3 camPos = event.getCamera().m_90583_();
                    // Each coordinate is taken by Mth.m_14139_ from the partial tick and the
                    // particle's two fields for that axis, then made relative to the camera by
                    // subtracting the camera position.
                    double x = Mth.m_14139_(event.getPartialTick(),cream.f_107209_,cream.f_107212_) - camPos.m_7096_();
                    double y = Mth.m_14139_(event.getPartialTick(),cream.f_107210_,cream.f_107213_) - camPos.m_7098_();
                    double z = Mth.m_14139_(event.getPartialTick(),cream.f_107211_,cream.f_107214_) - camPos.m_7094_();

                    // The same partial-tick combination is applied to the old and current angle on
                    // each axis.
                    float xRot = Mth.m_14179_(event.getPartialTick(), cream.xORot, cream.xRot);
                    float yRot = Mth.m_14179_(event.getPartialTick(), cream.yORot, cream.yRot);
                    float zRot = Mth.m_14179_(event.getPartialTick(), cream.zORot, cream.zRot);

                    // The calls on the event's pose stack run in a fixed order: the
                    // camera-relative offset, the three angle rotations built by m_122240_, a -1.5
                    // shift on the second axis, then factors 0.8, 1, 0.8. The closing m_85849_
                    // pairs with this m_85836_.
                    event.getPoseStack().m_85836_();
                    event.getPoseStack().m_85837_(x,y,z);
                    event.getPoseStack().m_85845_(Vector3f.f_122223_.m_122240_(xRot));
                    event.getPoseStack().m_85845_(Vector3f.f_122225_.m_122240_(yRot));
                    event.getPoseStack().m_85845_(Vector3f.f_122227_.m_122240_(zRot));
                    event.getPoseStack().m_85837_(0,-1.5,0);
                    event.getPoseStack().m_85841_(0.8f,1f,0.8f);
                    // The light argument comes from the particle's m_6355_ at the partial tick;
                    // the four trailing factors are all 1.
                    model.m_7695_(event.getPoseStack(),consumer,cream.m_6355_(event.getPartialTick()),OverlayTexture.f_118083_,1,1,1,1);
                    event.getPoseStack().m_85849_();
                }
            }
        }


        /**
         * The renderer is created before this Render is registered, so end never runs with a null
         * renderer.
         */
        public void start(ClientLevel world) {
            this.level = world;
            this.renderer = new CreamRender();
            MinecraftForge.EVENT_BUS.register(this);
        }

        @SubscribeEvent
        public void tick(TickEvent.ClientTickEvent event) {
            // Checked every client tick; once m_107276_ returns false, or the client level is no
            // longer the one the particle was made in, both listeners are removed.
            if (!cream.m_107276_() || Minecraft.m_91087_().f_91073_ != level)
                end();
        }

        /**
         * Any player's dimension change ends this particle's drawing, because the event's player
         * is not checked; the same holds for logout.
         */
        @SubscribeEvent
        public void dimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
            end();
        }

        @SubscribeEvent
        public void loggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
            end();
        }

        private void end()
        {
            // Both listeners must be removed; unregistering only this object would leave the
            // CreamRender drawing the particle every frame.
            MinecraftForge.EVENT_BUS.unregister(this.renderer);
            MinecraftForge.EVENT_BUS.unregister(this);
        }
    }

}
