/*
 * Defines a Forge config spec with six Double effect values and one skill damage multiplier. The
 * static block assigns every field, pops both sections and then builds SPEC, so SPEC covers every
 * entry.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ValenCocodanFormConfigConfiguration {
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
        ALL_VALUE=BUILDER.comment("全数值buff倍率").define("All Buff Multiplier",1D);
        RESISTANCE=BUILDER.comment("抗性提升").define("resistance",1D);
        SPEED=BUILDER.comment("速度").define("speed",1D);
        JUMP_BOOST=BUILDER.comment("跳跃提升").define("jump_boost",1D);
        // Strength defaults to 0 here, the only zero among this spec's entries.
        STRENGTH=BUILDER.comment("力量").define("strength",0D);
        // Hunger has no comment text, unlike the entries above.
        HUNGER=BUILDER.define("hunger",1D);
        BUILDER.pop();

        BUILDER.push("Skill Damage");
        // Kept in a separate Skill Damage section, so its full path differs from every Effects
        // entry.
        ALL_VALUE_DAMAGE=BUILDER.comment("全数值倍率").define("All Multiplier",1D);
        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
