/*
 * Declares the Forge config spec for an invasion: one section holding five wave list entries and
 * an integer cooldown. The static block runs in order: push the section, define wave1 through
 * wave5 with defaults from getWaveMobs, define cooldown, pop, then build SPEC. Every field is
 * therefore set once the class loads. Wave entries are strings in a JSON-like form, each naming a
 * mob id and a count.
 */
package net.welbero.kamenridergavv.configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;

public class InvasionConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    /**
     * Maps wave numbers 1 to 5 to their list entries; a get with any other key returns null, since
     * the loop fills only those five.
     */
    public static final Map<Integer, ForgeConfigSpec.ConfigValue<List<? extends String>>> WAVE_CONFIGS;

    public static final ForgeConfigSpec.ConfigValue<Integer> COOLDOWN;

    static {
        BUILDER.push("Invasion Config");

        // 为 1-5 波各创建单独的配置条目
        WAVE_CONFIGS = new HashMap<>();
        // These bounds must match the cases in getWaveMobs, or a wave would get an empty default
        // list.
        for (int i = 1; i <= 5; i++) {
            final int wave = i;
            // The validator only checks that each element is a String, so a malformed mob or count
            // text is accepted at load time and left to the code that reads the list.
            WAVE_CONFIGS.put(wave, BUILDER.comment("第 " + wave + " 波配置 [{'mob': 'mob_id', 'count': 数量}, ...]")
                    .defineList("wave" + wave, getWaveMobs(wave), entry -> entry instanceof String));
        }

        COOLDOWN = BUILDER.comment("入侵冷却时间（刻）")
                .define("cooldown", 200);

        BUILDER.pop();
        // Building after the pop closes the section; an entry defined after this line would not be
        // part of SPEC.
        SPEC = BUILDER.build();
    }

    /**
     * Returns a new mutable list on each call; a wave outside 1 to 5 matches no case and yields an
     * empty list. For wave 3 the list has five entries whose counts sum to 15.
     */
    public static List<String> getWaveMobs(int wave) {
        List<String> waveData = new ArrayList<>();
        switch (wave) {
            case 1:
                waveData.add("{\"mob\": \"kamenridergavv:agent_w\", \"count\": 5}");
                waveData.add("{\"mob\": \"kamenridergavv:agent_m\", \"count\": 5}");
                break;
            case 2:
                waveData.add("{\"mob\": \"kamenridergavv:agent_w\", \"count\": 6}");
                waveData.add("{\"mob\": \"kamenridergavv:agent_m\", \"count\": 6}");
                waveData.add("{\"mob\": \"kamenridergavv:human_1\", \"count\": 1}");
                break;
            case 3:
                waveData.add("{\"mob\": \"kamenridergavv:agent_w\", \"count\": 6}");
                waveData.add("{\"mob\": \"kamenridergavv:agent_m\", \"count\": 6}");
                waveData.add("{\"mob\": \"kamenridergavv:human_1\", \"count\": 1}");
                waveData.add("{\"mob\": \"kamenridergavv:human_2\", \"count\": 1}");
                waveData.add("{\"mob\": \"kamenridergavv:magen\", \"count\": 1}");
                break;
            case 4:
                waveData.add("{\"mob\": \"kamenridergavv:agent_w\", \"count\": 7}");
                waveData.add("{\"mob\": \"kamenridergavv:agent_m\", \"count\": 7}");
                waveData.add("{\"mob\": \"kamenridergavv:human_1\", \"count\": 1}");
                waveData.add("{\"mob\": \"kamenridergavv:human_2\", \"count\": 1}");
                break;
            case 5:
                waveData.add("{\"mob\": \"kamenridergavv:agent_w\", \"count\": 8}");
                waveData.add("{\"mob\": \"kamenridergavv:agent_m\", \"count\": 8}");
                waveData.add("{\"mob\": \"kamenridergavv:human_1\", \"count\": 1}");
                waveData.add("{\"mob\": \"kamenridergavv:human_2\", \"count\": 1}");
                waveData.add("{\"mob\": \"kamenridergavv:lango_stomach\", \"count\": 1}");
                break;
        }
        return waveData;
    }
}
