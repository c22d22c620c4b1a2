// Stand-in for Minecraft 1.18.2 (host): a particle moves, ages and dies for real (no collision); nothing is drawn.
package net.minecraft.client.particle;

import java.util.Random;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	protected final ClientLevel f_107208_;
	public double f_107209_;
	public double f_107210_;
	public double f_107211_;
	public double f_107212_;
	public double f_107213_;
	public double f_107214_;
	protected double f_107215_;
	protected double f_107216_;
	protected double f_107217_;
	protected boolean f_107218_;
	protected boolean f_107219_ = true;
	protected boolean f_107220_;
	protected float f_107221_ = 0.6F;
	protected float f_107222_ = 1.8F;
	protected final Random f_107223_ = new Random();
	protected int f_107224_;
	protected int f_107225_;
	protected float f_107226_;
	protected float f_107227_ = 1.0F;
	protected float f_107228_ = 1.0F;
	protected float f_107229_ = 1.0F;
	protected float f_107230_ = 1.0F;
	protected float f_107231_;
	protected float f_107204_;
	protected float f_172258_ = 0.98F;
	protected boolean f_172259_;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.f_107208_ = level;
		this.m_107250_(0.2F, 0.2F);
		this.m_107264_(x, y, z);
		this.f_107209_ = x;
		this.f_107210_ = y;
		this.f_107211_ = z;
		this.f_107225_ = (int) (4.0F / (this.f_107223_.nextFloat() * 0.9F + 0.1F));
	}

	public Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		this(level, x, y, z);
		this.f_107215_ = xSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
		this.f_107216_ = ySpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
		this.f_107217_ = zSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
		double d = (Math.random() + Math.random() + 1.0D) * 0.15D;
		double len = Math.sqrt(f_107215_ * f_107215_ + f_107216_ * f_107216_ + f_107217_ * f_107217_);
		if (len > 0) {
			this.f_107215_ = f_107215_ / len * d * 0.4D;
			this.f_107216_ = f_107216_ / len * d * 0.4D + 0.1D;
			this.f_107217_ = f_107217_ / len * d * 0.4D;
		}
	}

	public Particle m_107268_(float multiplier) {
		this.f_107215_ *= multiplier;
		this.f_107216_ = (f_107216_ - 0.1D) * multiplier + 0.1D;
		this.f_107217_ *= multiplier;
		return this;
	}

	public void m_172260_(double xd, double yd, double zd) {
		this.f_107215_ = xd;
		this.f_107216_ = yd;
		this.f_107217_ = zd;
	}

	public Particle m_6569_(float scale) {
		this.m_107250_(0.2F * scale, 0.2F * scale);
		return this;
	}

	public void m_107253_(float r, float g, float b) {
		this.f_107227_ = r;
		this.f_107228_ = g;
		this.f_107229_ = b;
	}

	protected void m_107271_(float alpha) {
		this.f_107230_ = alpha;
	}

	public void m_107257_(int lifetime) {
		this.f_107225_ = lifetime;
	}

	public int m_107273_() {
		return f_107225_;
	}

	public void m_5989_() {
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;
		if (this.f_107224_++ >= this.f_107225_) {
			this.m_107274_();
		} else {
			this.f_107216_ -= 0.04D * (double) this.f_107226_;
			this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
			// The f_172259_ flag is never read in this tick; Minecraft's tick multiplies
			// horizontal speed by 1.1 when the flag is set and vertical movement was blocked.
			this.f_107215_ *= this.f_172258_;
			this.f_107216_ *= this.f_172258_;
			this.f_107217_ *= this.f_172258_;
			if (this.f_107218_) {
				this.f_107215_ *= 0.7D;
				this.f_107217_ *= 0.7D;
			}
		}
	}

	public abstract void m_5744_(VertexConsumer buffer, Camera camera, float partialTick);

	public abstract ParticleRenderType m_7556_();

	public void m_107274_() {
		this.f_107220_ = true;
	}

	protected void m_107250_(float width, float height) {
		this.f_107221_ = width;
		this.f_107222_ = height;
	}

	/**
	 * Only the position is stored here; Minecraft also moves the particle's bounding box to it.
	 */
	public void m_107264_(double x, double y, double z) {
		this.f_107212_ = x;
		this.f_107213_ = y;
		this.f_107214_ = z;
	}

	/** Moves without block collision (the stand-in has no block shapes). */
	public void m_6257_(double dx, double dy, double dz) {
		this.f_107212_ += dx;
		this.f_107213_ += dy;
		this.f_107214_ += dz;
	}

	/**
	 * A fixed value here; Minecraft reads the light at the particle's block and gives 0 when that
	 * chunk is not loaded.
	 */
	protected int m_6355_(float partialTick) {
		return 15728880;
	}

	public boolean m_107276_() {
		return !this.f_107220_;
	}

	public double getX() {
		return f_107212_;
	}

	public double getY() {
		return f_107213_;
	}

	public double getZ() {
		return f_107214_;
	}

	public int getAge() {
		return f_107224_;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + ", Pos (" + f_107212_ + "," + f_107213_ + "," + f_107214_ + "), Age " + f_107224_;
	}
}
