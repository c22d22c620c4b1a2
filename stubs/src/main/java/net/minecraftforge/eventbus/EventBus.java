// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.IGenericEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Real dispatch by parameter type (and generic type for generic events) to listeners and @SubscribeEvent methods. */
public class EventBus implements IEventBus {
	/** Where exceptions thrown by listeners go; the host may replace it. */
	public static Consumer<Throwable> errorSink = Throwable::printStackTrace;

	private record Listener(Object owner, Class<?> type, Class<?> generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
	}

	private final String name;
	private final List<Listener> listeners = new ArrayList<>();
	/** The listeners by priority, remade after each change (posting during a change sees the old ones). */
	private volatile Listener[] sorted = new Listener[0];

	private void changed() {
		List<Listener> copy = new ArrayList<>(listeners);
		copy.sort(Comparator.comparing(Listener::priority));
		sorted = copy.toArray(new Listener[0]);
	}

	public EventBus(String name) {
		this.name = name;
	}

	public EventBus() {
		this("bus");
	}

	@Override
	public synchronized void register(Object target) {
		boolean statics = target instanceof Class;
		Class<?> cls = statics ? (Class<?>) target : target.getClass();
		Set<String> seen = new HashSet<>();
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				// A method with a wrong parameter count, or further on one whose parameter is not
				// an Event, is skipped silently here, whereas Forge's EventBus throws
				// IllegalArgumentException for such @SubscribeEvent methods.
				if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers()) != statics)
					continue;
				if (!seen.add(m.getName() + java.util.Arrays.toString(m.getParameterTypes())))
					continue;
				Class<?> type = m.getParameterTypes()[0];
				if (!Event.class.isAssignableFrom(type))
					continue;
				Class<?> generic = null;
				Type gt = m.getGenericParameterTypes()[0];
				if (gt instanceof ParameterizedType pt && IGenericEvent.class.isAssignableFrom(type))
					generic = rawClass(pt.getActualTypeArguments()[0]);
				SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
				m.setAccessible(true);
				Object receiver = statics ? null : target;
				listeners.add(new Listener(target, type, generic, ann.priority(), ann.receiveCanceled(), e -> invoke(m, receiver, e)));
			}
		}
		changed();
	}

	private static Class<?> rawClass(Type t) {
		if (t instanceof Class<?> c)
			return c;
		if (t instanceof ParameterizedType p)
			return rawClass(p.getRawType());
		if (t instanceof WildcardType w && w.getUpperBounds().length > 0 && w.getUpperBounds()[0] != Object.class)
			return rawClass(w.getUpperBounds()[0]);
		return null;
	}

	private static void invoke(Method m, Object receiver, Event e) {
		try {
			m.invoke(receiver, e);
		} catch (InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			if (cause instanceof RuntimeException r)
				throw r;
			if (cause instanceof Error err)
				throw err;
			throw new RuntimeException(cause);
		} catch (IllegalAccessException ex) {
			throw new RuntimeException(ex);
		}
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> consumer) {
		addListener(EventPriority.NORMAL, consumer);
	}

	@SuppressWarnings("unchecked")
	@Override
	public synchronized <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
		// The event type of a lambda is not known: a call with the wrong type fails its cast and is skipped.
		listeners.add(new Listener(consumer, null, null, priority, false, e -> {
			try {
				((Consumer<Event>) (Consumer<?>) consumer).accept(e);
			} catch (ClassCastException ex) {
				StackTraceElement[] st = ex.getStackTrace();
				if (st.length == 0 || !st[0].getClassName().equals(EventBus.class.getName()) && !st[0].getClassName().contains("$$Lambda"))
					throw ex;
			}
		}));
		changed();
	}

	@SuppressWarnings("unchecked")
	@Override
	public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		listeners.add(new Listener(consumer, eventType, null, priority, receiveCancelled, e -> ((Consumer<Event>) (Consumer<?>) consumer).accept(e)));
		changed();
	}

	@SuppressWarnings("unchecked")
	@Override
	public synchronized <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
		listeners.add(new Listener(consumer, GenericEvent.class, genericClassFilter, EventPriority.NORMAL, false, e -> ((Consumer<Event>) (Consumer<?>) consumer).accept(e)));
		changed();
	}

	@Override
	public synchronized void unregister(Object object) {
		if (listeners.removeIf(l -> l.owner == object))
			changed();
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : sorted) {
			if (l.type != null && !l.type.isInstance(event))
				continue;
			if (l.generic != null && !(event instanceof IGenericEvent<?> ge && l.generic == rawClass(ge.getGenericType())))
				continue;
			if (event.isCancelable() && event.isCanceled() && !l.receiveCanceled)
				continue;
			event.setPhase(l.priority);
			try {
				l.call.accept(event);
			} catch (Throwable t) {
				errorSink.accept(new RuntimeException("Exception in listener of " + event.getClass().getName() + " on " + name + ": " + t, t));
			}
		}
		return event.isCancelable() && event.isCanceled();
	}

	@Override
	public void start() {
	}

	@Override
	public String toString() {
		return name;
	}
}
