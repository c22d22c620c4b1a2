// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network.chat;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

public class Style {
	public static final Style f_131099_ = new Style(null, false, false);
	@Nullable
	final ChatFormatting color;
	final boolean bold;
	final boolean italic;

	private Style(@Nullable ChatFormatting color, boolean bold, boolean italic) {
		this.color = color;
		this.bold = bold;
		this.italic = italic;
	}

	public Style m_131157_(ChatFormatting f) {
		return switch (f) {
			case BOLD -> new Style(color, true, italic);
			case ITALIC -> new Style(color, bold, true);
			case RESET -> f_131099_;
			default -> f.m_126665_() ? new Style(f, bold, italic) : this;
		};
	}

	@Nullable
	public ChatFormatting getColorFormatting() {
		return color;
	}

	public boolean m_131154_() {
		return bold;
	}

	public boolean m_131161_() {
		return italic;
	}
}
