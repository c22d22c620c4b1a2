// Stand-in for hero_core_api (1.18.2): the server-tick scheduler behind WaitToRun, TickToRun and ConditionsToRun.
// It subscribes itself to MinecraftForge.EVENT_BUS (TickEvent.ServerTickEvent, phase END) when first used;
// tick() is the same step for a caller that drives ticks without that event.
package api.ankrya.hero_core_api.help;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class HeroCoreScheduler {
	/** A scheduled task: step() is called once per server tick and returns true when it is finished. */
	interface Task {
		boolean step();
	}

	private static final List<Task> TASKS = new ArrayList<>();
	private static final List<Task> ADDED = new ArrayList<>();
	private static boolean registered;

	private HeroCoreScheduler() {
	}

	static synchronized void add(Task task) {
		if (!registered) {
			registered = true;
			MinecraftForge.EVENT_BUS.register(HeroCoreScheduler.class);
		}
		ADDED.add(task);
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END)
			tick();
	}

	/** One server tick of every task scheduled before this tick began. */
	public static void tick() {
		List<Task> now;
		synchronized (HeroCoreScheduler.class) {
			TASKS.addAll(ADDED);
			ADDED.clear();
			now = new ArrayList<>(TASKS);
		}
		List<Task> done = new ArrayList<>();
		for (Task t : now) {
			boolean finished;
			try {
				finished = t.step();
			} catch (RuntimeException e) {
				e.printStackTrace();
				finished = true;
			}
			if (finished)
				done.add(t);
		}
		synchronized (HeroCoreScheduler.class) {
			TASKS.removeAll(done);
		}
	}

	/** Tasks waiting to run (scheduled and not finished). */
	public static synchronized int pending() {
		return TASKS.size() + ADDED.size();
	}
}
