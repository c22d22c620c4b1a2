/*
 * Builds a Forge config spec for one form with seven Double effect values and a separate skill
 * damage multiplier. The builder is used in sequence: push Effects, define, pop, push Skill
 * Damage, define, pop, then build. An entry defined after build would fall outside SPEC.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class OverFormConfigConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;
    public static final ForgeConfigSpec.ConfigValue<Double> SATURATION;
    public static final ForgeConfigSpec.ConfigValue<Double> REGENERATION;
    public static final ForgeConfigSpec.ConfigValue<Double> SLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> MINING_FATIGUE;
    //技能威力
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;

    static {
        BUILDER.push("Effects");
        ALL_VALUE = BUILDER.comment("全数值buff倍率").define("All Buff Multiplier", 1D);
        RESISTANCE = BUILDER.comment("抗性提升").define("resistance", 3D);
        // The default of 15 is the largest strength default among these form specs.
        STRENGTH = BUILDER.comment("力量").define("strength", 15D);
        SATURATION = BUILDER.comment("饱和").define("saturation", 9D);
        // Regeneration, slow and mining fatigue are defined without a comment, so the file lists
        // them bare.
        REGENERATION = BUILDER.define("regeneration", 2D);
        SLOW = BUILDER.define("slow", 4D);
        MINING_FATIGUE = BUILDER.define("mining_fatigue", 3D);

        BUILDER.pop();

        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率").define("All Multiplier", 1D);
        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
