// Stand-in for Mojang Brigadier (Minecraft 1.18.2 host).
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/** Command tree and dispatch: literals and typed arguments are parsed word by word, `requires` is checked, `executes` runs. */
public class CommandDispatcher<S> {
	public static final char ARGUMENT_SEPARATOR_CHAR = ' ';
	private final RootCommandNode<S> root;

	public CommandDispatcher(RootCommandNode<S> root) {
		this.root = root;
	}

	public CommandDispatcher() {
		this(new RootCommandNode<>());
	}

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> build = command.build();
		root.addChild(build);
		// This returns the node held in the tree. For a name already registered, that is the
		// earlier node the new one was merged into, whereas Brigadier returns the newly built
		// node.
		return (LiteralCommandNode<S>) root.getChild(build.getName());
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		return execute(new StringReader(input), source);
	}

	public int execute(StringReader input, S source) throws CommandSyntaxException {
		return execute(parse(input, source));
	}

	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		if (parse.getException() != null)
			throw parse.getException();
		CommandContextBuilder<S> builder = parse.getContext();
		return builder.getCommand().run(builder.build(parse.getReader().getString()));
	}

	public ParseResults<S> parse(String command, S source) {
		return parse(new StringReader(command), source);
	}

	public ParseResults<S> parse(StringReader command, S source) {
		CommandContextBuilder<S> context = new CommandContextBuilder<>(source);
		CommandSyntaxException[] error = new CommandSyntaxException[1];
		CommandContextBuilder<S> found = parseNodes(root, new StringReader(command), context, error);
		if (found != null)
			return new ParseResults<>(found, command, null);
		CommandSyntaxException e = error[0] != null ? error[0] : CommandSyntaxException.error("Unknown or incomplete command", command);
		return new ParseResults<>(context, command, e);
	}

	private CommandContextBuilder<S> parseNodes(CommandNode<S> node, StringReader reader, CommandContextBuilder<S> context, CommandSyntaxException[] error) {
		S source = context.getSource();
		List<CommandNode<S>> children = new ArrayList<>(node.getChildren());
		// Literals sort before arguments, and because the sort is stable, nodes of one kind keep
		// their insertion order; Brigadier orders nodes of one kind by name instead.
		Collections.sort(children);
		int start = reader.getCursor();
		for (CommandNode<S> child : children) {
			if (!child.canUse(source))
				continue;
			StringReader r = new StringReader(reader);
			r.setCursor(start);
			CommandContextBuilder<S> c = context.copy();
			try {
				child.parse(r, c);
				if (r.canRead() && r.peek() != ARGUMENT_SEPARATOR_CHAR)
					throw CommandSyntaxException.error("Expected whitespace to end one argument, but found trailing data", r);
			} catch (CommandSyntaxException e) {
				// a literal that does not match is no error of its own: only failed arguments are reported
				if (!(child instanceof com.mojang.brigadier.tree.LiteralCommandNode) && (error[0] == null || e.getCursor() >= error[0].getCursor()))
					error[0] = e;
				continue;
			} catch (RuntimeException e) {
				error[0] = CommandSyntaxException.error(String.valueOf(e.getMessage()), r);
				continue;
			}
			if (r.canRead()) {
				r.skip();
				// After a redirect, parsing goes on in the same context copy, so the arguments
				// before and after the redirect share one map, a later one of the same name
				// replaces an earlier one, and the final command sees them all; Brigadier starts a
				// fresh child context at a redirect.
				CommandNode<S> next = child.getRedirect() != null ? child.getRedirect() : child;
				CommandContextBuilder<S> found = parseNodes(next, r, c, error);
				if (found != null)
					return found;
			} else if (child.getCommand() != null) {
				c.withCommand(child.getCommand());
				return c;
			} else {
				if (error[0] == null || r.getCursor() >= error[0].getCursor())
					error[0] = CommandSyntaxException.error("Unknown or incomplete command", r);
			}
		}
		return null;
	}
}
