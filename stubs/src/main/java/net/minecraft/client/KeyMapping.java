// Stand-in for Minecraft 1.18.2 (host): key bindings with real down/click state.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping implements Comparable<KeyMapping> {
	private static final Map<String, KeyMapping> ALL = new HashMap<>();
	private static final Map<InputConstants.Key, List<KeyMapping>> MAP = new HashMap<>();
	private final String name;
	private final InputConstants.Key defaultKey;
	private final String category;
	private InputConstants.Key key;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this(name, InputConstants.Type.KEYSYM, keyCode, category);
	}

	public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
		this.name = name;
		this.key = type.m_84895_(keyCode);
		this.defaultKey = this.key;
		this.category = category;
		ALL.put(name, this);
		MAP.computeIfAbsent(this.key, k -> new ArrayList<>()).add(this);
	}

	/** A press: every mapping on the key counts one click. */
	public static void m_90835_(InputConstants.Key key) {
		for (KeyMapping m : MAP.getOrDefault(key, List.of()))
			++m.clickCount;
	}

	public static void m_90837_(InputConstants.Key key, boolean down) {
		for (KeyMapping m : MAP.getOrDefault(key, List.of()))
			m.m_7249_(down);
	}

	public static void m_90829_() {
		for (KeyMapping m : ALL.values())
			m.m_90866_();
	}

	public static void m_90854_() {
		MAP.clear();
		for (KeyMapping m : ALL.values())
			MAP.computeIfAbsent(m.key, k -> new ArrayList<>()).add(m);
	}

	public static Collection<KeyMapping> all() {
		return ALL.values();
	}

	public boolean m_90857_() {
		return isDown;
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		--clickCount;
		return true;
	}

	public void m_7249_(boolean down) {
		this.isDown = down;
	}

	private void m_90866_() {
		this.clickCount = 0;
		this.isDown = false;
	}

	public String m_90860_() {
		return name;
	}

	public String m_90858_() {
		return category;
	}

	public InputConstants.Key m_90861_() {
		return defaultKey;
	}

	public InputConstants.Key getKey() {
		return key;
	}

	public void m_90848_(InputConstants.Key key) {
		this.key = key;
		m_90854_();
	}

	/**
	 * Orders by raw name alone; the game sorts by category order first and then by translated
	 * name.
	 */
	@Override
	public int compareTo(KeyMapping o) {
		return name.compareTo(o.name);
	}
}
