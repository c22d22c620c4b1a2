/*
 * When the entity's m_21206_ stack is the gavv gablade sword, this takes one of the triggering
 * item from a player, summons a villager 1.5 blocks along the entity's m_20154_ x and z
 * components, and sends 600 particles there. It then draws one random roll that picks a single
 * item drop or a small explosion at x, y, z. The summon, the particles and each drop happen only
 * in a ServerLevel or a non-client Level.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HitoPressVillagerBreakProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// ram keeps its 0 when the sword check fails, and then nothing at all happens.
		double ram = 0;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.GAVV_GABLADE_SWORD.get()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = (itemstack);
				// Matching is by item alone, with a count of 1, so any inventory stack of that
				// item can supply it, not only the passed stack.
				_player.m_150109_().m_36022_(stack -> stack.m_41720_() == _setstack.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
			}
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = new Villager(EntityType.f_20492_, _level);
				// With m_20154_ giving an x of 0.6 and a z of -0.8, the villager stands at x+0.9,
				// z-1.2 at the caller's y; both angles are 180 minus the entity's values.
				entityToSpawn.m_7678_((x + (entity.m_20154_().f_82479_ * 1.5)), y, (z + (entity.m_20154_().f_82481_ * 1.5)), (float) (180 - entity.m_146908_()),
						(float) (180 - entity.m_146909_()));
				entityToSpawn.m_5618_((float) (180 - entity.m_146908_()));
				entityToSpawn.m_5616_((float) (180 - entity.m_146908_()));
				// Motion is zeroed and, for a Mob, m_6518_ runs with MOB_SUMMONED and the local
				// difficulty before the villager is added.
				entityToSpawn.m_20334_(0, 0, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
				world.m_7967_(entityToSpawn);
			}
			// The particles use the villager's offset spot, 600 of them with spread values 1, 1, 1
			// and 0.1.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123762_, x + entity.m_20154_().f_82479_ * 1.5, y, z + entity.m_20154_().f_82481_ * 1.5, 600, 1, 1, 1, 0.1);
			ram = (Math.random());
			// One roll is drawn, and every branch tests its bounds against that same roll.
			// Grape is below 0.16 and orange is from 0.16 up to 0.26.
			if (ram < 0.16) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Each drop is a one-item stack placed at x, y, z, not at the villager's
						// offset spot.
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z), new ItemStack(KamenridergavvModItems.GRAPE.get()));
						entityToSpawn.m_32010_(1);
						_level.m_7967_(entityToSpawn);
					}
				}
			} else if (ram >= 0.16 && ram < 0.26) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z), new ItemStack(KamenridergavvModItems.ORANGE.get()));
						entityToSpawn.m_32010_(1);
						_level.m_7967_(entityToSpawn);
					}
				}
			} else if (ram >= 0.36 && ram < 0.46) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z), new ItemStack(KamenridergavvModItems.STRAWBERRIES.get()));
						entityToSpawn.m_32010_(1);
						_level.m_7967_(entityToSpawn);
					}
				}
			} else if (ram >= 0.56 && ram < 0.66) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z), new ItemStack(KamenridergavvModItems.CHILI_PEPPER.get()));
						entityToSpawn.m_32010_(1);
						_level.m_7967_(entityToSpawn);
					}
				}
			} else if (ram >= 0.66 && ram < 0.7) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z), new ItemStack(Items.f_42533_));
						entityToSpawn.m_32010_(1);
						_level.m_7967_(entityToSpawn);
					}
				}
			} else if (ram >= 0.6 && ram < 0.7) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z), new ItemStack(Items.f_42587_));
						entityToSpawn.m_32010_(1);
						_level.m_7967_(entityToSpawn);
					}
				}
			} else if (ram >= 0.7 && ram < 0.8) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z), new ItemStack(Items.f_42784_));
						entityToSpawn.m_32010_(1);
						_level.m_7967_(entityToSpawn);
					}
				}
			} else if (ram >= 0.8 && ram < 0.85) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z), new ItemStack(Items.f_42584_));
						entityToSpawn.m_32010_(1);
						_level.m_7967_(entityToSpawn);
					}
				}
			} else if (ram >= 0.85 && ram < 0.9) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z), new ItemStack(Items.f_42410_));
						entityToSpawn.m_32010_(1);
						_level.m_7967_(entityToSpawn);
					}
				}
			} else if (ram >= 0.9 && ram < 0.901) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z), new ItemStack(Items.f_42715_));
						entityToSpawn.m_32010_(1);
						_level.m_7967_(entityToSpawn);
					}
				}
			} else if (ram >= 0.901 && ram < 0.91) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z), new ItemStack(Items.f_42675_));
						entityToSpawn.m_32010_(1);
						_level.m_7967_(entityToSpawn);
					}
				}
			} else {
				// Reached when the roll falls in no range above. It makes a strength-1 explosion at x, y, z
				// with no source and BlockInteraction.NONE.
				if (world instanceof Level _level) {
					// Rolls of 0.91 and up, plus those from 0.26 to 0.36 and from 0.46 to 0.56,
					// land here, about 29% of all rolls.
					if (!_level.m_5776_())
						_level.m_46511_(null, (x), (y), (z), (float) (1 / 1), Explosion.BlockInteraction.NONE);
				}
			}
		}
	}
}
