// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;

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
			if (!wasDone && p.m_8193_())
				MinecraftForge.EVENT_BUS.post(new AdvancementEvent(this.player, advancement));
			return true;
		}
		return false;
	}

	public boolean m_135998_(Advancement advancement, String criterion) {
		return this.m_135996_(advancement).m_8209_(criterion);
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
