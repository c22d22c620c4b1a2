// Stand-in for the game's input (host side): the console words that play the one player, on standard input/output.
package standin.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Words: /command, use, useon X Y Z, interact ID, attack ID, key R|G|H press|release [ms] (F swaps the hands, as vanilla),
 * click N, move N (shift-clicks slot N of the open menu), sneak on|off, scroll N (mouse wheel notches, negative: down), tick [N], craft ID [ID ...], status, find ID, quit. Each line answers with plain lines; errors in the input get a plain "error: ..." line and the console goes on.
 */
public class Console {
	/** Keys down: wall-clock time and game tick of the press. */
	private static final java.util.Map<Integer, long[]> pressed = new java.util.HashMap<>();
	private static int chatSeen;
	private static int clientChatSeen;
	private static boolean quit;

	public static void main(String[] args) throws IOException {
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		out.println(run(""));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (!quit && (line = in.readLine()) != null) {
			String answer = run(line);
			if (!answer.isEmpty())
				out.println(answer);
		}
	}

	/** Runs input lines in the host (started on first use) and returns the output lines. */
	public static synchronized String run(String input) {
		Host h;
		try {
			h = Host.get();
		} catch (RuntimeException e) {
			return "error: " + Host.describe(e);
		}
		quit = false;
		for (String line : input.split("\\R"))
			if (!quit)
				handle(h, line.trim());
		String answer = String.join("\n", h.out);
		h.out.clear();
		return answer;
	}

	/** What the host printed while it started (the first answer of the JVM begins with it). */
	public static synchronized String bootText() {
		try {
			return String.join("\n", Host.get().bootLines);
		} catch (RuntimeException e) {
			return "error: " + Host.describe(e);
		}
	}

	static void handle(Host h, String line) {
		if (line.isEmpty() || line.startsWith("#"))
			return;
		try {
			String[] w = line.split("\\s+");
			// what the player does reaches the server after the packets sent before it, as on one connection
			if (line.startsWith("/") || List.of("use", "useon", "interact", "attack", "move", "craft").contains(w[0]))
				Host.sided(LogicalSide.SERVER, () -> SimpleChannel.handleArrived(LogicalSide.SERVER));
			if (line.startsWith("/"))
				command(h, line.substring(1));
			else {
				switch (w[0]) {
					case "use" -> use(h);
					case "useon" -> useOn(h, new BlockPos(integer(w, 1), integer(w, 2), integer(w, 3)));
					case "interact" -> interact(h, entity(h, w));
					case "attack" -> attack(h, entity(h, w));
					case "key" -> key(h, w);
					case "click" -> click(h, integer(w, 1));
					case "move" -> move(h, integer(w, 1));
					case "sneak" -> sneak(h, w);
					case "scroll" -> scroll(h, integer(w, 1));
					case "tick" -> {
						int n = w.length > 1 ? integer(w, 1) : 1;
						if (n < 0)
							throw new IllegalArgumentException("tick count must not be negative");
						for (int i = 0; i < n; i++)
							h.tick();
						h.println("ticked " + n);
					}
					case "craft" -> Craft.craft(h, w);
					case "status" -> Status.print(h);
					case "find" -> Nature.find(h, w.length > 1 ? w[1] : "");
					case "quit", "exit" -> {
						quit = true;
						h.println("bye");
					}
					default -> h.println("error: unknown word '" + w[0] + "' (words: /command, use, useon X Y Z, interact ID, attack ID, key R|G|H press|release [ms], click N, move N, sneak on|off, scroll N, tick [N], craft ID [ID ...], status, find ID, quit)");
				}
			}
		} catch (IllegalArgumentException e) {
			h.println("error: " + e.getMessage());
		} catch (RuntimeException | LinkageError e) {
			h.println("error: " + Host.describe(e));
			if (Boolean.getBoolean("standin.trace"))
				e.printStackTrace();
		}
		chat(h);
	}

	/** New messages the player got since the last answer (sent by the server, or shown by the client itself). */
	static void chat(Host h) {
		List<String> all = Status.chat(h.player);
		if (chatSeen > all.size())
			chatSeen = 0;
		for (String m : all.subList(chatSeen, all.size()))
			h.println("[chat] " + m);
		chatSeen = all.size();
		List<String> client = Status.chat(h.localPlayer);
		if (clientChatSeen > client.size())
			clientChatSeen = 0;
		for (String m : client.subList(clientChatSeen, client.size()))
			h.println("[client chat] " + m);
		clientChatSeen = client.size();
	}

	static int integer(String[] w, int i) {
		if (w.length <= i)
			throw new IllegalArgumentException("missing number after '" + String.join(" ", java.util.Arrays.copyOf(w, i)) + "'");
		try {
			return Integer.parseInt(w[i]);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("not a number: '" + w[i] + "'");
		}
	}

	static Entity entity(Host h, String[] w) {
		int id = integer(w, 1);
		Entity e = h.level.m_6815_(id);
		if (e == null || e.m_146910_())
			throw new IllegalArgumentException("no entity with id " + id);
		return e;
	}

	static void command(Host h, String cmd) {
		Host.sided(LogicalSide.SERVER, () -> {
			try {
				h.dispatcher.execute(cmd, h.player.m_20203_());
			} catch (CommandSyntaxException e) {
				h.println("error: " + e.getMessage());
			}
		});
	}

	/**
	 * Right-click with the held items as vanilla's client does: the main hand, then (when that didn't act) the off hand;
	 * each on the client side then the server side; held while the item is being used.
	 */
	static void use(Host h) {
		boolean any = false;
		for (InteractionHand hand : InteractionHand.values()) {
			if (h.player.m_21120_(hand).m_41619_())
				continue;
			any = true;
			String stack = describeStack(h.player.m_21120_(hand));
			Host.sided(LogicalSide.CLIENT, () -> useItem(h, h.localPlayer, hand));
			InteractionResult[] r = new InteractionResult[1];
			Host.sided(LogicalSide.SERVER, () -> r[0] = useItem(h, h.player, hand));
			h.println("use " + (hand == InteractionHand.OFF_HAND ? "(off hand) " : "") + stack + ": " + r[0]);
			if (r[0].m_19077_()) {
				holdUse(h);
				return;
			}
		}
		if (!any)
			h.println("use: nothing in the hands");
		else
			holdUse(h);
	}

	/** Keeps the use button down while the player is using an item (food is eaten), at most 200 ticks. */
	private static void holdUse(Host h) {
		int held = 0;
		int max = Math.min(200, Math.max(0, h.player.m_21212_()) + 5);
		while (h.player.m_6117_() && held < max) {
			h.tick();
			held++;
		}
		if (h.player.m_6117_()) {
			Host.sided(LogicalSide.SERVER, () -> h.player.m_21253_());
			h.println("released after " + held + " ticks");
		} else if (held > 0)
			h.println("used for " + held + " ticks");
	}

	/** As vanilla ServerPlayerGameMode.useItem does. */
	static InteractionResult useItem(Host h, Player p, InteractionHand hand) {
		ItemStack stack = p.m_21120_(hand);
		if (stack.m_41619_())
			return InteractionResult.PASS;
		if (p.m_36335_().m_41519_(stack.m_41720_()))
			return InteractionResult.PASS;
		InteractionResult cancel = ForgeHooks.onItemRightClick(p, hand);
		if (cancel != null)
			return cancel;
		InteractionResultHolder<ItemStack> holder = stack.m_41682_(p.f_19853_, p, hand);
		ItemStack result = holder.m_19095_();
		if (result != stack || result.m_41619_())
			p.m_21008_(hand, result.m_41619_() ? ItemStack.f_41583_ : result);
		return holder.m_19089_();
	}

	/**
	 * Right-click on a block (its top face) with the main-hand item, looking at it: the block's use (on the client, then
	 * the server), then the item's useOn, and when both pass the item's use (as vanilla's client does; buckets act there,
	 * ray-casting from the eyes).
	 */
	static void useOn(Host h, BlockPos pos) {
		Vec3 hitAt = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
		lookAt(h.player, hitAt);
		lookAt(h.localPlayer, hitAt);
		String held = describeStack(h.player.m_21205_());
		BlockState state = h.level.m_8055_(pos);
		InteractionResult[] r = {InteractionResult.PASS};
		BlockHitResult hit = new BlockHitResult(hitAt, Direction.UP, pos, false);
		// the client runs the block's use first (on the block the server has: the client level keeps no blocks)
		Host.sided(LogicalSide.CLIENT, () -> {
			if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(h.localPlayer, InteractionHand.MAIN_HAND, pos, hit)) && !h.localPlayer.m_36341_())
				state.m_60664_(h.clientLevel, h.localPlayer, InteractionHand.MAIN_HAND, hit);
		});
		Host.sided(LogicalSide.SERVER, () -> {
			PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(h.player, InteractionHand.MAIN_HAND, pos, hit);
			if (MinecraftForge.EVENT_BUS.post(event)) {
				r[0] = InteractionResult.FAIL;
				return;
			}
			if (!h.player.m_36341_())
				r[0] = state.m_60664_(h.level, h.player, InteractionHand.MAIN_HAND, hit);
			ItemStack stack = h.player.m_21205_();
			if (!r[0].m_19077_() && !stack.m_41619_())
				r[0] = stack.m_41661_(new UseOnContext(h.player, InteractionHand.MAIN_HAND, hit));
		});
		String how = "";
		if (r[0] == InteractionResult.PASS) {
			Host.sided(LogicalSide.CLIENT, () -> useItem(h, h.localPlayer, InteractionHand.MAIN_HAND));
			Host.sided(LogicalSide.SERVER, () -> r[0] = useItem(h, h.player, InteractionHand.MAIN_HAND));
			how = " (item use)";
		}
		h.println("useon " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " (" + Status.blockName(state) + ") with " + held + ": " + r[0] + how + ", now " + Status.blockName(h.level.m_8055_(pos)) + ", above " + Status.blockName(h.level.m_8055_(pos.m_7494_())));
	}

	/** Turns the player's head to look at a point (from its eyes). */
	static void lookAt(Player p, Vec3 at) {
		double dx = at.f_82479_ - p.m_20185_();
		double dy = at.f_82480_ - p.m_20188_();
		double dz = at.f_82481_ - p.m_20189_();
		p.m_146922_((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90));
		p.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
	}

	static void interact(Host h, Entity target) {
		Host.sided(LogicalSide.SERVER, () -> {
			InteractionResult r = h.player.m_36157_(target, InteractionHand.MAIN_HAND);
			h.println("interact " + Status.entityName(target) + " id " + target.m_142049_() + ": " + r);
		});
	}

	static void attack(Host h, Entity target) {
		Host.sided(LogicalSide.SERVER, () -> {
			h.player.m_5706_(target);
			h.player.m_6674_(InteractionHand.MAIN_HAND);
			h.println("attack " + Status.entityName(target) + " id " + target.m_142049_() + Status.healthOf(target));
		});
	}

	/** key R|G|H press|release [ms]: the client key event (and key mapping state). */
	static void key(Host h, String[] w) {
		if (w.length < 3)
			throw new IllegalArgumentException("usage: key R|G|H press|release [ms]");
		String k = w[1].toUpperCase();
		if (!k.equals("SPACE") && (k.length() != 1 || k.charAt(0) < 'A' || k.charAt(0) > 'Z'))
			throw new IllegalArgumentException("unknown key '" + w[1] + "' (a letter: R, G, H ..., or SPACE)");
		int code = k.equals("SPACE") ? GLFW.GLFW_KEY_SPACE : GLFW.GLFW_KEY_A + (k.charAt(0) - 'A');
		int ms = w.length > 3 ? integer(w, 3) : 0;
		switch (w[2]) {
			case "press" -> {
				boolean inGame = h.mc.f_91080_ == null;
				keyEvent(h, code, GLFW.GLFW_PRESS);
				pressed.put(code, new long[] {System.currentTimeMillis(), h.ticks});
				h.println("key " + k + " pressed");
				if (code == GLFW.GLFW_KEY_F && inGame)
					swapHands(h);
				if (ms > 0) {
					long held = hold(h, code, ms);
					keyEvent(h, code, GLFW.GLFW_RELEASE);
					h.println("key " + k + " released after " + held + " ms");
				}
			}
			case "release" -> {
				long held = hold(h, code, ms);
				keyEvent(h, code, GLFW.GLFW_RELEASE);
				h.println("key " + k + " released" + (held > 0 ? " after " + held + " ms" : ""));
			}
			default -> throw new IllegalArgumentException("key action must be press or release, not '" + w[2] + "'");
		}
	}

	/** Vanilla's swap-hands key (F): the client asks, the server swaps the main-hand and off-hand stacks. */
	private static void swapHands(Host h) {
		Host.sided(LogicalSide.SERVER, () -> {
			ItemStack off = h.player.m_21120_(InteractionHand.OFF_HAND);
			h.player.m_21008_(InteractionHand.OFF_HAND, h.player.m_21120_(InteractionHand.MAIN_HAND));
			h.player.m_21008_(InteractionHand.MAIN_HAND, off);
			h.player.m_5810_();
			h.println("swapped hands: main " + describeStack(h.player.m_21205_()) + ", off " + describeStack(h.player.m_21206_()));
		});
	}

	/**
	 * The key stays down until at least ms after its press and as long as the game ticks run since then (50 ms each):
	 * the missing game ticks run, then the wall clock (which the mod reads) is brought to press time + that hold.
	 */
	private static long hold(Host h, int code, int ms) {
		long[] at = pressed.remove(code);
		if (at == null)
			return 0;
		long ticked = h.ticks - at[1];
		for (long i = ticked; i < ms / 50; i++)
			h.tick();
		long held = Math.max(ms, (h.ticks - at[1]) * 50);
		long wait = at[0] + held - System.currentTimeMillis();
		if (wait > 0)
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		return held;
	}

	private static void keyEvent(Host h, int code, int action) {
		Host.sided(LogicalSide.CLIENT, () -> h.mc.f_91068_.m_90893_(h.mc.m_91268_().m_85439_(), code, 0, action, 0));
	}

	static void click(Host h, int n) {
		Screen screen = h.mc.f_91080_;
		if (screen == null)
			throw new IllegalArgumentException("no screen is open");
		int count = screen.buttons().size();
		boolean[] ok = new boolean[1];
		Host.sided(LogicalSide.CLIENT, () -> ok[0] = screen.pressButton(n));
		if (!ok[0])
			throw new IllegalArgumentException("the screen " + screen.getClass().getSimpleName() + " has no button " + n + " (buttons: " + count + ")");
		h.println("clicked button " + n + " of " + screen.getClass().getSimpleName());
	}

	/** move N: vanilla's shift-click (quick move) on slot N of the open menu, on the client and on the server. */
	static void move(Host h, int n) {
		AbstractContainerMenu menu = h.player.f_36096_;
		if (n < 0 || n >= menu.f_38839_.size())
			throw new IllegalArgumentException("the menu " + menu.getClass().getSimpleName() + " has no slot " + n + " (slots: " + menu.f_38839_.size() + ")");
		if (!menu.m_38853_(n).m_6657_())
			throw new IllegalArgumentException("slot " + n + " of " + menu.getClass().getSimpleName() + " is empty");
		String stack = describeStack(menu.m_38853_(n).m_7993_());
		AbstractContainerMenu clientMenu = h.localPlayer.f_36096_;
		if (n < clientMenu.f_38839_.size())
			Host.sided(LogicalSide.CLIENT, () -> quickMove(h.localPlayer, clientMenu, n));
		boolean[] ok = new boolean[1];
		Host.sided(LogicalSide.SERVER, () -> ok[0] = quickMove(h.player, menu, n));
		h.println("move " + n + " (" + stack + ") in " + menu.getClass().getSimpleName() + (ok[0] ? ": slot now " + describeStack(menu.m_38853_(n).m_7993_()) : ": refused, the slot can't be picked up from"));
	}

	/** As vanilla's QUICK_MOVE click: nothing when the slot refuses pickup, else moves again while the same item keeps going. */
	static boolean quickMove(Player p, AbstractContainerMenu menu, int n) {
		Slot slot = menu.m_38853_(n);
		if (!slot.m_8010_(p))
			return false;
		for (ItemStack moved = menu.m_7648_(p, n); !moved.m_41619_() && moved.m_41720_() == slot.m_7993_().m_41720_();)
			moved = menu.m_7648_(p, n);
		return true;
	}

	/** sneak on|off: the shift key, on the client player and (as its command packet does) on the server player. */
	static void sneak(Host h, String[] w) {
		if (w.length < 2 || !w[1].equals("on") && !w[1].equals("off"))
			throw new IllegalArgumentException("usage: sneak on|off");
		boolean on = w[1].equals("on");
		h.localPlayer.m_20260_(on);
		h.player.m_20260_(on);
		h.println("sneak " + w[1]);
	}

	/** scroll N: N notches of the mouse wheel (negative: down), one call of the MouseHandler each, as the game window makes them. */
	static void scroll(Host h, int n) {
		for (int i = 0; i < Math.abs(n); i++)
			Host.sided(LogicalSide.CLIENT, () -> h.mc.f_91067_.m_91526_(h.mc.m_91268_().m_85439_(), 0, Math.signum(n)));
		h.println("scrolled " + n);
	}

	static String describeStack(ItemStack s) {
		return Status.stack(s);
	}

}
