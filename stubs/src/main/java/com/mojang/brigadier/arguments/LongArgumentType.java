// Stand-in for Mojang Brigadier (Minecraft 1.18.2 host).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LongArgumentType implements ArgumentType<Long> {
	private final long minimum;
	private final long maximum;

	private LongArgumentType(long minimum, long maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static LongArgumentType longArg() {
		return longArg(Long.MIN_VALUE);
	}

	public static LongArgumentType longArg(long min) {
		return longArg(min, Long.MAX_VALUE);
	}

	public static LongArgumentType longArg(long min, long max) {
		return new LongArgumentType(min, max);
	}

	public static long getLong(CommandContext<?> context, String name) {
		return context.getArgument(name, Long.class);
	}

	public long getMinimum() {
		return minimum;
	}

	public long getMaximum() {
		return maximum;
	}

	@Override
	public Long parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		long result = reader.readLong();
		if (result < minimum || result > maximum) {
			reader.setCursor(start);
			throw CommandSyntaxException.error("Long must be between " + minimum + " and " + maximum + ", found " + result, reader);
		}
		return result;
	}
}
