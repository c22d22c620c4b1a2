// Stand-in for Mojang Brigadier (Minecraft 1.18.2 host).
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement, CommandNode<S> redirect) {
		super(command, requirement, redirect);
		this.literal = literal;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String getName() {
		return literal;
	}

	@Override
	public String getUsageText() {
		return literal;
	}

	@Override
	public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException {
		int start = reader.getCursor();
		if (reader.canRead(literal.length()) && reader.getString().startsWith(literal, start)) {
			int end = start + literal.length();
			if (end == reader.getString().length() || reader.getString().charAt(end) == ' ') {
				reader.setCursor(end);
				contextBuilder.withNode(this);
				return;
			}
		}
		throw CommandSyntaxException.error("Incorrect argument for command, expected '" + literal + "'", reader);
	}

	@Override
	public LiteralArgumentBuilder<S> createBuilder() {
		// The redirect is not copied into the builder, so a node built from it has none; Brigadier
		// carries the redirect over.
		LiteralArgumentBuilder<S> b = LiteralArgumentBuilder.<S>literal(literal).requires(getRequirement());
		if (getCommand() != null)
			b.executes(getCommand());
		return b;
	}

	@Override
	protected int sortOrder() {
		return 0;
	}
}
