/*
 * Declares a Forge config spec of six Double effect values and a separate skill damage multiplier,
 * built by one builder. Effects is pushed, filled and popped, then Skill Damage, and SPEC is built
 * last so it holds all seven entries.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ValenDoumaruFormConfiguration {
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
        // Resistance defaults to 3 here, the highest of the effect defaults in this spec.
        RESISTANCE=BUILDER.comment("抗性提升").define("resistance",3D);
        SPEED=BUILDER.comment("速度").define("speed",2D);
        JUMP_BOOST=BUILDER.comment("跳跃提升").define("jump_boost",1D);
        STRENGTH=BUILDER.comment("力量").define("strength",2D);
        // Defined without a comment, so the file shows only its key and default.
        HUNGER=BUILDER.define("hunger",2D);
        BUILDER.pop();

        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE=BUILDER.comment("全数值倍率").define("All Multiplier",1D);
        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
