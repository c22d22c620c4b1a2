/*
 * Builds a Forge config spec with seven Double effect values under Effects and one multiplier
 * under Skill Damage. Each section is closed with pop before the next opens, and SPEC is built
 * last, once every field is set.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class SparkinGummyFormInfConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> SPEED;
    public static final ForgeConfigSpec.ConfigValue<Double> JUMP_BOOST;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;
    public static final ForgeConfigSpec.ConfigValue<Double> HUNGER;
    public static final ForgeConfigSpec.ConfigValue<Double> REGENERATION;

    //技能威力
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;

    static {
        BUILDER.push("Effects");
        ALL_VALUE = BUILDER.comment("全数值buff倍率").define("All Buff Multiplier", 1D);
        RESISTANCE = BUILDER.comment("抗性提升").define("resistance", 1D);
        SPEED = BUILDER.comment("速度").define("speed", 2D);
        JUMP_BOOST = BUILDER.comment("跳跃提升").define("jump_boost", 3D);
        STRENGTH = BUILDER.comment("力量").define("strength", 5D);
        HUNGER = BUILDER.comment("饥饿").define("hunger", 2D);
        // Regeneration defaults to 0 and has no comment, unlike the entries above it.
        REGENERATION=BUILDER.define("regeneration",0D);

        BUILDER.pop();

        BUILDER.push("Skill Damage");
        // This multiplier sits in a different section and under a different key from the Effects
        // multiplier, so the two are set separately.
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率").define("All Multiplier", 1D);
        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
