// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.advancements;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/** An advancement by id: its criterion names and requirement groups (from its JSON file). */
public class Advancement {
	private final ResourceLocation id;
	private final List<String> criteria;
	private final String[][] requirements;
	private final Map<String, JsonObject> criterionJson;

	public Advancement(ResourceLocation id, List<String> criteria, String[][] requirements) {
		this(id, criteria, requirements, Map.of());
	}

	/**
	 * Takes criterion names only, plus optional criterion JSON; the game's constructor takes the
	 * parent, display info, rewards and a map of criterion objects along with the requirements.
	 */
	public Advancement(ResourceLocation id, List<String> criteria, String[][] requirements, Map<String, JsonObject> criterionJson) {
		this.id = id;
		this.criteria = List.copyOf(criteria);
		this.requirements = requirements;
		this.criterionJson = criterionJson;
	}

	/** The criteria's JSON (trigger and conditions), by name. */
	public Map<String, JsonObject> standinCriterionJson() {
		return criterionJson;
	}

	public ResourceLocation m_138327_() {
		return id;
	}

	public List<String> standinCriteria() {
		return criteria;
	}

	public String[][] m_138329_() {
		return requirements;
	}

	public int m_138328_() {
		return requirements.length;
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof Advancement a && a.id.equals(id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return "SimpleAdvancement{id=" + id + "}";
	}
}
