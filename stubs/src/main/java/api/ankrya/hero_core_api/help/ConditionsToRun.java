// Stand-in for hero_core_api (1.18.2): each server tick tests the condition with the tick count (0, 1, 2 ...); the first time it holds, the task runs and the check ends.
package api.ankrya.hero_core_api.help;

import java.util.function.Predicate;

public class ConditionsToRun {
	private final Runnable task;
	private final Predicate<Integer> condition;
	private int tick;

	public ConditionsToRun(Runnable task, Predicate<Integer> condition) {
		this.task = task;
		this.condition = condition;
		HeroCoreScheduler.add(this::step);
	}

	private boolean step() {
		if (!condition.test(tick++))
			return false;
		task.run();
		return true;
	}
}
