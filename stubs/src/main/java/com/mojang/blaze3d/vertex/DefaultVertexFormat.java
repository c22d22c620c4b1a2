// Stand-in for Minecraft 1.18.2 (host): no rendering.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	/**
	 * Empty formats here; Minecraft's formats list their vertex elements.
	 */
	public static final VertexFormat f_85811_ = new VertexFormat();
	public static final VertexFormat f_85812_ = new VertexFormat();
	public static final VertexFormat f_85813_ = new VertexFormat();
	public static final VertexFormat f_85814_ = new VertexFormat();
	public static final VertexFormat f_85815_ = new VertexFormat();
	public static final VertexFormat f_85817_ = new VertexFormat();
	public static final VertexFormat f_85818_ = new VertexFormat();
	public static final VertexFormat f_85819_ = new VertexFormat();
}
