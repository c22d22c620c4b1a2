/*
 * Defines a Forge config spec with five Double effect values and one skill damage multiplier, each
 * in its own pushed and popped section, with SPEC built after both sections close.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ValenBushelFormConfigConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> JUMP_BOOST;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;
    public static final ForgeConfigSpec.ConfigValue<Double> HUNGER;


    //技能威力
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;


    static {
        BUILDER.push("Effects");
        ALL_VALUE = BUILDER.comment("全数值buff倍率").define("All Buff Multiplier", 1D);
        RESISTANCE = BUILDER.comment("抗性提升").define("resistance", 2D);
        JUMP_BOOST = BUILDER.comment("跳跃提升").define("jump_boost", 2D);
        STRENGTH = BUILDER.comment("力量").define("strength", 4D);
        // Hunger is the only entry here defined without a comment.
        HUNGER = BUILDER.define("hunger", 2D);
        BUILDER.pop();

        BUILDER.push("Skill Damage");
        // Defaults to 1, the same as the Effects multiplier, but is stored under its own key in
        // the Skill Damage section.
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率").define("All Multiplier", 1D);
        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
