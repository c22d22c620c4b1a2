/*
 * Runs the boss's special skill. It fires when a BakeBossEntity is a Mob with an attack target and
 * its skill cooldown is at or below zero. It then resets the cooldown to 200 and picks an attack
 * by straight-line distance to the target. At range it schedules repeated explosion hits on the
 * target. Up close it schedules repeated blasts on everything within 4 blocks, plus a separate
 * backwards push along the boss's look direction. Everything after the check runs later through
 * WaitToRun and TickToRun callbacks, so positions and the target are read again each time a
 * callback fires.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.TickToRun;
import api.ankrya.hero_core_api.help.WaitToRun;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.entity.BakeBossEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class BakeBossSetProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Three conditions must all hold: the entity is a Mob with a non-null target, it is a
		// BakeBossEntity, and getSkillCooling() is zero or negative.
		if (((entity instanceof Mob _mndx ? _mndx.m_5448_() : null) != null) && entity instanceof BakeBossEntity _bakeBoss && _bakeBoss.getSkillCooling() <= 0) {
			// The cooldown is set before anything is scheduled, so a second call finds it above
			// zero and does not stack another attack.
			_bakeBoss.setSkillCooling(200);
			// target farther than 3 blocks: repeated explosions on the target, otherwise blast around and push back
			if (Math.sqrt(((entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20185_() - entity.m_20185_()) * ((entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20185_() - entity.m_20185_())
					+ ((entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20186_() - entity.m_20186_()) * ((entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20186_() - entity.m_20186_())
					+ ((entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20189_() - entity.m_20189_()) * ((entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20189_() - entity.m_20189_())) > 3) {
				// Distance uses all three axes, so a target 2 blocks away horizontally and 3
				// blocks above (sqrt(4+9)≈3.6) still gets this ranged attack with skill time 30.
				_bakeBoss.setSkillTime(30);
				// Inside each callback the target is fetched again instead of being captured, so
				// hits follow whatever the boss targets at that moment.
				new WaitToRun(() -> {
					new TickToRun(() -> {
						// Each run is skipped when there is no living target. Otherwise it clears
						// the target's invulnerability timer, so repeated hits land instead of
						// being absorbed, and deals 41 explosion.player damage credited to the
						// boss.
						if ((entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null) != null && (entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_6084_()) {
							(entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).f_19802_ = 0;
							if (world instanceof Level _level) {
								// The server plays the explosion sound for nearby players, while
								// the client branch plays it only locally; both play it one block
								// above the target's feet.
								if (!_level.m_5776_()) {
									_level.m_5594_(null,
											new BlockPos((entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20185_(), (entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20186_() + 1, (entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20189_()),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_((entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20185_(), (entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20186_() + 1,
											(entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
											SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// Particles can only be broadcast from a ServerLevel: 5 of them,
							// spread 0.5 on each axis.
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123813_, (entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20185_(), (entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20186_() + 1,
										(entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_20189_(), 5, 0.5, 0.5, 0.5, 1);
							(entity instanceof Mob _entGetTar ? _entGetTar.m_5448_() : null).m_6469_(new EntityDamageSource("explosion.player", entity), 41);
						}
					}, 15, 5.0F);
				}, 10);
			} else {
				// At close range the skill time is 50, and two independent schedules start: the
				// area blast after a delay of 10 and the recoil after 24.
				_bakeBoss.setSkillTime(50);
				new WaitToRun(() -> {
					new TickToRun(() -> {
						// The centre is taken from the boss's position when each callback runs, so
						// the blast moves with the boss.
						Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						// A zero-size box grown by 4 each way is an 8×8×8 cube, so entities in its
						// corners up to about 6.9 blocks away are included. The list is sorted
						// nearest first, but every entry is processed.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
								.collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							// The invulnerability timer is cleared for every entity found,
							// including the boss itself, which is then excluded from damage, sound
							// and particles.
							entityiterator.f_19802_ = 0;
							if (entityiterator != entity) {
								// Each entity other than the boss takes 31 explosion damage per
								// run, credited to the boss.
								entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), 31);
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_123813_, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 5, 0.5, 0.5, 0.5, 1);
							}
						}
					}, 15, 5.0F);
				}, 10);
				new WaitToRun(() -> {
					new TickToRun(() -> {
						// Velocity becomes the reversed look vector scaled by 0.3. For example,
						// facing straight along +X gives (-0.3, 0, 0), pushing the boss away from
						// where it faces.
						entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * -0.3, entity.m_20154_().f_82480_ * -0.3, entity.m_20154_().f_82481_ * -0.3));
					}, 21, 3.0F);
				}, 24);
			}
		}
	}
}
