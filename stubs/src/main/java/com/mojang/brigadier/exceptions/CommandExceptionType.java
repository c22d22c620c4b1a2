// Stand-in for Mojang Brigadier (Minecraft 1.18.2 host).
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
