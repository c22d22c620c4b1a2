// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
