/*
 * Keeps a tamed animal beside its owner or removes it. It stays when it is tamed, its owner is
 * non-null and the owner's m_146895_() returns this entity. In that case it gets a 20-tick effect
 * at amplifier 4, is moved to the owner's position and takes the owner's yaw and pitch. In every
 * other case, an untamed entity included, its health is set to zero and it is removed behind the
 * level's side check.
 */
package net.welbero.kamenridergavv.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class AtuoClearProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The owner is looked up again for each use rather than stored, and the null test comes
		// before the m_146895_() call that needs an owner.
		if ((entity instanceof TamableAnimal _tamIsTme ? _tamIsTme.m_21824_() : false)
				&& (entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.m_142480_() : null) != null
				&& (entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.m_142480_() : null).m_146895_() == entity) {
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 4, false, false));
			{
				Entity _ent = entity;
				// The position is copied from the owner on every run; only a ServerPlayer entity
				// also passes that position and its own rotation through its connection.
				_ent.m_6021_((entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.m_142480_() : null).m_20185_(), (entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.m_142480_() : null).m_20186_(), (entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.m_142480_() : null).m_20189_());
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_((entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.m_142480_() : null).m_20185_(), (entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.m_142480_() : null).m_20186_(), (entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.m_142480_() : null).m_20189_(), _ent.m_146908_(), _ent.m_146909_());
			}
			{
				Entity _ent = entity;
				// The owner's yaw and pitch are set first, and the body, head and stored fields
				// that follow all copy them, so every angle agrees.
				_ent.m_146922_((entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.m_142480_() : null).m_146908_());
				_ent.m_146926_((entity instanceof TamableAnimal _tamGetOwn ? _tamGetOwn.m_142480_() : null).m_146909_());
				_ent.m_5618_(_ent.m_146908_());
				_ent.m_5616_(_ent.m_146908_());
				_ent.f_19859_ = _ent.m_146908_();
				_ent.f_19860_ = _ent.m_146909_();
				if (_ent instanceof LivingEntity _entity) {
					_entity.f_20884_ = _entity.m_146908_();
					_entity.f_20886_ = _entity.m_146908_();
				}
			}
		} else {
			// Health is zeroed on either side, while removal itself is guarded by the level check.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(0);
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		}
	}
}
