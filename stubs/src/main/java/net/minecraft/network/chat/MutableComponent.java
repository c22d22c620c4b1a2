// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
	MutableComponent m_6270_(Style style);

	MutableComponent m_7220_(Component sibling);

	default MutableComponent m_130946_(String text) {
		return m_7220_(new TextComponent(text));
	}

	default MutableComponent m_130948_(Style style) {
		// This replaces the style outright; the game merges the given style over the current one.
		return m_6270_(style);
	}

	default MutableComponent m_130940_(ChatFormatting format) {
		return m_6270_(m_7383_().m_131157_(format));
	}

	default MutableComponent m_130944_(ChatFormatting... formats) {
		Style s = m_7383_();
		for (ChatFormatting f : formats)
			s = s.m_131157_(f);
		return m_6270_(s);
	}
}
