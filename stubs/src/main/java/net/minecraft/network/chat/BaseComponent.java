// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent implements MutableComponent {
	protected final List<Component> f_130578_ = new ArrayList<>();
	private Style style = Style.f_131099_;

	@Override
	public MutableComponent m_7220_(Component sibling) {
		f_130578_.add(sibling);
		return this;
	}

	@Override
	public List<Component> m_7360_() {
		return f_130578_;
	}

	@Override
	public MutableComponent m_6270_(Style style) {
		this.style = style;
		return this;
	}

	@Override
	public Style m_7383_() {
		return style;
	}

	@Override
	public MutableComponent m_6881_() {
		MutableComponent c = m_6879_();
		for (Component s : f_130578_)
			c.m_7220_(s.m_6881_());
		c.m_6270_(style);
		return c;
	}

	@Override
	public String toString() {
		// Returns the plain text; vanilla prints a debug form with style and siblings.
		return getString();
	}
}
