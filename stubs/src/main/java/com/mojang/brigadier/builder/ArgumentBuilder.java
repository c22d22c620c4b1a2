// Stand-in for Mojang Brigadier (Minecraft 1.18.2 host).
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<CommandNode<S>> arguments = new ArrayList<>();
	private Command<S> command;
	private Predicate<S> requirement = s -> true;
	private CommandNode<S> target;

	protected abstract T getThis();

	public T then(ArgumentBuilder<S, ?> argument) {
		return then(argument.build());
	}

	public T then(CommandNode<S> argument) {
		// Children may be added even after redirect has set a target; Brigadier throws
		// IllegalStateException in that case.
		arguments.add(argument);
		return getThis();
	}

	public Collection<CommandNode<S>> getArguments() {
		return arguments;
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	public Command<S> getCommand() {
		return command;
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}

	public Predicate<S> getRequirement() {
		return requirement;
	}

	public T redirect(CommandNode<S> target) {
		// A target is accepted even when children were already added; Brigadier throws
		// IllegalStateException for that.
		this.target = target;
		return getThis();
	}

	public CommandNode<S> getRedirect() {
		return target;
	}

	public abstract CommandNode<S> build();
}
