// Stand-in for hero_core_api (1.18.2): runs a task on the first server tick and then every `interval` ticks, for `ticks` ticks.
package api.ankrya.hero_core_api.help;

public class TickToRun {
	private final Runnable task;
	private final int ticks;
	private final float interval;
	private int elapsed;
	private float nextRun = 1;

	public TickToRun(Runnable task, int ticks, float interval) {
		this.task = task;
		this.ticks = ticks;
		this.interval = interval <= 0 ? 1 : interval;
		HeroCoreScheduler.add(this::step);
	}

	private boolean step() {
		elapsed++;
		if (elapsed >= nextRun) {
			nextRun += interval;
			task.run();
		}
		return elapsed >= ticks;
	}
}
