// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.monster;

public interface Enemy {
}
