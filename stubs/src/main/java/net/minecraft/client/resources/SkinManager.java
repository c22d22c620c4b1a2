// Stand-in for Minecraft 1.18.2 (host): offline skins (no session service): profiles carry no skin information; texture ids are derived from the texture hash as vanilla does.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

import com.google.common.hash.Hashing;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import net.minecraft.resources.ResourceLocation;

public class SkinManager {
	public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> m_118815_(GameProfile profile) {
		// Always empty, so no skin is ever reported; Minecraft reads the textures from the session
		// service.
		return new HashMap<>();
	}

	@SuppressWarnings("deprecation")
	public ResourceLocation m_118825_(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
		String hash = Hashing.sha1().hashUnencodedChars(texture.getHash()).toString();
		// Nothing is downloaded or registered here, unlike Minecraft.
		return new ResourceLocation("skins/" + hash);
	}

	public void m_118817_(GameProfile profile, SkinTextureCallback callback, boolean requireSecure) {
		Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = m_118815_(profile);
		for (Map.Entry<MinecraftProfileTexture.Type, MinecraftProfileTexture> e : map.entrySet())
			callback.m_118856_(e.getKey(), m_118825_(e.getValue(), e.getKey()), e.getValue());
	}

	public interface SkinTextureCallback {
		void m_118856_(MinecraftProfileTexture.Type type, ResourceLocation location, MinecraftProfileTexture texture);
	}
}
