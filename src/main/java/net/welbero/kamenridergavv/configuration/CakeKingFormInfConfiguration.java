/*
 * Defines the config spec for this form: Effects carries the shared buff multiplier and values for
 * resistance, jump_boost, strength, hunger, regeneration and speed, and Skill Damage carries one
 * multiplier. Each entry is a Double default, built once into SPEC in the static block.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class CakeKingFormInfConfiguration {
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
                .define("resistance",2.0d);
        JUMP_BOOST = BUILDER.comment("跳跃提升")
                .define("jump_boost",3.0d);
        STRENGTH = BUILDER.comment("力量")
                .define("strength",5.0d);
        HUNGER = BUILDER.comment("饥饿")
                .define("hunger",5.0d);
        // regeneration and speed are defined without comment(), so only the earlier entries carry
        // a description in the file.
        REGENERATION = BUILDER
                .define("regeneration",1.0d);
        SPEED = BUILDER
                .define("speed",4.0d);
        BUILDER.pop();
        // Section names may contain spaces; All Multiplier ends up under Skill Damage.
        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率")
                .define("All Multiplier",1.0d);
        BUILDER.pop();
        // Built after the last pop; the fields stay final and assigned exactly once.
        SPEC = BUILDER.build();
    }
}
