// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.util;

public interface StringRepresentable {
	String m_7912_();
}
