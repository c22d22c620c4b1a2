// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** A mob effect; the vanilla effects' ticks (regeneration, poison, wither, hunger, instant health/damage, saturation) work. */
public class MobEffect extends ForgeRegistryEntry<MobEffect> {
	private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
	private final MobEffectCategory category;
	private final int color;
	@Nullable
	private String descriptionId;

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	/**
	 * Unlike Minecraft, undead are not hurt by instant health or healed by instant damage on this
	 * path.
	 */
	public void m_6742_(LivingEntity entity, int amplifier) {
		if (this == MobEffects.f_19605_) {
			if (entity.m_21223_() < entity.m_21233_())
				entity.m_5634_(1.0F);
		} else if (this == MobEffects.f_19614_) {
			if (entity.m_21223_() > 1.0F)
				entity.m_6469_(DamageSource.f_19319_, 1.0F);
		} else if (this == MobEffects.f_19615_) {
			entity.m_6469_(DamageSource.f_19320_, 1.0F);
		} else if (this == MobEffects.f_19612_ && entity instanceof Player player) {
			player.m_36399_(0.005F * (amplifier + 1));
		} else if (this == MobEffects.f_19618_ && entity instanceof Player player) {
			if (!entity.f_19853_.m_5776_())
				player.m_36324_().m_38707_(amplifier + 1, 1.0F);
		} else if (this == MobEffects.f_19601_ || this == MobEffects.f_19602_) {
			this.m_19461_(null, null, entity, amplifier, 1.0D);
		}
	}

	/**
	 * Minecraft rounds the scaled amount to the nearest whole number, so a factor of 0.3 at
	 * amplifier 0 heals 1 there but 1.2 here. Minecraft also swaps healing and harm for undead
	 * targets, which this stub does not.
	 */
	public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double health) {
		if (this == MobEffects.f_19601_)
			entity.m_5634_((float) Math.max(4 << amplifier, 0) * (float) health);
		else if (this == MobEffects.f_19602_)
			entity.m_6469_(source == null ? DamageSource.f_19319_ : DamageSource.m_19367_(source, indirectSource), (float) (6 << amplifier) * (float) health);
		else
			this.m_6742_(entity, amplifier);
	}

	public boolean m_6584_(int duration, int amplifier) {
		int interval;
		if (this == MobEffects.f_19605_)
			interval = 50 >> amplifier;
		else if (this == MobEffects.f_19614_)
			interval = 25 >> amplifier;
		else if (this == MobEffects.f_19615_)
			interval = 40 >> amplifier;
		else
			return this == MobEffects.f_19612_;
		return interval <= 0 || duration % interval == 0;
	}

	public boolean m_8093_() {
		return false;
	}

	/**
	 * An unregistered effect gives effect.unregistered here, where Minecraft gives
	 * effect.unregistered_sadface. Slashes in the path are kept here, while Minecraft turns them
	 * into dots.
	 */
	protected String m_19478_() {
		if (descriptionId == null) {
			ResourceLocation id = getRegistryName();
			descriptionId = id == null ? "effect.unregistered" : "effect." + id.toString().replace(':', '.');
		}
		return descriptionId;
	}

	public String m_19481_() {
		return m_19478_();
	}

	public Component m_19482_() {
		return new TranslatableComponent(m_19481_());
	}

	public MobEffectCategory m_19483_() {
		return category;
	}

	public int m_19484_() {
		return color;
	}

	public boolean m_19486_() {
		return category == MobEffectCategory.BENEFICIAL;
	}

	public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
		attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, operation));
		return this;
	}

	public Map<Attribute, AttributeModifier> m_19485_() {
		return attributeModifiers;
	}

	public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
		for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
			AttributeInstance inst = attributes.m_22146_(e.getKey());
			if (inst != null)
				inst.m_22130_(e.getValue());
		}
	}

	public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
		for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
			AttributeInstance inst = attributes.m_22146_(e.getKey());
			if (inst != null) {
				AttributeModifier m = e.getValue();
				inst.m_22130_(m);
				inst.m_22118_(new AttributeModifier(m.m_22209_(), m_19481_() + " " + amplifier, this.m_7048_(amplifier, m), m.m_22217_()));
			}
		}
	}

	public double m_7048_(int amplifier, AttributeModifier modifier) {
		return modifier.m_22218_() * (amplifier + 1);
	}

	public void initializeClient(Consumer<net.minecraftforge.client.EffectRenderer> consumer) {
	}

	@Override
	public String toString() {
		return String.valueOf(getRegistryName());
	}
}
