// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty base;
	private final float effectiveDifficulty;

	public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
		this.base = base;
		// Ignores inhabited time and moon brightness, which Minecraft's formula adds in.
		float f = base == Difficulty.PEACEFUL ? 0 : 0.75F + Math.min(Math.max((levelTime - 72000L) / 1440000.0F, 0), 1) * 0.25F;
		if (base == Difficulty.EASY)
			f *= 0.5F;
		this.effectiveDifficulty = base.m_19028_() * f;
	}

	public Difficulty m_19048_() {
		return base;
	}

	public float m_19056_() {
		return effectiveDifficulty;
	}
}
