// Stand-in for Minecraft 1.18.2 (host): the client level. It holds the client players (no other entity is replicated: lookups of other ids give null unless the host sets a source, and it shows what the host gives it to render); particles go to the ParticleEngine.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	private final List<AbstractClientPlayer> players = new ArrayList<>();
	private IntFunction<Entity> entitySource = id -> null;
	private Supplier<? extends Iterable<Entity>> shown = List::of;

	public ClientLevel() {
		super(true);
	}

	/** Where entities that are not client players are found by id (none by default). */
	public void setEntitySource(IntFunction<Entity> entitySource) {
		this.entitySource = entitySource;
	}

	/** The entities the level shows besides its players (none by default). */
	public void setEntitiesForRendering(Supplier<? extends Iterable<Entity>> shown) {
		this.shown = shown;
	}

	/** entitiesForRendering: the client players, then the entities shown. */
	public Iterable<Entity> m_104735_() {
		List<Entity> all = new ArrayList<>(players);
		shown.get().forEach(all::add);
		return all;
	}

	public void addPlayer(AbstractClientPlayer player) {
		if (!players.contains(player))
			players.add(player);
	}

	public void removePlayer(AbstractClientPlayer player) {
		players.remove(player);
	}

	@Override
	public List<AbstractClientPlayer> m_6907_() {
		return players;
	}

	@Override
	public Entity m_6815_(int id) {
		for (AbstractClientPlayer p : players)
			if (p.m_142049_() == id)
				return p;
		return entitySource.apply(id);
	}

	@Override
	public void m_7106_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		Minecraft.m_91087_().f_91061_.m_107370_(options, x, y, z, xSpeed, ySpeed, zSpeed);
	}
}
