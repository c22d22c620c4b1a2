/*
 * Defines a standalone Forge config spec with two sections: eight Double values under Effects and
 * one Double multiplier under Skill Damage. Each push is paired with a pop before the next section
 * opens, and SPEC is built only after both, so it covers all nine entries.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class MarumallowFormConfigConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> JUMP_BOOST;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;
    public static final ForgeConfigSpec.ConfigValue<Double> HUNGER;
    public static final ForgeConfigSpec.ConfigValue<Double> KNOCK_BACK;
    public static final ForgeConfigSpec.ConfigValue<Double> EXPEAND;
    public static final ForgeConfigSpec.ConfigValue<Double> SLOWNESS;

    //技能威力
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;

    static {
        BUILDER.push("Effects");
        // The quoted key, spaces included, is the name written to the config file, so renaming it
        // detaches values already saved under the old name.
        ALL_VALUE = BUILDER.comment("全数值buff倍率").define("All Buff Multiplier", 1D);
        RESISTANCE = BUILDER.comment("抗性提升").define("resistance", 3D);
        JUMP_BOOST = BUILDER.comment("跳跃提升").define("jump_boost", 2D);
        STRENGTH = BUILDER.comment("力量").define("strength", 2D);
        HUNGER = BUILDER.comment("饥饿").define("hunger", 5D);
        KNOCK_BACK = BUILDER.comment("击退").define("knock_back",4D);
        // Unlike the other defaults here this one is fractional, 0.5, and slowness below defaults
        // to 0.
        EXPEAND = BUILDER.comment("体积膨胀").define("expeand",0.5D);
        SLOWNESS = BUILDER.comment("迟缓").define("slowness",0D);
        BUILDER.pop();

        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率").define("All Multiplier", 1D);
        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
