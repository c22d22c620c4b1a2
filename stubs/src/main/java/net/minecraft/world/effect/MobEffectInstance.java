// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.effect;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
	private final MobEffect effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;
	private boolean showIcon;

	public MobEffectInstance(MobEffect effect) {
		this(effect, 0, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
	}

	public MobEffect m_19544_() {
		return effect;
	}

	public int m_19557_() {
		return duration;
	}

	public int m_19564_() {
		return amplifier;
	}

	public boolean m_19571_() {
		return ambient;
	}

	public boolean m_19572_() {
		return visible;
	}

	public boolean m_19575_() {
		return showIcon;
	}

	public String m_19576_() {
		return effect.m_19481_();
	}

	/** Takes the stronger amplifier, or the longer duration at the same amplifier; true if anything changed. */
	public boolean m_19558_(MobEffectInstance other) {
		// Unlike Minecraft, a weaker but longer effect is dropped rather than kept hidden to
		// resume later. Ambient is copied whenever it differs, while Minecraft only clears it or
		// copies it along with another change.
		boolean changed = false;
		if (other.amplifier > this.amplifier) {
			this.amplifier = other.amplifier;
			this.duration = other.duration;
			changed = true;
		} else if (other.amplifier == this.amplifier && this.duration < other.duration) {
			this.duration = other.duration;
			changed = true;
		}
		if (other.ambient != this.ambient) {
			this.ambient = other.ambient;
			changed = true;
		}
		if (other.visible != this.visible) {
			this.visible = other.visible;
			changed = true;
		}
		if (other.showIcon != this.showIcon) {
			this.showIcon = other.showIcon;
			changed = true;
		}
		return changed;
	}

	/** One tick: applies the effect when it says so and counts the duration down; false once it has run out. */
	public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
		// The Runnable is never run. Minecraft runs it when a hidden effect takes over as this one
		// ends.
		if (this.duration > 0) {
			if (this.effect.m_6584_(this.duration, this.amplifier))
				this.effect.m_6742_(entity, this.amplifier);
			--this.duration;
		}
		return this.duration > 0;
	}

	public CompoundTag m_19555_(CompoundTag tag) {
		ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
		tag.m_128359_("forge:id", String.valueOf(id));
		tag.m_128405_("Amplifier", amplifier);
		tag.m_128405_("Duration", duration);
		tag.m_128379_("Ambient", ambient);
		tag.m_128379_("ShowParticles", visible);
		tag.m_128379_("ShowIcon", showIcon);
		return tag;
	}

	@Nullable
	public static MobEffectInstance m_19560_(CompoundTag tag) {
		if (!tag.m_128441_("forge:id"))
			return null;
		MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(tag.m_128461_("forge:id")));
		if (effect == null)
			return null;
		boolean visible = !tag.m_128441_("ShowParticles") || tag.m_128471_("ShowParticles");
		boolean showIcon = tag.m_128441_("ShowIcon") ? tag.m_128471_("ShowIcon") : visible;
		return new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"), tag.m_128471_("Ambient"), visible, showIcon);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MobEffectInstance m && m.effect == effect && m.duration == duration && m.amplifier == amplifier
				&& m.ambient == ambient;
	}

	@Override
	public int hashCode() {
		return ((effect.hashCode() * 31 + duration) * 31 + amplifier) * 31 + (ambient ? 1 : 0);
	}

	@Override
	public int compareTo(MobEffectInstance other) {
		// Compares duration alone. Minecraft ranks by ambient first and also uses the effect's
		// sort order.
		return Integer.compare(duration, other.duration);
	}

	@Override
	public String toString() {
		return m_19576_() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration;
	}
}
