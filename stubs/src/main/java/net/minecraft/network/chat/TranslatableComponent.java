// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

/** No language files are loaded in the stand-in: the text is the key, with the arguments after it as vanilla shows an untranslated key. */
public class TranslatableComponent extends BaseComponent {
	private final String key;
	private final Object[] args;

	public TranslatableComponent(String key) {
		this(key, new Object[0]);
	}

	public TranslatableComponent(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	public String m_131328_() {
		return key;
	}

	public Object[] m_131329_() {
		return args;
	}

	@Override
	public String m_6111_() {
		if (args.length == 0)
			return key;
		List<String> parts = new ArrayList<>();
		for (Object a : args)
			parts.add(a instanceof Component c ? c.getString() : String.valueOf(a));
		return key + parts;
	}

	@Override
	public TranslatableComponent m_6879_() {
		return new TranslatableComponent(key, args);
	}
}
