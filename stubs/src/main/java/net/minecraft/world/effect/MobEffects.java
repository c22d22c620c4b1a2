// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.effect;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class MobEffects {
	public static final MobEffect f_19596_ = m_19623_("speed", (new MobEffect(MobEffectCategory.BENEFICIAL, 8171462)).m_19472_(Attributes.f_22279_, uuid("speed"), (double) 0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL));
	public static final MobEffect f_19597_ = m_19623_("slowness", (new MobEffect(MobEffectCategory.HARMFUL, 5926017)).m_19472_(Attributes.f_22279_, uuid("slowness"), (double) -0.15F, AttributeModifier.Operation.MULTIPLY_TOTAL));
	public static final MobEffect f_19598_ = m_19623_("haste", (new MobEffect(MobEffectCategory.BENEFICIAL, 14270531)).m_19472_(Attributes.f_22283_, uuid("haste"), (double) 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL));
	public static final MobEffect f_19599_ = m_19623_("mining_fatigue", (new MobEffect(MobEffectCategory.HARMFUL, 4866583)).m_19472_(Attributes.f_22283_, uuid("mining_fatigue"), (double) -0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL));
	public static final MobEffect f_19600_ = m_19623_("strength", (new MobEffect(MobEffectCategory.BENEFICIAL, 9643043)).m_19472_(Attributes.f_22281_, uuid("strength"), (double) 3.0D, AttributeModifier.Operation.ADDITION));
	public static final MobEffect f_19601_ = m_19623_("instant_health", new InstantenousMobEffect(MobEffectCategory.BENEFICIAL, 16262179));
	public static final MobEffect f_19602_ = m_19623_("instant_damage", new InstantenousMobEffect(MobEffectCategory.HARMFUL, 4393481));
	public static final MobEffect f_19603_ = m_19623_("jump_boost", new MobEffect(MobEffectCategory.BENEFICIAL, 2293580));
	public static final MobEffect f_19604_ = m_19623_("nausea", new MobEffect(MobEffectCategory.HARMFUL, 5578058));
	public static final MobEffect f_19605_ = m_19623_("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 13458603));
	public static final MobEffect f_19606_ = m_19623_("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 10044730));
	public static final MobEffect f_19607_ = m_19623_("fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 14981690));
	public static final MobEffect f_19608_ = m_19623_("water_breathing", new MobEffect(MobEffectCategory.BENEFICIAL, 3035801));
	public static final MobEffect f_19609_ = m_19623_("invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 8356754));
	public static final MobEffect f_19610_ = m_19623_("blindness", new MobEffect(MobEffectCategory.HARMFUL, 2039587));
	public static final MobEffect f_19611_ = m_19623_("night_vision", new MobEffect(MobEffectCategory.BENEFICIAL, 2039713));
	public static final MobEffect f_19612_ = m_19623_("hunger", new MobEffect(MobEffectCategory.HARMFUL, 5797459));
	public static final MobEffect f_19613_ = m_19623_("weakness", (new MobEffect(MobEffectCategory.HARMFUL, 4738376)).m_19472_(Attributes.f_22281_, uuid("weakness"), (double) -4.0D, AttributeModifier.Operation.ADDITION));
	public static final MobEffect f_19614_ = m_19623_("poison", new MobEffect(MobEffectCategory.HARMFUL, 5149489));
	public static final MobEffect f_19615_ = m_19623_("wither", new MobEffect(MobEffectCategory.HARMFUL, 3484199));
	/**
	 * A plain effect here. Minecraft's health boost also lowers current health to the new maximum
	 * on removal.
	 */
	public static final MobEffect f_19616_ = m_19623_("health_boost", (new MobEffect(MobEffectCategory.BENEFICIAL, 16284963)).m_19472_(Attributes.f_22276_, uuid("health_boost"), (double) 4.0D, AttributeModifier.Operation.ADDITION));
	/**
	 * A plain effect here, so it grants nothing. Minecraft's absorption adds 4 absorption points
	 * per level while active.
	 */
	public static final MobEffect f_19617_ = m_19623_("absorption", new MobEffect(MobEffectCategory.BENEFICIAL, 2445989));
	public static final MobEffect f_19618_ = m_19623_("saturation", new InstantenousMobEffect(MobEffectCategory.BENEFICIAL, 16262179));
	public static final MobEffect f_19619_ = m_19623_("glowing", new MobEffect(MobEffectCategory.NEUTRAL, 9740385));
	public static final MobEffect f_19620_ = m_19623_("levitation", new MobEffect(MobEffectCategory.HARMFUL, 13565951));
	public static final MobEffect f_19621_ = m_19623_("luck", (new MobEffect(MobEffectCategory.BENEFICIAL, 3381504)).m_19472_(Attributes.f_22286_, uuid("luck"), (double) 1.0D, AttributeModifier.Operation.ADDITION));
	public static final MobEffect f_19590_ = m_19623_("unluck", (new MobEffect(MobEffectCategory.HARMFUL, 12624973)).m_19472_(Attributes.f_22286_, uuid("unluck"), (double) -1.0D, AttributeModifier.Operation.ADDITION));
	public static final MobEffect f_19591_ = m_19623_("slow_falling", new MobEffect(MobEffectCategory.BENEFICIAL, 16773073));
	public static final MobEffect f_19592_ = m_19623_("conduit_power", new MobEffect(MobEffectCategory.BENEFICIAL, 1950417));
	public static final MobEffect f_19593_ = m_19623_("dolphins_grace", new MobEffect(MobEffectCategory.BENEFICIAL, 8954814));
	/**
	 * A plain effect here. In Minecraft, bad omen starts or extends a raid when a server player
	 * stands in a village.
	 */
	public static final MobEffect f_19594_ = m_19623_("bad_omen", new MobEffect(MobEffectCategory.NEUTRAL, 745784));
	public static final MobEffect f_19595_ = m_19623_("hero_of_the_village", new MobEffect(MobEffectCategory.BENEFICIAL, 4521796));

	/**
	 * Each UUID is derived from the effect's name, whereas Minecraft uses a fixed UUID string per
	 * effect.
	 */
	private static String uuid(String name) {
		return UUID.nameUUIDFromBytes(("effect modifier " + name).getBytes(StandardCharsets.UTF_8)).toString();
	}

	@SuppressWarnings("unchecked")
	private static MobEffect m_19623_(String id, MobEffect effect) {
		return ((ForgeRegistry<MobEffect>) ForgeRegistries.MOB_EFFECTS).registerVanilla(id, effect);
	}
}
