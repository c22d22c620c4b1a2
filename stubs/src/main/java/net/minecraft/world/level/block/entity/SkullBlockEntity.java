// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.block.entity;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

/** No profile service is reached: a profile is completed as it is. */
public class SkullBlockEntity {
	public static void m_155738_(@Nullable GameProfile profile, Consumer<GameProfile> callback) {
		callback.accept(profile);
	}
}
