// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

/**
 * Death messages name the direct entity. Minecraft names the owner.
 */
public class IndirectEntityDamageSource extends EntityDamageSource {
	@Nullable
	private final Entity owner;

	public IndirectEntityDamageSource(String msgId, Entity direct, @Nullable Entity owner) {
		super(msgId, direct);
		this.owner = owner;
	}

	@Nullable
	@Override
	public Entity m_7640_() {
		return this.f_19391_;
	}

	@Nullable
	@Override
	public Entity m_7639_() {
		return this.owner;
	}
}
