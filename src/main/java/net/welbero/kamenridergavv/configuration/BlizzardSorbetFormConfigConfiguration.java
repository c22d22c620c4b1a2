/*
 * Same layout as the other form configurations here: an Effects section with a buff multiplier and
 * six effect values, and a Skill Damage section with one multiplier. All entries are Doubles with
 * defaults and are built into SPEC at class load.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class BlizzardSorbetFormConfigConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> JUMP_BOOST;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;
    public static final ForgeConfigSpec.ConfigValue<Double> HUNGER;
    public static final ForgeConfigSpec.ConfigValue<Double> REGENERATION;
    public static final ForgeConfigSpec.ConfigValue<Double> SPEED;
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;


    static {
        BUILDER.push("Effects");
        ALL_VALUE = BUILDER.comment("全数值buff倍率")
                .define("All Buff Multiplier",1.0d);
        RESISTANCE = BUILDER.comment("抗性提升")
                .define("resistance",3.0d);
        JUMP_BOOST = BUILDER.comment("跳跃提升")
                .define("jump_boost",4.0d);
        STRENGTH = BUILDER.comment("力量")
                .define("strength",7.0d);
        // 0.d is 0.0; this is the only form shown whose hunger default is zero.
        HUNGER = BUILDER.comment("饥饿")
                .define("hunger",0.d);
        // Keys are written in define order, so hunger comes before regeneration in the file; the
        // order of the field declarations has no effect.
        REGENERATION = BUILDER
                .define("regeneration",2.0d);
        SPEED = BUILDER
                .define("speed",5.0d);
        BUILDER.pop();
        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率")
                .define("All Multiplier",1.0d);
        BUILDER.pop();
        // Built last, once both sections have been popped.
        SPEC = BUILDER.build();
    }
}
