/*
 * Builds a Forge config spec whose Effects section holds an overall buff multiplier and four
 * per-effect defaults, with a single multiplier under Skill Damage.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class VramConfigConfiguration {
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
        // define infers the Double type from the 1.0 default, so a file value written as 1,
        // without a decimal point, fails the type check and is corrected back to the default.
        ALL_VALUE = BUILDER.comment("全数值buff倍率").define("All Buff Multiplier", 1.0);
        RESISTANCE = BUILDER.comment("抗性提升").define("resistance", 1.0);
        SPEED = BUILDER.comment("速度").define("speed", 3.0);
        JUMP_BOOST = BUILDER.comment("跳跃提升").define("jump_boost", 2.0);
        STRENGTH = BUILDER.comment("力量").define("strength", 3.0);
        BUILDER.pop();
        BUILDER.push("Skill Damage");
        // Its path is Skill Damage.All Multiplier, which is distinct from Effects.All Buff
        // Multiplier.
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率").define("All Multiplier", 1.0);
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
