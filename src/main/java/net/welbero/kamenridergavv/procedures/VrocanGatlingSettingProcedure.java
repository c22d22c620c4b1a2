/*
 * Drives a gatling weapon's fire cycle while it is held in the main hand, keeping its state in the
 * stack's damage value and tag. A call without the "runing" flag plays the "use" animation, sets a
 * 30-tick cooldown and, 30 ticks later, zeroes damage and sets "runing". While running, each call
 * fires four projectiles now and four more 2 ticks later, adding 8 damage per burst; at 96 or more
 * it either spends a "Magazines" unit (only when "ChangeMode" is on) or stops with an 80-tick
 * cooldown, the "stop" animation and "runing" cleared 15 ticks later.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.Random;

import net.welbero.kamenridergavv.entity.GurucanBoomEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.item.VrocanGatlingItem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class VrocanGatlingSettingProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Compares only item types, so any stack of the same item in the main hand passes, not
		// just this exact stack.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == itemstack.m_41720_()) {
			if (itemstack.m_41784_().m_128471_("runing")) {
				if (itemstack.m_41784_().m_128471_("ChangeMode")) {
					// Damage doubles as a shot counter checked before adding 8: from 0, with every
					// hit applied, it allows 12 bursts (at 0, 8, … 88) before reaching 96.
					if (itemstack.m_41773_() < 96) {
						{
							ItemStack _ist = itemstack;
							// Applies 8 damage with a fresh Random, which lets durability
							// enchantments skip some of it, and no player; if this breaks the
							// stack, one item is removed and damage is set back to 0.
							if (_ist.m_41629_(8, new Random(), null)) {
								_ist.m_41774_(1);
								_ist.m_41721_(0);
							}
						}
						// First half of the burst: four projectiles spawned at once, server side
						// only.
						for (int index0 = 0; index0 < 4; index0++) {
							{
								Entity _shootFrom = entity;
								Level projectileLevel = _shootFrom.f_19853_;
								if (!projectileLevel.m_5776_()) {
									// The anonymous helper builds a GurucanBoomEntity owned by the
									// shooter with base damage 8, knockback 1 and sound silenced;
									// every burst below builds its projectiles the same way.
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new GurucanBoomEntity(KamenridergavvModEntities.GURUCAN_BOOM.get(),
													level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 8, 1);
									// Spawns at the shooter's position 0.1 below eye height and
									// fires along the look vector at speed 0.95 with inaccuracy
									// 12, so the four shots scatter instead of overlapping.
									_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1,
											_shootFrom.m_20189_());
									_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_,
											_shootFrom.m_20154_().f_82481_, 0.95f, 12);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
						}
						// Second half fires 2 ticks later and re-reads the shooter's position and
						// look direction at that moment, so it follows any movement in between.
						DelayTickingSetupProcedure.queueServerWork(2, () -> {
							for (int index1 = 0; index1 < 4; index1++) {
								{
									Entity _shootFrom = entity;
									Level projectileLevel = _shootFrom.f_19853_;
									if (!projectileLevel.m_5776_()) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new GurucanBoomEntity(KamenridergavvModEntities.GURUCAN_BOOM.get(),
														level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 8, 1);
										_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1,
												_shootFrom.m_20189_());
										_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_,
												_shootFrom.m_20154_().f_82481_, 0.95f, 12);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								}
							}
						});
						// Puts a 4-tick cooldown on the item type for players.
						if (entity instanceof Player _entity)
							_entity.m_36335_().m_41524_(itemstack.m_41720_(), 4);
					} else {
						// While "Magazines" is above 0, one is used up, the value is reset to 0
						// and firing continues without stopping.
						if (itemstack.m_41784_().m_128459_("Magazines") > 0) {
							// Magazines is stored as a double, so 3 becomes 2; each unit pays for
							// this burst and, with damage back at 0, 12 more bursts from the
							// branch above.
							itemstack.m_41784_().m_128347_("Magazines",
									(itemstack.m_41784_().m_128459_("Magazines") - 1));
							if (entity instanceof Player _entity)
								_entity.m_36335_().m_41524_(itemstack.m_41720_(), 4);
							itemstack.m_41721_(0);
							for (int index2 = 0; index2 < 4; index2++) {
								{
									Entity _shootFrom = entity;
									Level projectileLevel = _shootFrom.f_19853_;
									if (!projectileLevel.m_5776_()) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new GurucanBoomEntity(KamenridergavvModEntities.GURUCAN_BOOM.get(),
														level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 8, 1);
										_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1,
												_shootFrom.m_20189_());
										// Shots in this branch and the ChangeMode-off branch use
										// speed 0.9 instead of 0.95.
										_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_,
												_shootFrom.m_20154_().f_82481_, 0.9f, 12);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								}
							}
							DelayTickingSetupProcedure.queueServerWork(2, () -> {
								for (int index3 = 0; index3 < 4; index3++) {
									{
										Entity _shootFrom = entity;
										Level projectileLevel = _shootFrom.f_19853_;
										if (!projectileLevel.m_5776_()) {
											Projectile _entityToSpawn = new Object() {
												public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
													AbstractArrow entityToSpawn = new GurucanBoomEntity(KamenridergavvModEntities.GURUCAN_BOOM.get(),
															level);
													entityToSpawn.m_5602_(shooter);
													entityToSpawn.m_36781_(damage);
													entityToSpawn.m_36735_(knockback);
													entityToSpawn.m_20225_(true);
													return entityToSpawn;
												}
											}.getArrow(projectileLevel, entity, 8, 1);
											_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1,
													_shootFrom.m_20189_());
											_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_,
													_shootFrom.m_20154_().f_82481_, 0.9f, 12);
											projectileLevel.m_7967_(_entityToSpawn);
										}
									}
								}
							});
						} else {
							// Out of magazines: damage stays at 96 or more until the next spin-up
							// zeroes it, and clearing "runing" after 15 ticks makes the next call
							// restart that 30-tick spin-up.
							if (entity instanceof Player _entity)
								_entity.m_36335_().m_41524_(itemstack.m_41720_(), 80);
							if (itemstack.m_41720_() instanceof VrocanGatlingItem) {
								itemstack.m_41784_().m_128359_("geckoAnim", "stop");
							}
							DelayTickingSetupProcedure.queueServerWork(15, () -> itemstack.m_41784_().m_128379_("runing", false));
						}
					}
				} else {
					// ChangeMode off: the same 8-damage bursts, but there is no magazine refill,
					// so reaching 96 always stops the weapon.
					if (itemstack.m_41773_() < 96) {
						{
							ItemStack _ist = itemstack;
							if (_ist.m_41629_(8, new Random(), null)) {
								_ist.m_41774_(1);
								_ist.m_41721_(0);
							}
						}
						for (int index4 = 0; index4 < 4; index4++) {
							{
								Entity _shootFrom = entity;
								Level projectileLevel = _shootFrom.f_19853_;
								if (!projectileLevel.m_5776_()) {
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new GurucanBoomEntity(KamenridergavvModEntities.GURUCAN_BOOM.get(),
													level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, 8, 1);
									_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1,
											_shootFrom.m_20189_());
									_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_,
											_shootFrom.m_20154_().f_82481_, 0.9f, 12);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
						}
						DelayTickingSetupProcedure.queueServerWork(2, () -> {
							for (int index5 = 0; index5 < 4; index5++) {
								{
									Entity _shootFrom = entity;
									Level projectileLevel = _shootFrom.f_19853_;
									if (!projectileLevel.m_5776_()) {
										Projectile _entityToSpawn = new Object() {
											public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
												AbstractArrow entityToSpawn = new GurucanBoomEntity(KamenridergavvModEntities.GURUCAN_BOOM.get(),
														level);
												entityToSpawn.m_5602_(shooter);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_20225_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel, entity, 8, 1);
										_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1,
												_shootFrom.m_20189_());
										_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_,
												_shootFrom.m_20154_().f_82481_, 0.9f, 12);
										projectileLevel.m_7967_(_entityToSpawn);
									}
								}
							}
						});
						if (entity instanceof Player _entity)
							_entity.m_36335_().m_41524_(itemstack.m_41720_(), 4);
					} else {
						if (entity instanceof Player _entity)
							_entity.m_36335_().m_41524_(itemstack.m_41720_(), 80);
						if (itemstack.m_41720_() instanceof VrocanGatlingItem) {
							itemstack.m_41784_().m_128359_("geckoAnim", "stop");
						}
						DelayTickingSetupProcedure.queueServerWork(15, () -> itemstack.m_41784_().m_128379_("runing", false));
					}
				}
			} else {
				// Not yet running: the 30-tick cooldown matches the 30-tick delay below, so the
				// first burst starts from a zeroed counter.
				if (entity instanceof Player _entity)
					_entity.m_36335_().m_41524_(itemstack.m_41720_(), 30);
				if (itemstack.m_41720_() instanceof VrocanGatlingItem) {
					itemstack.m_41784_().m_128359_("geckoAnim", "use");
				}
				// The task keeps this stack reference and updates that stack even if the player
				// switches items during the delay.
				DelayTickingSetupProcedure.queueServerWork(30, () -> {
					itemstack.m_41721_(0);
					itemstack.m_41784_().m_128379_("runing", true);
				});
			}
		}
	}
}
