// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** One player's advancement progress; completing an advancement posts Forge's AdvancementEvent. */
public class PlayerAdvancements {
	private final ServerAdvancementManager manager;
	private final ServerPlayer player;
	private final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();

	public PlayerAdvancements(ServerAdvancementManager manager, ServerPlayer player) {
		this.manager = manager;
		this.player = player;
	}

	public AdvancementProgress m_135996_(Advancement advancement) {
		return progress.computeIfAbsent(advancement, a -> {
			AdvancementProgress p = new AdvancementProgress();
			p.m_8198_(a.standinCriteria(), a.m_138329_());
			return p;
		});
	}

	public boolean m_135988_(Advancement advancement, String criterion) {
		AdvancementProgress p = this.m_135996_(advancement);
		boolean wasDone = p.m_8193_();
		if (p.m_8196_(criterion)) {
			// Only the Forge event follows completion; vanilla also grants the rewards and may
			// announce it in chat.
			if (!wasDone && p.m_8193_())
				MinecraftForge.EVENT_BUS.post(new AdvancementEvent(this.player, advancement));
			return true;
		}
		return false;
	}

	public boolean m_135998_(Advancement advancement, String criterion) {
		return this.m_135996_(advancement).m_8209_(criterion);
	}

	/**
	 * The minecraft:inventory_changed trigger: a criterion whose item predicates ("items": ids, optional "count" min)
	 * are all met by stacks in the player's inventory is awarded.
	 */
	public void standinCheckInventory() {
		for (Advancement adv : manager.standinAll()) {
			AdvancementProgress p = this.m_135996_(adv);
			if (p.m_8193_())
				continue;
			for (Map.Entry<String, JsonObject> c : adv.standinCriterionJson().entrySet()) {
				JsonObject crit = c.getValue();
				if (!crit.has("trigger") || !"minecraft:inventory_changed".equals(crit.get("trigger").getAsString()))
					continue;
				JsonObject cond = crit.has("conditions") ? crit.getAsJsonObject("conditions") : new JsonObject();
				JsonArray preds = cond.has("items") ? cond.getAsJsonArray("items") : new JsonArray();
				boolean all = true;
				for (JsonElement pred : preds)
					if (!pred.isJsonObject() || !inventoryHas(pred.getAsJsonObject())) {
						all = false;
						break;
					}
				// A criterion with no item predicates is never awarded here; vanilla's trigger
				// matches any inventory change then, and also checks slot conditions.
				if (all && preds.size() > 0)
					this.m_135988_(adv, c.getKey());
			}
		}
	}

	private boolean inventoryHas(JsonObject pred) {
		int min = 1;
		if (pred.has("count")) {
			JsonElement cnt = pred.get("count");
			// A plain number acts as a minimum and max is ignored; vanilla treats a number as an
			// exact count.
			min = cnt.isJsonObject() ? (cnt.getAsJsonObject().has("min") ? cnt.getAsJsonObject().get("min").getAsInt() : 1) : cnt.getAsInt();
		}
		Inventory inv = player.m_150109_();
		for (int i = 0; i < inv.m_6643_(); i++) {
			ItemStack s = inv.m_8020_(i);
			if (s.m_41619_() || s.m_41613_() < min)
				continue;
			if (!pred.has("items"))
				return true;
			String id = String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_()));
			for (JsonElement e : pred.getAsJsonArray("items"))
				if (e.getAsString().equals(id))
					return true;
		}
		return false;
	}

	/** The ids of the advancements this player has completed. */
	public Set<ResourceLocation> standinDone() {
		Set<ResourceLocation> done = new LinkedHashSet<>();
		progress.forEach((a, p) -> {
			if (p.m_8193_())
				done.add(a.m_138327_());
		});
		return done;
	}

	public ServerAdvancementManager standinManager() {
		return manager;
	}
}
