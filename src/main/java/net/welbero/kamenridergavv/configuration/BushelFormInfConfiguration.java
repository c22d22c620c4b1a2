/*
 * Builds a smaller Forge config spec: Effects holds the shared buff multiplier plus resistance,
 * jump_boost, strength and hunger, and Skill Damage holds one multiplier. It has no regeneration
 * or speed entry, unlike several other forms.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class BushelFormInfConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> JUMP_BOOST;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;
    public static final ForgeConfigSpec.ConfigValue<Double> HUNGER;
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;


    static {
        BUILDER.push("Effects");
        ALL_VALUE = BUILDER.comment("全数值buff倍率")
                .define("All Buff Multiplier",1.0d);
        RESISTANCE = BUILDER.comment("抗性提升")
                .define("resistance",1.0d);
        // A default of 0.0 still creates an entry that appears in the file and can be changed
        // there.
        JUMP_BOOST = BUILDER.comment("跳跃提升")
                .define("jump_boost",0.0d);
        STRENGTH = BUILDER.comment("力量")
                .define("strength",7.0d);
        HUNGER = BUILDER.comment("饥饿")
                .define("hunger",3.0d);
        // Closes Effects so that All Multiplier lands under Skill Damage, not under Effects.
        BUILDER.pop();
        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率")
                .define("All Multiplier",1.0d);
        BUILDER.pop();
        // The spec is fixed from here; later defines on BUILDER would not be part of SPEC.
        SPEC = BUILDER.build();
    }
}
