// Stand-in for Mojang authlib (host).
package com.mojang.authlib;

import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

/**
 * Unlike authlib, this accepts a null id with a blank name, and equality is by identity.
 */
public class GameProfile {
	private final UUID id;
	private final String name;
	private final PropertyMap properties = new PropertyMap();

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public PropertyMap getProperties() {
		return properties;
	}

	public boolean isComplete() {
		return id != null && name != null && !name.isBlank();
	}

	@Override
	public String toString() {
		return "GameProfile[id=" + id + ",name=" + name + "]";
	}
}
