/*
 * Runs a two-stage blast around a point on behalf of a tamable entity. If the entity has an owner
 * and m_146895_() is non-null, it first pulls and damages the entities within 7.5 of the point,
 * excluding the owner and itself and crediting the owner, then queues a burst with delay 2000.
 * Otherwise it queues the burst with delay 60 and skips the first stage. The burst spawns
 * particles and damages entities within 5 other than the entity and wearers of
 * FUWAMALLOW_FORM_CHESTPLATE, and the entity is acted on with m_146870_ when its level's m_5776_()
 * is false.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MarumallowWheelDoProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) {
			return;
		}
		boolean powermax = false;
		if ((entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.m_142480_() : null) != null && entity.m_146895_() != null) {
			{
				final Vec3 center = new Vec3(x, y, z);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(7.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center)))
						.collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if ((entity instanceof TamableAnimal _tamOwn ? _tamOwn.m_142480_() : null) != entityiterator && entity != entityiterator) {
						{
							var _ent = entityiterator;
							// The motion is the source entity's coordinates minus the target's, so
							// farther targets get a larger pull. A target 3 blocks east along x
							// receives (-3, 0, 0).
							_ent.m_20256_(new Vec3((entity.m_20185_() - (entityiterator.m_20185_())), (entity.m_20186_() - (entityiterator.m_20186_())), (entity.m_20189_() - (entityiterator.m_20189_()))));
						}
						// Two owner-attributed hits follow: 1 from the m_19381_() variant, then 4
						// from the plain source.
						entityiterator.m_6469_(new EntityDamageSource("explosion.player", (entity instanceof TamableAnimal _tamOwn ? _tamOwn.m_142480_() : null)).m_19381_(), 1);
						entityiterator.m_6469_(new EntityDamageSource("explosion.player", (entity instanceof TamableAnimal _tamOwn ? _tamOwn.m_142480_() : null)), 4);
					}
				}
			}
		// x, y and z are captured at call time, so the delayed burst centres on the original point
		// even if the entity has moved.
		DelayTickingSetupProcedure.queueServerWork(2000, (() -> {
			
			// In this branch the burst needs m_6084_() to still hold after the delay, but the
			// entity is acted on either way.
			if (entity.m_6084_()) {
				if (world instanceof ServerLevel _level) {
					_level.m_8767_(ParticleTypes.f_123813_, x, (y + 1.5), z, 200, 3, 3, 3, 1);
				}
				{
					final Vec3 center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center)))
							.collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						// Non-living entities fall back to an empty stack, never match the
						// chestplate, and are damaged unless they are the entity itself.
						if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.FUWAMALLOW_FORM_CHESTPLATE.get()
								&& entityiterator != entity) {
							// Each target takes 6 from the m_19381_() source and 6 from the plain
							// one.
							entityiterator.m_6469_(new DamageSource("explosion").m_19381_(), 6);
							entityiterator.m_6469_(new DamageSource("explosion"), 6);
						}
					}
				}
			}
			if (!entity.f_19853_.m_5776_()) {
				entity.m_146870_();
			}
		}));
		} else {
		DelayTickingSetupProcedure.queueServerWork(60, (() -> {
			
			// Here the entity is handled first and the burst follows without the m_6084_() check.
			// The identity test still keeps the entity out of the damage.
			if (!entity.f_19853_.m_5776_()) {
				entity.m_146870_();
			}
			if (world instanceof ServerLevel _level) {
				_level.m_8767_(ParticleTypes.f_123813_, x, (y + 1.5), z, 200, 3, 3, 3, 1);
			}
			{
				final Vec3 center = new Vec3(x, y, z);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center)))
						.collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_()
							!= KamenridergavvModItems.FUWAMALLOW_FORM_CHESTPLATE.get() && entityiterator != entity) {
						entityiterator.m_6469_(new DamageSource("explosion").m_19381_(), 6);
						entityiterator.m_6469_(new DamageSource("explosion"), 6);
					}
				}
			}
		}));
		}
	}
}
