// Stand-in for Mojang DataFixerUpper (Minecraft 1.18.2 host).
package com.mojang.datafixers.types;

/** Data-fixer type: only passed around (block entity types are built with null). */
public abstract class Type<A> {
}
