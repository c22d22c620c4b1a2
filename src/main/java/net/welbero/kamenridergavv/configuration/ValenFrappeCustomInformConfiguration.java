/*
 * Builds a Forge config spec once, during class initialisation, with six doubles under Effects and
 * one under Skill Damage, and exposes each value through a public ConfigValue handle.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ValenFrappeCustomInformConfiguration {
    /**
     * Initialised before the static block runs, because static declarations execute in textual
     * order; if it were placed below the block, BUILDER would still be null there.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> JUMP_BOOST;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;
    public static final ForgeConfigSpec.ConfigValue<Double> REGENERATION;
    public static final ForgeConfigSpec.ConfigValue<Double> SPEED;

    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;

    static {
        BUILDER.push("Effects");
        // Each key nests under the pushed section, so this one lives at Effects.All Buff
        // Multiplier; plain define enforces no range.
        ALL_VALUE = BUILDER.comment("全数值buff倍率").define("All Buff Multiplier", 1.0);
        RESISTANCE = BUILDER.comment("抗性提升").define("resistance", 3.0);
        JUMP_BOOST = BUILDER.comment("跳跃提升").define("jump_boost", 3.0);
        STRENGTH = BUILDER.comment("力量").define("strength", 7.0);
        REGENERATION = BUILDER.comment("生命恢复").define("regeneration", 2.0);
        SPEED = BUILDER.comment("速度").define("speed", 4.0);
        BUILDER.pop();
        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率").define("All Multiplier", 1.0);
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
