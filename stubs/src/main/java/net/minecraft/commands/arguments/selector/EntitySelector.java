// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/** @p @s @a @e @r with [type=, limit=, distance=..N, name=, sort=], a player name or a UUID. */
public class EntitySelector {
	private static final SimpleCommandExceptionType NO_ENTITY = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
	private static final SimpleCommandExceptionType NO_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
	private final char kind;
	@Nullable
	private final String playerName;
	@Nullable
	private final UUID uuid;
	@Nullable
	private ResourceLocation type;
	private boolean typeInverse;
	private int limit = Integer.MAX_VALUE;
	private double maxDistance = -1;
	@Nullable
	private String name;
	private String sort;

	private EntitySelector(char kind, @Nullable String playerName, @Nullable UUID uuid) {
		this.kind = kind;
		this.playerName = playerName;
		this.uuid = uuid;
		this.sort = kind == 'p' ? "nearest" : kind == 'r' ? "random" : "arbitrary";
		if (kind == 'p' || kind == 'r' || kind == 's' || kind == 'n' || kind == 'u')
			this.limit = 1;
	}

	public static EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			if (!reader.canRead())
				throw CommandSyntaxException.error("Missing selector type", reader);
			char kind = reader.read();
			if ("psaer".indexOf(kind) < 0)
				throw CommandSyntaxException.error("Unknown selector type '@" + kind + "'", reader);
			EntitySelector s = new EntitySelector(kind, null, null);
			if (reader.canRead() && reader.peek() == '[') {
				reader.skip();
				while (reader.canRead() && reader.peek() != ']') {
					reader.skipWhitespace();
					String key = reader.readUnquotedString();
					reader.skipWhitespace();
					reader.expect('=');
					reader.skipWhitespace();
					boolean inverse = reader.canRead() && reader.peek() == '!';
					if (inverse)
						reader.skip();
					int start = reader.getCursor();
					while (reader.canRead() && reader.peek() != ',' && reader.peek() != ']')
						reader.skip();
					String value = reader.getString().substring(start, reader.getCursor()).trim();
					switch (key) {
						case "type" -> {
							s.type = new ResourceLocation(value);
							s.typeInverse = inverse;
						}
						// Taken as given; Minecraft rejects a limit below 1, while here 0 yields
						// nothing and a negative one makes subList throw.
						case "limit" -> s.limit = Integer.parseInt(value);
						// Only the upper bound is kept, so ..5 and 2..5 both mean within 5;
						// Minecraft also enforces the lower bound.
						case "distance" -> s.maxDistance = Double.parseDouble(value.startsWith("..") ? value.substring(2) : value.contains("..") ? value.substring(value.indexOf("..") + 2) : value);
						// A leading ! is dropped instead of negating the match as Minecraft does.
						case "name" -> s.name = value.replace("\"", "");
						// An unknown sort falls back to arbitrary order; Minecraft rejects it.
						case "sort" -> s.sort = value;
						default -> throw CommandSyntaxException.error("Unknown option '" + key + "'", reader);
					}
					reader.skipWhitespace();
					if (reader.canRead() && reader.peek() == ',')
						reader.skip();
				}
				reader.expect(']');
			}
			return s;
		}
		int start = reader.getCursor();
		while (reader.canRead() && reader.peek() != ' ')
			reader.skip();
		String text = reader.getString().substring(start, reader.getCursor());
		if (text.isEmpty())
			throw CommandSyntaxException.error("Invalid name or UUID", reader);
		try {
			return new EntitySelector('u', null, UUID.fromString(text));
		} catch (IllegalArgumentException e) {
			return new EntitySelector('n', text, null);
		}
	}

	public boolean includesEntities() {
		return kind == 'e' || kind == 's' || kind == 'u';
	}

	public int maxResults() {
		return limit;
	}

	public List<? extends Entity> m_121160_(CommandSourceStack source) throws CommandSyntaxException {
		List<Entity> candidates = new ArrayList<>();
		Entity self = source.m_81373_();
		switch (kind) {
			case 's' -> {
				if (self != null)
					candidates.add(self);
			}
			// @r draws only from players even with type=, whereas Minecraft's @r with a type can
			// pick other entities.
			case 'p', 'a', 'r' -> candidates.addAll(source.m_81377_().m_6846_().m_11314_());
			// Only the source's level is searched; Minecraft searches every level for a UUID, and
			// for @e unless it is limited by distance or volume.
			case 'e', 'u' -> candidates.addAll(source.m_81372_().getEntityList());
			case 'n' -> {
				ServerPlayer p = source.m_81377_().m_6846_().m_11255_(playerName);
				if (p != null)
					candidates.add(p);
			}
			default -> {
			}
		}
		Vec3 pos = source.m_81371_();
		List<Entity> result = new ArrayList<>();
		for (Entity e : candidates) {
			if (e.m_146910_() && kind != 's')
				continue;
			if (uuid != null && !e.m_142081_().equals(uuid))
				continue;
			if (type != null && type.equals(ForgeRegistries.ENTITIES.getKey(e.m_6095_())) == typeInverse)
				continue;
			if (name != null && !e.m_7755_().getString().equals(name))
				continue;
			if (maxDistance >= 0 && e.m_20238_(pos) > maxDistance * maxDistance)
				continue;
			result.add(e);
		}
		switch (sort) {
			case "nearest" -> result.sort(Comparator.comparingDouble(e -> e.m_20238_(pos)));
			case "furthest" -> result.sort(Comparator.comparingDouble((Entity e) -> e.m_20238_(pos)).reversed());
			case "random" -> java.util.Collections.shuffle(result, new Random());
			default -> {
			}
		}
		return result.size() > limit ? result.subList(0, limit) : result;
	}

	public Entity m_121139_(CommandSourceStack source) throws CommandSyntaxException {
		List<? extends Entity> list = m_121160_(source);
		if (list.isEmpty())
			throw NO_ENTITY.create();
		return list.get(0);
	}

	public List<ServerPlayer> m_121166_(CommandSourceStack source) throws CommandSyntaxException {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity e : m_121160_(source))
			if (e instanceof ServerPlayer p)
				players.add(p);
		return players;
	}

	public ServerPlayer m_121163_(CommandSourceStack source) throws CommandSyntaxException {
		List<ServerPlayer> list = m_121166_(source);
		if (list.isEmpty())
			throw NO_PLAYER.create();
		return list.get(0);
	}
}
