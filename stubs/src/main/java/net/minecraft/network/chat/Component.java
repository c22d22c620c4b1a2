// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network.chat;

import java.util.List;

import javax.annotation.Nullable;

import com.mojang.brigadier.Message;

public interface Component extends Message {
	Style m_7383_();

	String m_6111_();

	List<Component> m_7360_();

	MutableComponent m_6879_();

	MutableComponent m_6881_();

	@Override
	default String getString() {
		StringBuilder sb = new StringBuilder(m_6111_());
		for (Component c : m_7360_())
			sb.append(c.getString());
		return sb.toString();
	}

	static Component m_130674_(@Nullable String text) {
		return text != null ? new TextComponent(text) : TextComponent.f_131282_;
	}
}
