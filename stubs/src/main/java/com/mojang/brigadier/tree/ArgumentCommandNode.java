// Stand-in for Mojang Brigadier (Minecraft 1.18.2 host).
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedArgument;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
	private final String name;
	private final ArgumentType<T> type;

	public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement, CommandNode<S> redirect) {
		super(command, requirement, redirect);
		this.name = name;
		this.type = type;
	}

	public ArgumentType<T> getType() {
		return type;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getUsageText() {
		return "<" + name + ">";
	}

	@Override
	public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException {
		int start = reader.getCursor();
		T result = type.parse(reader);
		contextBuilder.withArgument(name, new ParsedArgument<>(start, reader.getCursor(), result));
		contextBuilder.withNode(this);
	}

	@Override
	public RequiredArgumentBuilder<S, T> createBuilder() {
		// The redirect is not copied into the builder, so a node built from it has none; Brigadier
		// carries the redirect over.
		RequiredArgumentBuilder<S, T> b = RequiredArgumentBuilder.<S, T>argument(name, type).requires(getRequirement());
		if (getCommand() != null)
			b.executes(getCommand());
		return b;
	}

	@Override
	protected int sortOrder() {
		return 1;
	}
}
