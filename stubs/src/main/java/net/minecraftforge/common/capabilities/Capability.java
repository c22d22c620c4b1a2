// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.util.NonNullConsumer;

public final class Capability<T> {
	private final String name;
	private Class<T> type;
	private final List<NonNullConsumer<Capability<T>>> listeners = new ArrayList<>();

	Capability(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isRegistered() {
		return type != null;
	}

	public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) {
		return this == toCheck ? inst.cast() : LazyOptional.empty();
	}

	public synchronized Capability<T> addListener(NonNullConsumer<Capability<T>> listener) {
		if (isRegistered())
			listener.accept(this);
		else
			listeners.add(listener);
		return this;
	}

	@SuppressWarnings("unchecked")
	void onRegister(Class<?> type) {
		this.type = (Class<T>) type;
		for (NonNullConsumer<Capability<T>> l : listeners)
			l.accept(this);
		listeners.clear();
	}

	@Override
	public String toString() {
		return "Capability[" + name + "]";
	}
}
