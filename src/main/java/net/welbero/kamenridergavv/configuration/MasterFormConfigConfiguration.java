/*
 * Defines a Forge config spec of eight Double effect values plus one skill damage multiplier. Each
 * section is opened with push and closed with pop before SPEC is built. Every entry is a plain
 * define with a Double default, so each value is read as a Double through its ConfigValue.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class MasterFormConfigConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;
    public static final ForgeConfigSpec.ConfigValue<Double> SATURATION;
    public static final ForgeConfigSpec.ConfigValue<Double> REGENERATION;
    public static final ForgeConfigSpec.ConfigValue<Double> SPEED;
    public static final ForgeConfigSpec.ConfigValue<Double> JUMP_BOOST;
    public static final ForgeConfigSpec.ConfigValue<Double> HASTE;

    //技能威力
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;

    static {
        BUILDER.push("Effects");
        ALL_VALUE = BUILDER.comment("全数值buff倍率").define("All Buff Multiplier", 1D);
        RESISTANCE = BUILDER.comment("抗性提升").define("resistance", 3D);
        STRENGTH = BUILDER.comment("力量").define("strength", 7D);
        SATURATION = BUILDER.comment("饱和").define("saturation", 9D);
        // The entries from here to the pop carry no comment text, so the written config shows only
        // their keys and defaults.
        REGENERATION = BUILDER.define("regeneration", 3D);
        SPEED = BUILDER.define("speed", 25D);
        JUMP_BOOST = BUILDER.define("jump_boost", 7D);
        HASTE = BUILDER.define("haste", 3D);
        BUILDER.pop();

        BUILDER.push("Skill Damage");
        // Lives in its own Skill Damage section under a different key, apart from the Effects
        // multiplier that has the same default of 1.
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率").define("All Multiplier", 1D);
        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
