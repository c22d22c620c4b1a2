// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.commands.arguments;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
	/**
	 * Literal English messages here, where Minecraft uses translatable ones.
	 */
	public static final SimpleCommandExceptionType f_91436_ = new SimpleCommandExceptionType(new LiteralMessage("Only one entity is allowed, but the provided selector allows more than one"));
	public static final SimpleCommandExceptionType f_91439_ = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
	public static final SimpleCommandExceptionType f_91440_ = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
	private final boolean single;
	private final boolean playersOnly;

	protected EntityArgument(boolean single, boolean playersOnly) {
		this.single = single;
		this.playersOnly = playersOnly;
	}

	public static EntityArgument m_91449_() {
		return new EntityArgument(true, false);
	}

	public static EntityArgument m_91460_() {
		return new EntityArgument(false, false);
	}

	public static EntityArgument m_91466_() {
		return new EntityArgument(true, true);
	}

	public static EntityArgument m_91470_() {
		return new EntityArgument(false, true);
	}

	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, EntitySelector.class).m_121139_(context.getSource());
	}

	public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		Collection<? extends Entity> list = m_91467_(context, name);
		if (list.isEmpty())
			throw f_91439_.create();
		return list;
	}

	public static Collection<? extends Entity> m_91467_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, EntitySelector.class).m_121160_(context.getSource());
	}

	public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, EntitySelector.class).m_121163_(context.getSource());
	}

	public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<ServerPlayer> list = context.getArgument(name, EntitySelector.class).m_121166_(context.getSource());
		if (list.isEmpty())
			throw f_91440_.create();
		return list;
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		EntitySelector selector = EntitySelector.parse(reader);
		// playersOnly is never checked; Minecraft rejects a selector that can match non-players
		// (other than @s) and gives a player-specific message when one player is required.
		if (single && selector.maxResults() > 1) {
			reader.setCursor(start);
			throw f_91436_.createWithContext(reader);
		}
		return selector;
	}
}
