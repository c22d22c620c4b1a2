/*
 * Builds a Forge config spec with six doubles under Effects, including a hunger entry, and one
 * multiplier under Skill Damage, all defined inside the static block.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ZakuzakuChipsFormConfigConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> SPEED;
    public static final ForgeConfigSpec.ConfigValue<Double> JUMP_BOOST;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;
    public static final ForgeConfigSpec.ConfigValue<Double> HUNGER;

    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;

    static {
        BUILDER.push("Effects");
        ALL_VALUE = BUILDER.comment("全数值buff倍率").define("All Buff Multiplier", 1.0);
        RESISTANCE = BUILDER.comment("抗性提升").define("resistance", 1.0);
        SPEED = BUILDER.comment("速度").define("speed", 1.0);
        JUMP_BOOST = BUILDER.comment("跳跃提升").define("jump_boost", 1.0);
        // Defaults to 0.0, unlike the other Effects entries here; nothing in this class clamps or
        // interprets the number.
        STRENGTH = BUILDER.comment("力量").define("strength", 0.0);
        HUNGER = BUILDER.comment("饥饿").define("hunger", 1.0);
        BUILDER.pop();
        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率").define("All Multiplier", 1.0);
        BUILDER.pop();
        // SPEC is assigned only here, after both sections are popped, so it captures every key
        // defined above.
        SPEC = BUILDER.build();
    }
}
