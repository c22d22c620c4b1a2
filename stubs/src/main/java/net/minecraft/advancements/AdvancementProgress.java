// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Which criteria of an advancement are done; done when every requirement group has a done criterion. */
public class AdvancementProgress implements Comparable<AdvancementProgress> {
	/**
	 * Each criterion is kept as a done flag, in first-seen order, where the game keeps a progress
	 * record that also holds the grant date.
	 */
	private final Map<String, Boolean> criteria = new LinkedHashMap<>();
	private String[][] requirements = new String[0][];

	public void m_8198_(Iterable<String> criterionNames, String[][] requirements) {
		this.criteria.keySet().retainAll(toList(criterionNames));
		for (String c : criterionNames)
			this.criteria.putIfAbsent(c, false);
		this.requirements = requirements;
	}

	private static List<String> toList(Iterable<String> it) {
		List<String> l = new ArrayList<>();
		it.forEach(l::add);
		return l;
	}

	public boolean m_8193_() {
		if (this.requirements.length == 0)
			return false;
		for (String[] group : this.requirements) {
			boolean any = false;
			for (String c : group)
				if (Boolean.TRUE.equals(criteria.get(c))) {
					any = true;
					break;
				}
			if (!any)
				return false;
		}
		return true;
	}

	public boolean m_8206_() {
		return criteria.containsValue(true);
	}

	public boolean m_8196_(String criterion) {
		if (Boolean.FALSE.equals(criteria.get(criterion))) {
			criteria.put(criterion, true);
			return true;
		}
		return false;
	}

	public boolean m_8209_(String criterion) {
		if (Boolean.TRUE.equals(criteria.get(criterion))) {
			criteria.put(criterion, false);
			return true;
		}
		return false;
	}

	public Iterable<String> m_8219_() {
		List<String> l = new ArrayList<>();
		criteria.forEach((k, v) -> {
			if (!v)
				l.add(k);
		});
		return l;
	}

	public Iterable<String> m_8220_() {
		List<String> l = new ArrayList<>();
		criteria.forEach((k, v) -> {
			if (v)
				l.add(k);
		});
		return l;
	}

	/**
	 * Orders by done state, not done before done, unlike the game, which orders by the date of
	 * first progress.
	 */
	@Override
	public int compareTo(AdvancementProgress other) {
		return Boolean.compare(this.m_8193_(), other.m_8193_());
	}

	@Override
	public String toString() {
		return "AdvancementProgress{criteria=" + criteria + "}";
	}
}
