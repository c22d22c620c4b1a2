/*
 * Builds a Forge config spec of five doubles under Effects and one under Skill Damage, all
 * registered in the static block and read through the public handles.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class VramCherryConfigConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> SPEED;
    public static final ForgeConfigSpec.ConfigValue<Double> JUMP_BOOST;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;

    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;

    static {
        BUILDER.push("Effects");
        ALL_VALUE = BUILDER.comment("全数值buff倍率").define("All Buff Multiplier", 1.0);
        RESISTANCE = BUILDER.comment("抗性提升").define("resistance", 1.0);
        SPEED = BUILDER.comment("速度").define("speed", 2.0);
        JUMP_BOOST = BUILDER.comment("跳跃提升").define("jump_boost", 2.0);
        STRENGTH = BUILDER.comment("力量").define("strength", 2.0);
        BUILDER.pop();
        // The pop before this push closes Effects; without it, this section would nest as
        // Effects.Skill Damage.
        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率").define("All Multiplier", 1.0);
        BUILDER.pop();
        // Built last so that every define above is part of the spec; a define added after this
        // line would not appear in SPEC.
        SPEC = BUILDER.build();
    }
}
