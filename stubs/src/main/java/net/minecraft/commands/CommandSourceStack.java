// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/** Who runs a command: position, level, entity, permission; success and failure messages are recorded and passed to the source. */
public class CommandSourceStack {
	public static final SimpleCommandExceptionType f_81286_ = new SimpleCommandExceptionType(new TranslatableComponent("permissions.requires.player"));
	public static final SimpleCommandExceptionType f_81287_ = new SimpleCommandExceptionType(new TranslatableComponent("permissions.requires.entity"));
	private final CommandSource source;
	private final Vec3 worldPosition;
	private final ServerLevel level;
	private final int permissionLevel;
	private final String textName;
	private final Component displayName;
	private final MinecraftServer server;
	private final boolean silent;
	@Nullable
	private final Entity entity;
	private final Vec2 rotation;
	/** Every message sent through this source and its copies: "ok: ..." or "fail: ...". */
	private final List<String> messages;

	public CommandSourceStack(CommandSource source, Vec3 pos, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
		this(source, pos, rotation, level, permission, textName, displayName, server, entity, false, new ArrayList<>());
	}

	protected CommandSourceStack(CommandSource source, Vec3 pos, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity, boolean silent, List<String> messages) {
		this.source = source;
		this.worldPosition = pos;
		this.rotation = rotation;
		this.level = level;
		this.permissionLevel = permission;
		this.textName = textName;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
		this.silent = silent;
		this.messages = messages;
	}

	public CommandSourceStack m_81329_(Entity entity) {
		return new CommandSourceStack(source, worldPosition, rotation, level, permissionLevel, entity.m_7755_().getString(), entity.m_5446_(), server, entity, silent, messages);
	}

	public CommandSourceStack m_81348_(Vec3 pos) {
		return new CommandSourceStack(source, pos, rotation, level, permissionLevel, textName, displayName, server, entity, silent, messages);
	}

	public CommandSourceStack m_81324_() {
		return silent ? this : new CommandSourceStack(source, worldPosition, rotation, level, permissionLevel, textName, displayName, server, entity, true, messages);
	}

	public CommandSourceStack m_81325_(int permission) {
		return permission == permissionLevel ? this : new CommandSourceStack(source, worldPosition, rotation, level, permission, textName, displayName, server, entity, silent, messages);
	}

	public CommandSourceStack m_81327_(ServerLevel level) {
		return new CommandSourceStack(source, worldPosition, rotation, level, permissionLevel, textName, displayName, server, entity, silent, messages);
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	public Vec3 m_81371_() {
		return worldPosition;
	}

	public Vec2 m_81376_() {
		return rotation;
	}

	public ServerLevel m_81372_() {
		return level;
	}

	@Nullable
	public Entity m_81373_() {
		return entity;
	}

	public Entity m_81374_() throws CommandSyntaxException {
		if (entity == null)
			throw f_81287_.create();
		return entity;
	}

	public ServerPlayer m_81375_() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer p)
			return p;
		throw f_81286_.create();
	}

	public String m_81368_() {
		return textName;
	}

	public Component m_81357_() {
		return displayName;
	}

	public MinecraftServer m_81377_() {
		return server;
	}

	public boolean isSilent() {
		return silent;
	}

	/** The messages recorded by this source and its copies (newest last). */
	public List<String> getMessages() {
		return messages;
	}

	/**
	 * broadcastToAdmins is ignored; Minecraft also relays the message to operators when it is set
	 * and the stack is not silent.
	 */
	public void m_81354_(Component message, boolean broadcastToAdmins) {
		messages.add("ok: " + message.getString());
		if (source.m_6999_() && !silent)
			source.m_6352_(message, Util.f_137441_);
	}

	/**
	 * Passed on unstyled, where Minecraft colours the failure message red.
	 */
	public void m_81352_(Component message) {
		messages.add("fail: " + message.getString());
		if (source.m_7028_() && !silent)
			source.m_6352_(message, Util.f_137441_);
	}
}
