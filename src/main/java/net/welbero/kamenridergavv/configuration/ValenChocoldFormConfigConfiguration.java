/*
 * Declares a Forge config spec of six Double effect values and a skill damage multiplier. The same
 * field names appear in the other form classes, but each class keeps its own builder and spec, so
 * defaults here, such as speed at 4, apply only to this spec.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ValenChocoldFormConfigConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> SPEED;
    public static final ForgeConfigSpec.ConfigValue<Double> JUMP_BOOST;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;
    public static final ForgeConfigSpec.ConfigValue<Double> HUNGER;


    //技能威力
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;


    static {
        BUILDER.push("Effects");
        ALL_VALUE = BUILDER.comment("全数值buff倍率").define("All Buff Multiplier", 1D);
        RESISTANCE = BUILDER.comment("抗性提升").define("resistance", 2D);
        SPEED = BUILDER.comment("速度").define("speed", 4D);
        JUMP_BOOST = BUILDER.comment("跳跃提升").define("jump_boost", 3D);
        STRENGTH = BUILDER.comment("力量").define("strength", 5D);
        // Defined without a comment, so only the key and its default of 4 appear for it.
        HUNGER = BUILDER.define("hunger", 4D);
        BUILDER.pop();

        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率").define("All Multiplier", 1D);
        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
