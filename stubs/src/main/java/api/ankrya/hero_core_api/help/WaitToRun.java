// Stand-in for hero_core_api (1.18.2): runs a task once, after the given number of server ticks.
package api.ankrya.hero_core_api.help;

public class WaitToRun {
	private final Runnable task;
	private int remaining;

	public WaitToRun(Runnable task, int ticks) {
		this.task = task;
		this.remaining = ticks;
		HeroCoreScheduler.add(this::step);
	}

	private boolean step() {
		if (--remaining > 0)
			return false;
		task.run();
		return true;
	}
}
