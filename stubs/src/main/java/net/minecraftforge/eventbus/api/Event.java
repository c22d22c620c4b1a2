// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

public class Event {
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	@Inherited
	public @interface HasResult {
	}

	public enum Result {
		DENY, DEFAULT, ALLOW
	}

	private boolean canceled;
	private Result result = Result.DEFAULT;
	private EventPriority phase;

	public Event() {
	}

	public boolean isCancelable() {
		return getClass().isAnnotationPresent(Cancelable.class);
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		if (!isCancelable())
			throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getCanonicalName());
		canceled = cancel;
	}

	public boolean hasResult() {
		return getClass().isAnnotationPresent(HasResult.class);
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result value) {
		result = value;
	}

	public EventPriority getPhase() {
		return phase;
	}

	/**
	 * Takes any value, null included; Forge's Event rejects null and any phase that is not later
	 * than the current one.
	 */
	public void setPhase(EventPriority value) {
		phase = value;
	}
}
