// Stand-in for Pehkui (1.18.2): one scale value of one entity, moving to its target over scaleTickDelay ticks when ticked.
package virtuoel.pehkui.api;

import net.minecraft.world.entity.Entity;

/**
 * Unlike Pehkui, which applies the scale type's modifiers in getScale, both getScale methods here
 * give the raw base scale. resetScale(boolean) ignores its flag; Pehkui uses it to notify
 * listeners of the change. Tick progress is a straight line from initialScale to targetScale.
 */
public class ScaleData {
	private final ScaleType scaleType;
	private final Entity entity;
	private float baseScale;
	private float prevBaseScale;
	private float initialScale;
	private float targetScale;
	private int scaleTicks;
	private int totalScaleTicks;
	private Boolean persistent;

	protected ScaleData(ScaleType scaleType, Entity entity) {
		this.scaleType = scaleType;
		this.entity = entity;
		float d = scaleType.getDefaultBaseScale();
		this.baseScale = d;
		this.prevBaseScale = d;
		this.initialScale = d;
		this.targetScale = d;
		this.totalScaleTicks = scaleType.getDefaultTickDelay();
		this.scaleTicks = this.totalScaleTicks;
	}

	public ScaleType getScaleType() {
		return scaleType;
	}

	public Entity getEntity() {
		return entity;
	}

	/** One tick of the change towards the target. */
	public void tick() {
		this.prevBaseScale = this.baseScale;
		if (this.scaleTicks < this.totalScaleTicks) {
			this.scaleTicks++;
			this.baseScale = this.initialScale + (this.targetScale - this.initialScale) * ((float) this.scaleTicks / this.totalScaleTicks);
		} else {
			this.baseScale = this.targetScale;
		}
	}

	public float getScale() {
		return baseScale;
	}

	public float getScale(float delta) {
		return prevBaseScale + (baseScale - prevBaseScale) * delta;
	}

	public float getBaseScale() {
		return baseScale;
	}

	public void setBaseScale(float scale) {
		this.prevBaseScale = this.baseScale;
		this.baseScale = scale;
	}

	public void setScale(float scale) {
		setBaseScale(scale);
		this.initialScale = scale;
		this.targetScale = scale;
		this.scaleTicks = this.totalScaleTicks;
	}

	public float getInitialScale() {
		return initialScale;
	}

	public float getTargetScale() {
		return targetScale;
	}

	public void setTargetScale(float targetScale) {
		this.initialScale = this.baseScale;
		this.targetScale = targetScale;
		this.scaleTicks = 0;
		if (this.totalScaleTicks <= 0)
			this.baseScale = targetScale;
	}

	public int getScaleTickDelay() {
		return totalScaleTicks;
	}

	public void setScaleTickDelay(int ticks) {
		this.totalScaleTicks = ticks;
	}

	public Boolean getPersistence() {
		return persistent;
	}

	public void setPersistence(Boolean persistent) {
		this.persistent = persistent;
	}

	public void resetScale() {
		resetScale(true);
	}

	public void resetScale(boolean notifyListener) {
		float d = scaleType.getDefaultBaseScale();
		this.baseScale = d;
		this.prevBaseScale = d;
		this.initialScale = d;
		this.targetScale = d;
		this.totalScaleTicks = scaleType.getDefaultTickDelay();
		this.scaleTicks = this.totalScaleTicks;
		this.persistent = null;
	}

	@Override
	public String toString() {
		return "ScaleData[" + ScaleRegistries.SCALE_TYPES.inverse().get(scaleType) + " scale=" + baseScale + " target=" + targetScale + "]";
	}
}
