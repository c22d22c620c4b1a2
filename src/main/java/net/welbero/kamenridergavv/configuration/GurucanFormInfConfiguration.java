/*
 * Defines a config spec with an Effects section, holding the shared buff multiplier and values for
 * resistance, jump_boost, strength, hunger, knock_back and slowness, and a Skill Damage section
 * with one multiplier. All are Double defaults, collected into SPEC once in the static block.
 */
package net.welbero.kamenridergavv.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class GurucanFormInfConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> JUMP_BOOST;
    public static final ForgeConfigSpec.ConfigValue<Double> STRENGTH;
    public static final ForgeConfigSpec.ConfigValue<Double> HUNGER;
    public static final ForgeConfigSpec.ConfigValue<Double> KNOCK_BACK;
    public static final ForgeConfigSpec.ConfigValue<Double> SLOWNESS;
    public static final ForgeConfigSpec.ConfigValue<Double> ALL_VALUE_DAMAGE;


    static {
        BUILDER.push("Effects");
        ALL_VALUE = BUILDER.comment("全数值buff倍率")
                .define("All Buff Multiplier",1.0d);
        RESISTANCE = BUILDER.comment("抗性提升")
                .define("resistance",3.0d);
        // A default of 0.0 still defines the entry, so it appears in the file.
        JUMP_BOOST = BUILDER.comment("跳跃提升")
                .define("jump_boost",0.0d);
        STRENGTH = BUILDER.comment("力量")
                .define("strength",6.0d);
        HUNGER = BUILDER.comment("饥饿")
                .define("hunger",4.0d);
        KNOCK_BACK = BUILDER.comment("击退")
                .define("knock_back",2.0d);
        // slowness is defined without comment(), so it gets no description in the file.
        SLOWNESS = BUILDER
                .define("slowness", 4.0d);
        BUILDER.pop();
        BUILDER.push("Skill Damage");
        ALL_VALUE_DAMAGE = BUILDER.comment("全数值倍率")
                .define("All Multiplier",1.0d);
        BUILDER.pop();
        // Built after both sections are closed; the fields are final and set only here.
        SPEC = BUILDER.build();
    }
}
