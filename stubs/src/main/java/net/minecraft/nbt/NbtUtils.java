// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.nbt;

import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

public final class NbtUtils {
	private NbtUtils() {
	}

	@Nullable
	public static GameProfile m_129228_(CompoundTag tag) {
		// Profile properties are neither read nor written here, unlike in Minecraft.
		String name = tag.m_128425_("Name", Tag.TAG_STRING) ? tag.m_128461_("Name") : null;
		UUID id = tag.m_128403_("Id") ? tag.m_128342_("Id") : null;
		if (name == null && id == null)
			return null;
		return new GameProfile(id, name);
	}

	public static CompoundTag m_129230_(CompoundTag tag, GameProfile profile) {
		if (profile.getName() != null && !profile.getName().isEmpty())
			tag.m_128359_("Name", profile.getName());
		if (profile.getId() != null)
			tag.m_128362_("Id", profile.getId());
		return tag;
	}
}
