// Stand-in for Mojang Brigadier (Minecraft 1.18.2 host).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;

public class RootCommandNode<S> extends CommandNode<S> {
	public RootCommandNode() {
		super(null, s -> true, null);
	}

	/**
	 * toString is not overridden, unlike Brigadier's root, which prints <root>.
	 */
	@Override
	public String getName() {
		return "";
	}

	@Override
	public String getUsageText() {
		return "";
	}

	@Override
	public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) {
	}

	@Override
	public ArgumentBuilder<S, ?> createBuilder() {
		throw new IllegalStateException("Cannot convert root into a builder");
	}

	@Override
	protected int sortOrder() {
		return -1;
	}
}
