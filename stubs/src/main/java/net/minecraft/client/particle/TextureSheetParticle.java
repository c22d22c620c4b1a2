// Stand-in for Minecraft 1.18.2 (host): a particle with a sprite from its sprite set; nothing is drawn.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {
	protected TextureAtlasSprite f_108321_;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		super(level, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	protected void m_108337_(TextureAtlasSprite sprite) {
		this.f_108321_ = sprite;
	}

	public void m_108335_(SpriteSet sprites) {
		this.m_108337_(sprites.m_7102_(this.f_107223_));
	}

	public void m_108339_(SpriteSet sprites) {
		if (!this.f_107220_)
			this.m_108337_(sprites.m_5819_(this.f_107224_, this.f_107225_));
	}

	/**
	 * Without a sprite these give 0 or 1 here; Minecraft's read the sprite and throw on null.
	 */
	@Override
	protected float m_5970_() {
		return f_108321_ == null ? 0.0F : f_108321_.m_118409_();
	}

	@Override
	protected float m_5952_() {
		return f_108321_ == null ? 1.0F : f_108321_.m_118410_();
	}

	@Override
	protected float m_5951_() {
		return f_108321_ == null ? 0.0F : f_108321_.m_118411_();
	}

	@Override
	protected float m_5950_() {
		return f_108321_ == null ? 1.0F : f_108321_.m_118412_();
	}
}
