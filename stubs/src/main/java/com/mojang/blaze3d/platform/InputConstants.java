// Stand-in for Minecraft 1.18.2 (host): key codes only, no GLFW calls.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
	public static final Key f_84822_ = Type.KEYSYM.m_84895_(-1);

	public static Key m_84827_(int keyCode, int scanCode) {
		return keyCode == -1 ? Type.SCANCODE.m_84895_(scanCode) : Type.KEYSYM.m_84895_(keyCode);
	}

	public enum Type {
		KEYSYM, SCANCODE, MOUSE;

		private final Map<Integer, Key> map = new HashMap<>();

		public Key m_84895_(int value) {
			return map.computeIfAbsent(value, v -> new Key(this, v));
		}
	}

	public static final class Key {
		private final Type type;
		private final int value;

		Key(Type type, int value) {
			this.type = type;
			this.value = value;
		}

		public Type m_84868_() {
			return type;
		}

		public int m_84873_() {
			return value;
		}

		@Override
		public String toString() {
			// Minecraft gives the key's name, such as key.keyboard.a, but this gives the type and
			// the code.
			return type + ":" + value;
		}
	}
}
