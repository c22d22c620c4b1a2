// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EntityDamageSource extends DamageSource {
	protected final Entity f_19391_;

	public EntityDamageSource(String msgId, @Nullable Entity entity) {
		super(msgId);
		this.f_19391_ = entity;
	}

	@Nullable
	@Override
	public Entity m_7639_() {
		return f_19391_;
	}

	/**
	 * There is no .item key here. Minecraft uses that key when the attacker holds a custom-named
	 * item.
	 */
	@Override
	public Component m_6157_(LivingEntity victim) {
		return f_19391_ == null ? super.m_6157_(victim)
				: new TranslatableComponent("death.attack." + f_19326_, victim.m_5446_(), f_19391_.m_5446_());
	}

	@Override
	public String toString() {
		return "EntityDamageSource (" + f_19391_ + ")";
	}
}
