// Stand-in for Minecraft 1.18.2's vanilla commands (host side): /give, /clear, /summon, /effect, /kill, /tp, /stopsound, run as the player.
package standin.host;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** The few vanilla commands the console needs; targets: @s, @p, the player's name, an entity id, @e, @e[type=id]. */
public class VanillaCommands {
	private interface Body {
		int run(String[] args) throws CommandSyntaxException;
	}

	static CommandSyntaxException fail(String message) {
		return new SimpleCommandExceptionType(new LiteralMessage(message)).create();
	}

	private static void add(CommandDispatcher<CommandSourceStack> d, String name, Body body) {
		d.register(LiteralArgumentBuilder.<CommandSourceStack>literal(name).executes(ctx -> body.run(new String[0]))
				.then(RequiredArgumentBuilder.<CommandSourceStack, String>argument("args", StringArgumentType.greedyString()).executes(ctx -> body.run(StringArgumentType.getString(ctx, "args").trim().split("\\s+")))));
	}

	/** /give [target] <item>[{nbt}] [count] */
	static int give(Host h, String args) throws CommandSyntaxException {
		String rest = args.trim();
		int sp = rest.indexOf(' ');
		if (sp > 0 && isTarget(h, rest.substring(0, sp))) {
			// The targets are only checked and then dropped, so the stack always goes to the
			// player and the target may be left out; vanilla /give requires targets and gives to
			// each of them.
			targets(h, rest.substring(0, sp));
			rest = rest.substring(sp + 1).trim();
		}
		int end = 0;
		while (end < rest.length() && rest.charAt(end) != '{' && !Character.isWhitespace(rest.charAt(end)))
			end++;
		if (end == 0)
			throw fail("Usage: /give [target] <item>[{nbt}] [count]");
		String itemId = rest.substring(0, end);
		CompoundTag tag = null;
		if (end < rest.length() && rest.charAt(end) == '{') {
			Snbt p = new Snbt(rest, end);
			try {
				tag = Snbt.compound(p);
			} catch (IllegalArgumentException e) {
				throw fail(e.getMessage());
			}
			end = p.pos;
		}
		String countText = rest.substring(end).trim();
		Item item = ForgeRegistries.ITEMS.getValue(id(itemId));
		if (item == null)
			throw fail("Unknown item '" + itemId + "'");
		int count = countText.isEmpty() ? 1 : integer(countText);
		ItemStack stack = new ItemStack(item, count);
		if (tag != null)
			stack.m_41751_(tag);
		String name = ForgeRegistries.ITEMS.getKey(item).toString() + (tag != null ? tag.toString() : "");
		h.player.m_150109_().m_36054_(stack);
		if (!stack.m_41619_())
			h.player.m_36176_(stack, false);
		h.println("Gave " + count + " " + name + " to " + h.player.m_36316_().getName());
		return count;
	}

	/** /summon <entity> [x y z] [{nbt}]: the entity's saved data merged with the NBT is loaded back (as vanilla reads it). */
	static int summon(Host h, String args) throws CommandSyntaxException {
		String rest = args.trim();
		int brace = rest.indexOf('{');
		CompoundTag tag = null;
		if (brace >= 0) {
			Snbt p = new Snbt(rest, brace);
			try {
				tag = Snbt.compound(p);
			} catch (IllegalArgumentException e) {
				throw fail(e.getMessage());
			}
			rest = rest.substring(0, brace).trim();
		}
		String[] a = rest.isEmpty() ? new String[0] : rest.split("\\s+");
		if (a.length == 0)
			throw fail("Usage: /summon <entity> [x y z] [nbt]");
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(id(a[0]));
		if (type == null)
			throw fail("Unknown entity '" + a[0] + "'");
		// Coordinates are read only when all three follow the entity id; vanilla rejects one or
		// two coordinates instead of spawning at the player.
		double x = a.length > 3 ? coord(a[1], h.player.m_20185_()) : h.player.m_20185_();
		double y = a.length > 3 ? coord(a[2], h.player.m_20186_()) : h.player.m_20186_();
		double z = a.length > 3 ? coord(a[3], h.player.m_20189_()) : h.player.m_20189_();
		Entity e = type.m_20615_(h.level);
		if (e == null)
			throw fail("Unable to summon " + a[0]);
		e.m_7678_(x, y, z, e.m_146908_(), e.m_146909_());
		if (tag != null) {
			e.m_20258_(e.m_20240_(new CompoundTag()).m_128391_(tag));
			e.m_7678_(x, y, z, e.m_146908_(), e.m_146909_());
		} else if (e instanceof Mob mob)
			mob.m_6518_(h.level, h.level.m_6436_(mob.m_142538_()), MobSpawnType.COMMAND, null, null);
		h.level.m_7967_(e);
		h.println("Summoned " + ForgeRegistries.ENTITIES.getKey(type) + " id " + e.m_142049_() + String.format(" at %.1f %.1f %.1f", x, y, z));
		return 1;
	}

	static ResourceLocation id(String s) {
		int brace = s.indexOf('{');
		return new ResourceLocation(brace >= 0 ? s.substring(0, brace) : s);
	}

	static List<Entity> targets(Host h, String t) throws CommandSyntaxException {
		List<Entity> list = new ArrayList<>();
		// @s, @p and @a all mean the one player, and @r or a UUID ends in the failure below,
		// unlike vanilla selectors.
		if (t.equals("@s") || t.equals("@p") || t.equals("@a") || t.equals(h.player.m_36316_().getName()))
			list.add(h.player);
		else if (t.startsWith("@e")) {
			// Only a type filter is read, so any other argument list, such as @e[limit=1], selects
			// every entity.
			String type = t.startsWith("@e[type=") && t.endsWith("]") ? t.substring(8, t.length() - 1) : null;
			EntityType<?> et = type == null ? null : ForgeRegistries.ENTITIES.getValue(id(type));
			if (type != null && et == null)
				throw fail("Unknown entity type '" + type + "'");
			for (Entity e : new ArrayList<>(h.level.getEntityList()))
				if (!e.m_146910_() && (et == null || e.m_6095_() == et))
					list.add(e);
		} else if (t.matches("-?\\d+")) {
			Entity e = h.level.m_6815_(Integer.parseInt(t));
			if (e == null)
				throw fail("No entity with id " + t);
			list.add(e);
		} else
			throw fail("No player or entity '" + t + "'");
		return list;
	}

	static boolean isTarget(Host h, String t) {
		return t.startsWith("@") || t.equals(h.player.m_36316_().getName()) || t.matches("-?\\d+");
	}

	/**
	 * An integer stays as it is, so /tp 10 64 10 lands on 10.0 where vanilla centers x and z to
	 * 10.5, and ^ local coordinates fail here.
	 */
	static double coord(String s, double base) throws CommandSyntaxException {
		try {
			if (s.startsWith("~"))
				return base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0);
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			throw fail("Invalid coordinate '" + s + "'");
		}
	}

	static int integer(String s) throws CommandSyntaxException {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			throw fail("Invalid integer '" + s + "'");
		}
	}

	static void register(Host h, CommandDispatcher<CommandSourceStack> d) {
		d.register(LiteralArgumentBuilder.<CommandSourceStack>literal("give").executes(ctx -> give(h, ""))
				.then(RequiredArgumentBuilder.<CommandSourceStack, String>argument("args", StringArgumentType.greedyString()).executes(ctx -> give(h, StringArgumentType.getString(ctx, "args")))));
		// /clear [target] [item]: the matching items (all without an item), armor and off hand included
		add(d, "clear", a -> {
			List<Entity> ts = a.length > 0 && !a[0].isEmpty() ? targets(h, a[0]) : List.of(h.player);
			Item only = a.length > 1 ? ForgeRegistries.ITEMS.getValue(id(a[1])) : null;
			if (a.length > 1 && only == null)
				throw fail("Unknown item '" + a[1] + "'");
			int n = 0;
			for (Entity t : ts)
				if (t instanceof Player p)
					n += p.m_150109_().m_36022_(s -> only == null || s.m_150930_(only), -1, null);
			h.println("Removed " + n + " item(s) from " + ts.size() + " player(s)");
			return n;
		});
		// sounds are only recorded by the stand-in: stopping one changes nothing that can be seen
		add(d, "stopsound", a -> 1);
		d.register(LiteralArgumentBuilder.<CommandSourceStack>literal("summon").executes(ctx -> summon(h, ""))
				.then(RequiredArgumentBuilder.<CommandSourceStack, String>argument("args", StringArgumentType.greedyString()).executes(ctx -> summon(h, StringArgumentType.getString(ctx, "args")))));
		add(d, "effect", a -> {
			if (a.length >= 1 && a[0].equals("clear")) {
				List<Entity> ts = a.length > 1 ? targets(h, a[1]) : List.of(h.player);
				MobEffect only = a.length > 2 ? ForgeRegistries.MOB_EFFECTS.getValue(id(a[2])) : null;
				if (a.length > 2 && only == null)
					throw fail("Unknown effect '" + a[2] + "'");
				for (Entity t : ts)
					if (t instanceof LivingEntity le) {
						if (only != null)
							le.m_21195_(only);
						else
							le.m_21219_();
					}
				h.println("Removed effects from " + ts.size() + " target(s)");
				return ts.size();
			}
			if (a.length < 3 || !a[0].equals("give"))
				throw fail("Usage: /effect give <target> <effect> [seconds] [amplifier] [hideParticles] | /effect clear [target] [effect]");
			List<Entity> ts = targets(h, a[1]);
			MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(id(a[2]));
			if (effect == null)
				throw fail("Unknown effect '" + a[2] + "'");
			// Every effect lasts seconds times 20 ticks and no range is checked, while vanilla
			// limits seconds to 1 to 1000000 and counts an instant effect's duration in ticks.
			int seconds = a.length > 3 ? integer(a[3]) : 30;
			int amp = a.length > 4 ? integer(a[4]) : 0;
			boolean hide = a.length > 5 && Boolean.parseBoolean(a[5]);
			int n = 0;
			for (Entity t : ts)
				if (t instanceof LivingEntity le && le.m_7292_(new MobEffectInstance(effect, seconds * 20, amp, false, !hide)))
					n++;
			h.println("Applied effect " + ForgeRegistries.MOB_EFFECTS.getKey(effect) + " to " + n + " target(s)");
			return n;
		});
		add(d, "kill", a -> {
			List<Entity> ts = a.length > 0 && !a[0].isEmpty() ? targets(h, a[0]) : List.of(h.player);
			for (Entity t : ts)
				t.m_6074_();
			h.println("Killed " + ts.size() + " target(s)");
			return ts.size();
		});
		// /tp <destination> | <target> <destination> | [target] <x y z> [yRot xRot]
		Body tp = a -> {
			int n = a.length == 1 && a[0].isEmpty() ? 0 : a.length;
			int i = n == 2 || n == 4 || n == 6 ? 1 : 0;
			if (n == 0 || n > 6)
				throw fail("Usage: /tp [target] <x y z> [yRot xRot] | /tp [target] <destination>");
			List<Entity> ts = i == 1 ? targets(h, a[0]) : List.of(h.player);
			if (n - i == 1) {
				// A destination that selects several entities counts as its first one, while
				// vanilla requires exactly one.
				Entity dest = targets(h, a[i]).get(0);
				for (Entity t : ts)
					t.m_6021_(dest.m_20185_(), dest.m_20186_(), dest.m_20189_());
			} else {
				for (Entity t : ts) {
					double x = coord(a[i], t.m_20185_()), y = coord(a[i + 1], t.m_20186_()), z = coord(a[i + 2], t.m_20189_());
					if (n - i == 5) {
						t.m_146922_((float) coord(a[i + 3], t.m_146908_()));
						t.m_146926_((float) coord(a[i + 4], t.m_146909_()));
					}
					t.m_6021_(x, y, z);
				}
			}
			h.println("Teleported " + ts.size() + " target(s)");
			return ts.size();
		};
		add(d, "tp", tp);
		add(d, "teleport", tp);
	}
}
