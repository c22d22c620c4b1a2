// Stand-in for Minecraft 1.18.2 (host): finds (and makes on first use) the renderer of an entity; players get the player renderer.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
	private final EntityModelSet modelSet;
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	private PlayerRenderer playerRenderer;

	public EntityRenderDispatcher(EntityModelSet modelSet) {
		this.modelSet = modelSet;
	}

	private EntityRendererProvider.Context context() {
		return new EntityRendererProvider.Context(this, Minecraft.m_91087_().m_91291_(), modelSet);
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
		// Players all get the non-slim renderer here; Minecraft picks default or slim by skin
		// model.
		if (entity instanceof Player) {
			if (playerRenderer == null)
				playerRenderer = new PlayerRenderer(context(), false);
			return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
		}
		EntityType<?> type = entity.m_6095_();
		EntityRenderer<?> renderer = renderers.get(type);
		// Made on first request, not at resource reload as in Minecraft.
		if (renderer == null) {
			EntityRendererProvider<?> provider = EntityRenderers.get(type);
			if (provider == null)
				return null;
			renderer = provider.m_174009_(context());
			renderers.put(type, renderer);
		}
		return (EntityRenderer<? super T>) renderer;
	}
}
