/*
 * Declares a Forge config spec whose Effects section holds six Double values, all defaulting to 1
 * except jump_boost at 2, and whose Skill Damage section holds one multiplier. Its builder is
 * separate from the other form classes, so its SPEC is independent of theirs.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class PoppinGummyFormConfigConfiguration {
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
        // Key names include spaces and are written to the file exactly as given, so changing them
        // detaches existing saved values.
        ALL_VALUE = BUILDER.comment("全数值buff倍率").define("All Buff Multiplier", 1D);
        RESISTANCE = BUILDER.comment("抗性提升").define("resistance", 1D);
        SPEED = BUILDER.comment("速度").define("speed", 1D);
        JUMP_BOOST = BUILDER.comment("跳跃提升").define("jump_boost", 2D);
        STRENGTH = BUILDER.comment("力量").define("strength", 1D);
        HUNGER = BUILDER.comment("饥饿").define("hunger", 1D);
        BUILDER.pop();

        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率").define("All Multiplier", 1D);
        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
