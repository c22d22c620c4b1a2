// Stand-in for Mojang Brigadier (Minecraft 1.18.2 host).
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ParseResults<S> {
	private final CommandContextBuilder<S> context;
	private final ImmutableStringReader reader;
	/**
	 * This holds one exception, or null when parsing found a command; Brigadier keeps a map from
	 * each failed node to its exception.
	 */
	private final CommandSyntaxException exception;

	public ParseResults(CommandContextBuilder<S> context, ImmutableStringReader reader, CommandSyntaxException exception) {
		this.context = context;
		this.reader = reader;
		this.exception = exception;
	}

	public CommandContextBuilder<S> getContext() {
		return context;
	}

	public ImmutableStringReader getReader() {
		return reader;
	}

	public CommandSyntaxException getException() {
		return exception;
	}
}
