/*
 * Draws a small sprite particle and, on top of it, an item model built from the "gochizo" compound
 * in the tag of the ItemStack it carries. The provider always passes ItemStack.f_41583_ with the
 * SpriteSet. The constructor sets a 7-tick span, zero f_107226_ and the given speed unchanged, and
 * caches the game's ItemRenderer. Each frame m_5744_ draws the sprite through the base class, then
 * places and scales the model at the particle relative to the camera. It renders the model only
 * when some loaded player wears ENSHINBELTGAVV_LEGGINGS in the legs slot.
 */
package net.welbero.kamenridergavv.client.particle;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.List;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;

@OnlyIn(Dist.CLIENT)
public class GochizoFlyParticle extends TextureSheetParticle {

	ItemRenderer itemRenderer;
    final ItemStack itemStack;
    private final SpriteSet spriteSet;

    public static GochizoFlyParticleProvider provider(SpriteSet spriteSet) {
		return new GochizoFlyParticleProvider(spriteSet);
	}
	
	public static class GochizoFlyParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public GochizoFlyParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new GochizoFlyParticle(worldIn, x, y, z, ItemStack.f_41583_, xSpeed, ySpeed, zSpeed, spriteSet);
		}
	}

	protected GochizoFlyParticle(ClientLevel world, double x, double y, double z, ItemStack itemStack, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.itemStack = itemStack;
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 7;
		this.f_107226_ = 0.0F;
		this.f_107219_ = true;
        this.f_107215_ = (vx * 1.0D);
        this.f_107216_ = (vy * 1.0D);
        this.f_107217_ = (vz * 1.0D);
		this.m_108335_(spriteSet);
		// Fetched once per particle so that m_5744_ can reuse it on every frame.
		itemRenderer = Minecraft.m_91087_().m_91291_();
	}

	@Override
	public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        super.m_5744_(vertexConsumer, camera, partialTicks);
        // Without a tag the stack stays f_41583_, and the reference check below then skips the
        // model entirely.
        ItemStack stack = itemStack.m_41782_() ? ItemStack.m_41712_(itemStack.m_41783_().m_128469_("gochizo")) : ItemStack.f_41583_;

        // A new PoseStack each frame starts from identity, so the model's only placement is the
        // camera-relative translation below.
        PoseStack poseStack = new PoseStack();

        if(stack != ItemStack.f_41583_) {

			// Copies the carried tag's "belt" flag into the built stack's tag as "open".
			stack.m_41784_().m_128379_("open", itemStack.m_41784_().m_128471_("belt"));

            poseStack.m_85836_();
            // Transforms apply in order. The translation comes before the turn, so the turn
            // happens about the particle position, relative to the camera.
            poseStack.m_85837_(f_107212_ - camera.m_90583_().f_82479_, f_107213_ - camera.m_90583_().f_82480_, f_107214_ - camera.m_90583_().f_82481_);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(180F));
            // Shrinks the model to 0.18 of its size. An IAnimatable item gets a further 1.5,
            // making 0.27, plus a -90 degree turn about Vector3f.f_122225_ and a small shift.
            poseStack.m_85841_(0.18F, 0.18F, 0.18F);
            if (stack.m_41720_() instanceof IAnimatable) {
                poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-90F));
                poseStack.m_85841_(1.5F, 1.5F, 1.5F);
                poseStack.m_85837_(-0.0125, 0.15, 0);
            }

            // With no client level, nothing is drawn, but the push and pop still pair up.
            if (Minecraft.m_91087_().f_91073_ != null) {
                List<AbstractClientPlayer> players = Minecraft.m_91087_().f_91073_.m_6907_();
                Player legsPlayer = null;

                // Find the first player wearing the belt leggings
                for (Player player : players) {
                    if (player.m_6844_(EquipmentSlot.LEGS).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()) {
                        legsPlayer = player;
                        break;
                    }
                }
                
				// The render call gets the found player's m_142049_ value, the fixed value 8 and
				// the overlay constant. If no player qualifies, the item is not drawn.
				if (legsPlayer != null) {
					itemRenderer.m_174269_(stack, ItemTransforms.TransformType.GROUND, 8, OverlayTexture.f_118083_, poseStack, Minecraft.m_91087_().m_91269_().m_110104_(), legsPlayer.m_142049_());
				}
            }

            // Matches the m_85836_ above, so each frame leaves the stack balanced.
            poseStack.m_85849_();
        }
    }

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}

    public void m_5989_() {
    	// Movement and expiry are left to the base class, using the speed and span set in the
    	// constructor.
    	super.m_5989_();
    }
}
