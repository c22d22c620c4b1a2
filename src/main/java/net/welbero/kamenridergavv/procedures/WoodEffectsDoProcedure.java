/*
 * Pulls entities near a point into that exact point, then removes the source entity after a delay.
 * Entities within 0.5 of the point that wear neither bushel helmet are handled nearest first. Each
 * gets two short, strong effects, is teleported to the point, and takes the source entity's facing
 * with its previous rotations matched. The source is killed after one delay and discarded one step
 * later on the server.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.WaitToRun;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class WoodEffectsDoProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 pos = new Vec3(x, y, z);
		// A zero-size box at the point is grown by 0.5 each way and the results are sorted by
		// squared distance. The source itself is included if it lies inside.
		List<Entity> nearbyEntities = world.m_6443_(Entity.class, new AABB(pos, pos).m_82400_(0.5), e -> true).stream()
				.sorted(Comparator.comparingDouble(e -> e.m_20238_(pos))).collect(Collectors.toList());
		for (Entity e : nearbyEntities) {
			// True only when the head slot holds neither helmet; a non-living entity counts as an
			// empty slot and is pulled.
			if (!(((e instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
					.m_41720_() == KamenridergavvModItems.BUSHEL_FORM_HELMET.get()) || ((e instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
							.m_41720_() == KamenridergavvModItems.VALEN_BUSHEL_FORM_HELMET.get()))) {
				if (e instanceof LivingEntity _entity) {
					// Both effects last 5 ticks at amplifier 19, so they wear off soon after calls
					// stop.
					if (!_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 19, (false), (false)));
				}
				if (e instanceof LivingEntity _entity) {
					if (!_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 5, 19, (false), (false)));
				}
				e.m_6021_(x, y, z);
				// Server players also get a position packet so their client agrees with the
				// teleport.
				if (e instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(x, y, z, e.m_146908_(), e.m_146909_());
				e.m_146922_(entity.m_146908_());
				e.m_146926_(entity.m_146909_());
				e.m_5618_(e.m_146908_());
				e.m_5616_(e.m_146908_());
				// Setting the previous rotations equal to the current ones stops the renderer from
				// interpolating from the old facing.
				e.f_19859_ = e.m_146908_();
				e.f_19860_ = e.m_146909_();
				if (e instanceof LivingEntity _entity) {
					_entity.f_20884_ = _entity.m_146908_();
					_entity.f_20886_ = _entity.m_146908_();
				}
			}
		}
		// Each call schedules its own kill after 59 and a discard 1 later, so repeated calls queue
		// several of each.
		new WaitToRun(() -> {
			entity.m_6074_();
			new WaitToRun(() -> {
				if (!entity.f_19853_.m_5776_())
					entity.m_146870_();
			}, 1);
		}, 59);
	}
}
