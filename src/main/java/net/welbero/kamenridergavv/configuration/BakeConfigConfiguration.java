/*
 * Defines a Forge config spec in two sections: Effects, holding a shared buff multiplier and one
 * value for each of six effects, and Skill Damage, holding a single multiplier. Every entry is a
 * Double with a default, SPEC is the result built from these definitions, and code reads current
 * values through the ConfigValue fields.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class BakeConfigConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> JUMP_BOOST;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;
    public static final ForgeConfigSpec.ConfigValue<Double> REGENERATION;
    public static final ForgeConfigSpec.ConfigValue<Double> SPEED;
    public static final ForgeConfigSpec.ConfigValue<Double> HUNGER;
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;


    static {
        // push and pop nest the keys, so resistance is stored as Effects.resistance; each push
        // needs a matching pop before build().
        BUILDER.push("Effects");
        ALL_VALUE = BUILDER.comment("全数值buff倍率")
                .define("All Buff Multiplier",1.0d);
        RESISTANCE = BUILDER.comment("抗性提升")
                .define("resistance",3.0d);
        JUMP_BOOST = BUILDER.comment("跳跃提升")
                .define("jump_boost",4.0d);
        STRENGTH = BUILDER.comment("力量")
                .define("strength",8.0d);
        // No comment() call here, so regeneration, speed and hunger get no description in the
        // config file.
        REGENERATION = BUILDER
                .define("regeneration",1.0d);
        SPEED = BUILDER
                .define("speed",5.0d);
        HUNGER = BUILDER
                .define("hunger",2.0d);
        BUILDER.pop();
        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率")
                .define("All Multiplier",1.0d);
        BUILDER.pop();
        // Built after every define; the final fields are each assigned once in this block.
        SPEC = BUILDER.build();
    }
}
