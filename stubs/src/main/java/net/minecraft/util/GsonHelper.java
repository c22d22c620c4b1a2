// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
	public static boolean m_13900_(JsonObject json, String key) {
		return json != null && json.get(key) != null;
	}

	private static JsonElement member(JsonObject json, String key) {
		JsonElement e = json.get(key);
		if (e == null)
			throw new JsonSyntaxException("Missing " + key);
		return e;
	}

	public static JsonObject m_13930_(JsonObject json, String key) {
		JsonElement e = member(json, key);
		if (!e.isJsonObject())
			throw new JsonSyntaxException("Expected " + key + " to be a JsonObject");
		return e.getAsJsonObject();
	}

	public static JsonArray m_13933_(JsonObject json, String key) {
		JsonElement e = member(json, key);
		if (!e.isJsonArray())
			throw new JsonSyntaxException("Expected " + key + " to be a JsonArray");
		return e.getAsJsonArray();
	}

	/**
	 * No type check: a non-primitive value gives Gson's own exception, not the JsonSyntaxException
	 * Minecraft throws.
	 */
	public static String m_13906_(JsonObject json, String key) {
		return member(json, key).getAsString();
	}

	public static String m_13851_(JsonObject json, String key, String fallback) {
		return json.has(key) ? json.get(key).getAsString() : fallback;
	}

	/**
	 * Accepts numbers written as strings, which Minecraft rejects; the float getters do the same.
	 */
	public static int m_13927_(JsonObject json, String key) {
		return member(json, key).getAsInt();
	}

	public static int m_13824_(JsonObject json, String key, int fallback) {
		return json.has(key) ? json.get(key).getAsInt() : fallback;
	}

	public static float m_13915_(JsonObject json, String key) {
		return member(json, key).getAsFloat();
	}

	public static float m_13820_(JsonObject json, String key, float fallback) {
		return json.has(key) ? json.get(key).getAsFloat() : fallback;
	}

	public static boolean m_13912_(JsonObject json, String key) {
		return member(json, key).getAsBoolean();
	}
}
