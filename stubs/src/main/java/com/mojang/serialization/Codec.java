// Stand-in for Mojang DataFixerUpper (Minecraft 1.18.2 host).
package com.mojang.serialization;

import java.util.function.Supplier;

/** Only the unit codec is used: it always yields the one value, whatever the input. */
public interface Codec<A> {
	A decode();

	static <A> Codec<A> unit(Supplier<A> value) {
		return value::get;
	}

	static <A> Codec<A> unit(A value) {
		return () -> value;
	}
}
