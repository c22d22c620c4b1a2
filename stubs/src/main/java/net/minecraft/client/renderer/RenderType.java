// Stand-in for Minecraft 1.18.2 (host): named render types (one instance per name and texture); nothing is drawn.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private static final Map<String, RenderType> CACHE = new ConcurrentHashMap<>();
	/**
	 * A type here is only its name and texture; Minecraft's also carries the vertex format, draw
	 * mode, buffer size and the render state it sets and clears.
	 */
	private final String name;
	private final ResourceLocation texture;

	protected RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	private static RenderType of(String name, ResourceLocation texture) {
		return CACHE.computeIfAbsent(name + "|" + texture, k -> new RenderType(name, texture));
	}

	public static RenderType m_110451_() {
		return of("solid", null);
	}

	public static RenderType m_110457_() {
		return of("cutout_mipped", null);
	}

	public static RenderType m_110463_() {
		return of("cutout", null);
	}

	public static RenderType m_110466_() {
		return of("translucent", null);
	}

	public static RenderType m_110446_(ResourceLocation texture) {
		return of("entity_solid", texture);
	}

	public static RenderType m_110452_(ResourceLocation texture) {
		return of("entity_cutout", texture);
	}

	public static RenderType m_110458_(ResourceLocation texture) {
		return of("entity_cutout_no_cull", texture);
	}

	public static RenderType m_110464_(ResourceLocation texture) {
		return of("entity_cutout_no_cull_z_offset", texture);
	}

	public static RenderType m_110467_(ResourceLocation texture) {
		return of("entity_translucent_cull", texture);
	}

	public static RenderType m_110473_(ResourceLocation texture) {
		return of("entity_translucent", texture);
	}

	public static RenderType m_110485_(ResourceLocation texture) {
		return of("entity_smooth_cutout", texture);
	}

	public static RenderType m_110488_(ResourceLocation texture) {
		return of("eyes", texture);
	}

	public ResourceLocation texture() {
		return texture;
	}

	@Override
	public String toString() {
		return name + (texture == null ? "" : "[" + texture + "]");
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, texture);
	}
}
