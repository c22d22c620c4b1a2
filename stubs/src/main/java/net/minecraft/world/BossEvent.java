// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

/**
 * Has no screen-darkening, boss-music or fog flags, which Minecraft's boss event carries.
 */
public abstract class BossEvent {
	private final UUID id;
	protected Component f_18840_;
	protected float f_146638_;
	protected BossBarColor f_18842_;
	protected BossBarOverlay f_18843_;

	public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
		this.id = id;
		this.f_18840_ = name;
		this.f_18842_ = color;
		this.f_18843_ = overlay;
		this.f_146638_ = 1.0F;
	}

	public UUID m_18860_() {
		return id;
	}

	public Component m_18861_() {
		return f_18840_;
	}

	public void m_6456_(Component name) {
		this.f_18840_ = name;
	}

	public float m_142717_() {
		return f_146638_;
	}

	public void m_142711_(float progress) {
		this.f_146638_ = progress;
	}

	public BossBarColor m_18862_() {
		return f_18842_;
	}

	public void m_6451_(BossBarColor color) {
		this.f_18842_ = color;
	}

	public BossBarOverlay m_18863_() {
		return f_18843_;
	}

	public void m_5648_(BossBarOverlay overlay) {
		this.f_18843_ = overlay;
	}

	public enum BossBarColor {
		PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE;
	}

	public enum BossBarOverlay {
		PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20;
	}
}
