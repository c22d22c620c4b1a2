// Stand-in for Mojang Brigadier (Minecraft 1.18.2 host).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
	private static final CommandExceptionType GENERIC = new CommandExceptionType() {
	};
	private final CommandExceptionType type;
	private final Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(CommandExceptionType type, Message message) {
		this(type, message, null, -1);
	}

	public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
		super(message.getString(), null, false, false);
		this.type = type;
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	public static CommandSyntaxException error(String text, StringReader reader) {
		return new CommandSyntaxException(GENERIC, new LiteralMessage(text), reader.getString(), reader.getCursor());
	}

	@Override
	public String getMessage() {
		String m = message.getString();
		// The whole input up to the cursor is shown; Brigadier shows at most the last ten
		// characters, with a leading "..." when more were cut.
		return input == null || cursor < 0 ? m : m + " at position " + cursor + ": " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]";
	}

	public Message getRawMessage() {
		return message;
	}

	public CommandExceptionType getType() {
		return type;
	}

	public String getInput() {
		return input;
	}

	public int getCursor() {
		return cursor;
	}
}
