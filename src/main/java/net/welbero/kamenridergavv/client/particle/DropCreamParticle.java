/*
 * Simulates a blob of cream as a client-only particle that moves itself each tick rather than
 * calling the superclass tick. Each m_5989_ call saves the previous position and rotations and
 * advances the f_107224_ counter against f_107225_. It then damps and applies velocity and checks
 * for nearby entities with isTouched. A lead blob (isFirst) steers itself from f_107226_ and
 * random spin factors, while a part (isPart) follows its parent through partMovement; error()
 * forbids both roles at once.
 */
package net.welbero.kamenridergavv.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.welbero.kamenridergavv.client.particle.cream.CreamCreator;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class DropCreamParticle extends TextureSheetParticle {
    public static CreamCreator provider(SpriteSet spriteSet) {
        return new CreamCreator(spriteSet);
    }

    /**
     * xRotAdd and zRotAdd are drawn once between -2 and 2 and are reused on every touch as both
     * spin factors and sideways pushes. Because f_107226_ starts at -0.015, a first touch takes
     * the branch that zeroes it rather than the spinning one.
     */
    public DropCreamParticle(ClientLevel clientLevel, double x, double y, double z, SpriteSet spriteSet) {
        super(clientLevel, x, y, z);
        this.f_107226_ = -0.015f;
        this.m_107250_(0.4f, 0.4f);
        this.groundSupportForce = 0f;
        this.touchEntity = new ArrayList<>();
        this.spriteSet = spriteSet;
        this.xRotAdd = f_107223_.nextFloat(-2, 2);
        this.zRotAdd = f_107223_.nextFloat(-2, 2);
        this.f_107225_ = 60;
        this.f_172258_ = 0.05f;
        this.f_107219_ = true;
        this.m_108335_(spriteSet);
    }

    @Override
    public @NotNull ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107434_;
    }

    @Override
    public int m_6355_(float partialTick) {
        // Light is sampled at the block holding the particle's current position, and is 0 when
        // f_107208_.m_46805_ reports false for that block.
        BlockPos blockpos = new BlockPos(this.f_107212_, this.f_107213_, this.f_107214_);
        return this.f_107208_.m_46805_(blockpos) ? LevelRenderer.m_109541_(this.f_107208_, blockpos) : 0;
    }

    @Override
    public void m_5989_() {
        // Saved before any movement, so the previous values hold the state at the start of this
        // tick; partMovement later reads parent.xORot and parent.zORot.
        this.f_107209_ = f_107212_;
        this.f_107210_ = f_107213_;
        this.f_107211_ = f_107214_;
        xORot = xRot;
        yORot = yRot;
        zORot = zRot;
        // Once the post-incremented counter reaches f_107225_ (60 from the constructor), m_107274_
        // is called and no movement runs that tick.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            // f_172258_ is 0.05, so each tick keeps only 5% of the velocity before it is applied:
            // a speed of 1.0 becomes 0.05, then 0.0025.
            this.f_107215_ *= f_172258_;
            this.f_107216_ *= f_172258_;
            this.f_107217_ *= f_172258_;
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
            // Runs every tick after the damped move, so an instance flagged both isFirst and
            // isPart throws here before any role-specific motion.
            error();

            if (isTouched()) {
                if (this.isFirst) {
                    if (f_107226_ > 0f) {
                        // Rotates at angular accelerated speed when traveling at high speed
                        xRot += f_107226_ * f_172258_ * g * (xRotAdd/2);
                        zRot += f_107226_ * f_172258_ * g * (zRotAdd/2);
                        // The falling speed decreases by 2 as it collides with other entities
                        f_107226_ -= 2;
                        // Causing collisions with other entities will cause you to travel in random directions.
                        f_107215_ += xRotAdd;
                        f_107217_ += zRotAdd;
                    } else {
                        f_107215_ += xRotAdd;
                        f_107217_ += zRotAdd;
                        f_107226_ = 0;
                    }
                } else if (isPart && hasParent()) {
                    partMovement();
                }
            } else {
                touchEntity.clear();
                if (this.isFirst) {
                    // With g at 9.8 and f_172258_ at 0.05, each such tick adds 0.49 to f_107226_
                    // and then lowers f_107216_ by 0.04 times the new value. From -0.015, one tick
                    // gives 0.475 and a drop of 0.019, and m_6257_ runs a second time in the same
                    // tick.
                    if (!f_107218_) {
                        // Update the falling speed
                        f_107226_ += g * f_172258_;

                        // Reflects the stickiness of the cream and slows the falling speed
                        f_107216_ -= 0.04 * f_107226_;

                        // Moves the particle at the updated speed
                        this.m_6257_(f_107215_, f_107216_, f_107217_);
                    } else {
                        f_107215_ *= 0.7f;
                        f_107217_ *= 0.7f;

                        // Horizontal speed keeps 70% per tick here. Each positive tick subtracts
                        // 2, so a value such as 0.475 becomes -1.525 and is reset to 0 on the next
                        // tick, which ends the spin and the x push.
                        if (f_107226_ > 0f) {
                            // Rotates at angular accelerated speed when traveling at high speed
                            xRot += f_107226_ * f_172258_ * g * (xRotAdd/2);
                            zRot += f_107226_ * f_172258_ * g * (zRotAdd/2);
                            // The falling speed decreases by 2 while on the ground
                            f_107226_ -= 2;
                            // Pushes the particle along the x axis
                            f_107215_ += 0.5;
                        } else {
                            f_107226_ = 0;
                        }
                    }
                } else if (isPart && hasParent()) {
                    partMovement();
                }
            }
        }
    }

    public boolean isFirst;
    public boolean isPart;
    public DropCreamParticle parent;

    /**
     * Needs a non-null parent; both callers check hasParent first. The child moves by the gap
     * between childPos.m_165921_'s result and its own position, divided by 1.7668831884983793.
     * Since xORot equals xRot from the tick start, each rotation closes one eightieth of its gap
     * to xRd or zRd per call.
     */
    public void partMovement() {
        Vec3 childPos = new Vec3(f_107212_, f_107213_, f_107214_);
        Vec3 parentPos = new Vec3(parent.f_107212_, parent.f_107213_, parent.f_107214_);

        float xRd = Mth.m_14179_(Math.abs(xRot - parent.xORot), xRot, parent.xORot);
        float zRd = Mth.m_14179_(Math.abs(zRot - parent.zORot), zRot, parent.zORot);

        Vec3 lerp = childPos.m_165921_(parentPos, childPos.m_82554_(parentPos));

        double x = lerp.f_82479_ - this.f_107212_;
        double y = lerp.f_82480_ - this.f_107213_;
        double z = lerp.f_82481_ - this.f_107214_;

        m_6257_(x / 1.7668831884983793, y / 1.7668831884983793, z / 1.7668831884983793);

        xRot += (xRd - xORot) / 80f;
        zRot += (zRd - zORot) / 80f;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public void error() {
        if (isFirst && isPart)
            throw new RuntimeException("The parent and child cannot coexist in the same instance at the same time");
    }

    /**
     * Also replaces touchEntity with the list found, so it must run before anything in the tick
     * reads touchEntity. The query box is a zero-size box at the centre passed through
     * m_82377_(0.5, 1, 0.5).
     */
    public boolean isTouched() {
        Vec3 center = new Vec3(f_107212_, f_107213_, f_107214_);
        List<Entity> touch = f_107208_.m_45933_(null, new AABB(center, center).m_82377_(0.5, 1, 0.5));
        touchEntity = touch;

        return !touch.isEmpty();
    }

    public float groundSupportForce;
    public float viscosity;
    public float solidToFlowVar;
    public float xRot, yRot, zRot;
    public float xORot, yORot, zORot;
    public List<Entity> touchEntity;

    public final float g = 9.8f;
    public double xRotAdd;
    public double zRotAdd;
    private final SpriteSet spriteSet;
}
