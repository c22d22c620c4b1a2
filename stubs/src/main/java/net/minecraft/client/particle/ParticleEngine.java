// Stand-in for Minecraft 1.18.2 (host): keeps the particle providers, makes and ticks particles, records what was spawned; nothing is drawn.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
	private static final int MAX_RECORDED = 4096;
	/** providers, by particle type id (a mixin accessor reads it). */
	private final Map<ResourceLocation, ParticleProvider<?>> f_107293_ = new HashMap<>();
	private final Map<ResourceLocation, MutableSpriteSet> spriteSets = new HashMap<>();
	private final List<Particle> particles = new ArrayList<>();
	private final List<String> spawned = Collections.synchronizedList(new ArrayList<>());

	public <T extends ParticleOptions> void m_107381_(ParticleType<T> type, ParticleProvider<T> provider) {
		f_107293_.put(Registry.f_122829_.m_7981_(type), provider);
	}

	public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		ResourceLocation id = Registry.f_122829_.m_7981_(type);
		MutableSpriteSet sprites = spriteSets.computeIfAbsent(id, MutableSpriteSet::new);
		f_107293_.put(id, registration.m_107419_(sprites));
	}

	public void m_107344_(Particle particle) {
		particles.add(particle);
		if (spawned.size() < MAX_RECORDED)
			spawned.add(particle.getClass().getSimpleName());
	}

	/** createParticle: the type's provider makes it (null when none is registered), and it is added. */
	@SuppressWarnings("unchecked")
	public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ResourceLocation id = Registry.f_122829_.m_7981_(options.m_6012_());
		ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) f_107293_.get(id);
		ClientLevel level = Minecraft.m_91087_().f_91073_;
		if (provider == null) {
			if (spawned.size() < MAX_RECORDED)
				spawned.add(String.valueOf(id));
			return null;
		}
		Particle particle = provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
		if (particle != null)
			m_107344_(particle);
		return particle;
	}

	/** One client tick of every live particle; dead ones are dropped. */
	public void m_107388_() {
		for (Particle p : new ArrayList<>(particles))
			p.m_5989_();
		for (Iterator<Particle> it = particles.iterator(); it.hasNext();)
			if (!it.next().m_107276_())
				it.remove();
	}

	public void m_107342_(ClientLevel level) {
		particles.clear();
	}

	public List<Particle> particles() {
		return particles;
	}

	/** Simple class names (or type ids, when no provider) of the particles made so far. */
	public List<String> spawned() {
		return spawned;
	}

	public boolean hasProvider(ResourceLocation id) {
		return f_107293_.containsKey(id);
	}

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> m_107419_(SpriteSet sprites);
	}

	static class MutableSpriteSet implements SpriteSet {
		private final TextureAtlasSprite sprite;

		MutableSpriteSet(ResourceLocation id) {
			this.sprite = new TextureAtlasSprite(id);
		}

		@Override
		public TextureAtlasSprite m_5819_(int age, int lifetime) {
			return sprite;
		}

		@Override
		public TextureAtlasSprite m_7102_(Random random) {
			return sprite;
		}
	}
}
