/*
 * Builds a Forge config spec with one impingement section holding an on/off flag and two doubles,
 * which default to enabled, 4.0 and 1.0.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class VrocanbuggyImpingementConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SWITCH;
    public static final ForgeConfigSpec.ConfigValue<Double> INTENSITY;
    public static final ForgeConfigSpec.ConfigValue<Double> HARM;


    static {
        BUILDER.push("impingement");
        // The true default makes this a Boolean value, so a non-boolean entry in the file is reset
        // to true.
        SWITCH = BUILDER.comment("全地形车撞击启用开关").define("switch",true);
        INTENSITY = BUILDER.comment("撞击力度").define("intensity", 4.0);
        HARM = BUILDER.comment("撞击伤害倍率").define("harm",1.0);
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
