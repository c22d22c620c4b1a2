/*
 * Handles one use of the item, reading three boolean flags kept on the item stack ("open", "cake"
 * and "charge") and taking exactly one path per call. The legs slot, those flags and the entity's
 * m_21206_ stack decide the path. A call may toggle "open", cancel or advance a two-step charge,
 * enter cake mode by using up one CAC_KING, set the mode of a nearby CakeGuardEntity, or fire a
 * CreamShootEntity. The charge path schedules delayed work with WaitToRun and TickToRun, so those
 * later effects use the x, y, z, entity and itemstack captured when the call was made.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.entity.demo.DemoEntity;
import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.TickToRun;
import api.ankrya.hero_core_api.help.WaitToRun;
import api.ankrya.hero_core_api.init.SourceEntities;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.entity.CakeGuardEntity;
import net.welbero.kamenridergavv.entity.CreamShootEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class GavvWhipirUseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// hair keeps this empty default until the else-if test for CAC_KING assigns it from the
		// entity's m_21206_ stack. That assignment runs whenever the final else is reached, so the
		// guard and projectile branches read that same stack without fetching it again.
		ItemStack hair = ItemStack.f_41583_;
		// The legs-slot item picks the mode: on a match, a call only flips the "open" flag; any
		// other legs item sends the call on to the cake, guard and projectile logic.
		if ((entity instanceof LivingEntity _living ? _living.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
			// Both toggle branches make the same m_41524_ call with 10 for a player, so the stored
			// flag is the only thing that differs between them.
			if (itemstack.m_41784_().m_128471_("open")) { //蛋糕盖打开
				itemstack.m_41784_().m_128379_("open", (false));
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_(itemstack.m_41720_(), 10);
			} else { //蛋糕盖关闭
				itemstack.m_41784_().m_128379_("open", (true));
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_(itemstack.m_41720_(), 10);
			}
		} else { //通常形态
			// In cake mode, entity.m_6144_() and the "charge" flag choose one of three steps:
			// cancel, release the skill, or begin charging.
			if (itemstack.m_41784_().m_128471_("cake")) { //蛋糕形态
				{ //右键蓄力
					// Cancelling clears both flags, so the next call leaves cake mode entirely,
					// and drops one CAC_KING at the call position, matching the one removed when
					// cake mode was entered.
					if (entity.m_6144_()) { //取消切换蛋糕形态
						itemstack.m_41784_().m_128379_("cake", (false));
						itemstack.m_41784_().m_128379_("charge", (false));
						if (entity instanceof Player _player)
							SimpleControl.SoundStop("kamenridergavv:cake_whipir_wait", _player);
						{
							if (world instanceof Level _level && !_level.m_5776_()) { //掉出绝赞
								ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y), (z),
										new ItemStack(KamenridergavvModItems.CAC_KING.get()));
								entityToSpawn.m_32010_(0);
								entityToSpawn.m_149678_();
								_level.m_7967_(entityToSpawn);
							}
						}
					} else if (itemstack.m_41784_().m_128471_("charge")) { //蓄力蓄到一半
						if (entity instanceof Player _player)
							SimpleControl.SoundStop("kamenridergavv:whipir_charge", _player);
						if (entity instanceof Player _player)
							SimpleControl.SoundStop("kamenridergavv:cake_whipir_wait", _player);
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:whipir_bisha", _player, false);
						{
							// The armor is made visible and synced for the skill display; the
							// WaitToRun below switches it back after 79, the same value passed to
							// setDeadTime.
							final boolean _setval = true;
							entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.ArmorVisibility = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (world instanceof Level _level) { //绝赞杖样式
							// The DemoEntity is placed at the user's position and given m_5602_
							// and m_20329_ with the user, then plays "cakekingbladeskill" with
							// auto clearing switched on.
							DemoEntity _entity = new DemoEntity(SourceEntities.DEMO_ENTITY.get(), _level);
							_entity.m_5602_(entity);
							_entity.m_20329_(entity);
							_entity.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
							_entity.setModel("kamenridergavv:geo/gavv_cake_model.geo.json");
							_entity.setAnimationFile("kamenridergavv:animations/gavv_cake_model.animation.json");
							_entity.setTextureLocation("kamenridergavv:textures/entities/gavv_cake.png");
							_entity.setLayerTexture("null");
							_entity.setTTexture("null");
							_entity.setAnimationName("cakekingbladeskill");
							_entity.setDeadTime(79);
							_entity.setDying(true);
							_entity.setAutoClear(true);
							_entity.setRenderNumber(0);
							_level.m_7967_(_entity);
						}
						new WaitToRun(() -> { //隐藏盔甲
							{
								final boolean _setval = false;
								entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.ArmorVisibility = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}, 79);
						// The hit check starts after a delay of 23 inside a TickToRun given 38 and
						// 4.0F. The 12.5 search box stays centred on the x, y, z captured at call
						// time, but the line test uses the entity's position and m_20154_ vector
						// at the moment it runs.
						new WaitToRun(() -> new TickToRun(() -> {
							List<Entity> _entfound = world.m_6443_(Entity.class,
									new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).m_82400_(12.5), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(x, y, z)))).collect(Collectors.toList());
							for (Entity entityiterator : _entfound) { //范围
								// This is the horizontal distance d to the target times |sin θ|,
								// where θ is the angle between the horizontal offset and the
								// horizontal m_20154_ vector; it gives the target's sideways
								// distance from that line, in front or behind, and must be at most
								// 1. Example with the vector along +X: offset (5, 0.5) gives d ≈
								// 5.025, cos θ ≈ 0.995, result 0.5, a hit; offset (3, 4) gives 5 ×
								// 0.8 = 4, a miss. A target at the user's own X and Z gives NaN
								// and fails.
								if ((Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2) + Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2))
										* Math.abs(Math.sqrt(1 - Math.pow((((entityiterator.m_20185_() - entity.m_20185_()) * entity.m_20154_().f_82479_)
												+ ((entityiterator.m_20189_() - entity.m_20189_()) * entity.m_20154_().f_82481_))
												/ (Math.sqrt(Math.pow(entity.m_20154_().f_82479_, 2) + Math.pow(entity.m_20154_().f_82481_, 2)) * Math
														.sqrt(Math.pow((entityiterator.m_20185_() - entity.m_20185_()), 2) + Math.pow((entityiterator.m_20189_() - entity.m_20189_()), 2))),
												2)))) <= 1) {
									// Only a LivingEntity user deals damage, and the user is
									// skipped even though the found list can include it.
									if (entity instanceof LivingEntity && entityiterator != entity) {
										// This is zeroed before each of a target's two damage
										// calls: 18, then 10 with the m_19380_ variant of the
										// source.
										entityiterator.f_19802_ = 0;
										entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), 18);
										entityiterator.f_19802_ = 0;
										entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity).m_19380_(), 10);
										// Particles appear only when the level is a ServerLevel,
										// while the sound below is handled in both cases.
										if (world instanceof ServerLevel _level)
											_level.m_8767_(ParticleTypes.f_123813_, (entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_()), 2, 1,
													1, 1, 1);
										// When m_5776_() is false the explosion sound goes through
										// m_5594_ at the target's block position; otherwise
										// m_7785_ plays it at the exact coordinates.
										if (world instanceof Level _level) {
											if (!_level.m_5776_()) {
												_level.m_5594_(null, new BlockPos(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
														ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
														ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1, false);
											}
										}
									}
								}
							}
						}, 38, 4.0F), 23);
						{ //结束蓄力
							// The flag is cleared at once, before any scheduled task runs, so the
							// next call starts a fresh charge rather than releasing again.
							itemstack.m_41784_().m_128379_("charge", (false));
						}
					} else { //蓄力状态
						// This is the charging step: a player gets m_41524_ with 60, which is
						// longer than the 54 wait, and the charge sound starts.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 60);
						{
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:whipir_charge", _player, false);
						}
						// After 54 the task sets "charge" on the same itemstack object captured
						// here and starts the looping wait sound (third argument true), which the
						// cancel and release branches stop.
						new WaitToRun(() -> {
							{ //开始等待
								itemstack.m_41784_().m_128379_("charge", (true));
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:cake_whipir_wait", _player, true);
							}
						}, 54);
					}
				}
			} else if ((hair = (entity instanceof LivingEntity _living ? _living.m_21206_() : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.CAC_KING.get()) {
				{ //右键加绝赞
					{
						// Entering cake mode removes one CAC_KING matched by item anywhere in the
						// player's inventory, not necessarily from the m_21206_ stack tested
						// above, and then sets "cake".
						ItemStack _setstack = new ItemStack(KamenridergavvModItems.CAC_KING.get());
						if (entity instanceof Player _player)
							_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
					}
					if (entity instanceof Player _player)
						_player.m_36335_().m_41524_(itemstack.m_41720_(), 20);
					itemstack.m_41784_().m_128379_("cake", (true));
					if (entity instanceof Player _player)
						SimpleControl.SoundPlay("kamenridergavv:full_cake", _player, false);
				}
			} else {
				// Searches a box of 64 around the user, nearest first, for the first
				// CakeGuardEntity that lies in a narrow cone along the normalized m_20252_(1)
				// vector and also passes m_142582_.
				Entity ent = null;
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))
						.m_82400_(64.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))))
						.collect(Collectors.toList());
				for (Entity lookingEntity : _entfound) { //寻找仆从
					if (lookingEntity instanceof CakeGuardEntity && entity instanceof LivingEntity _livEnt1) {
						Vec3 vec3d2 = _livEnt1.m_20252_(1).m_82541_();
						Vec3 vec3d_1 = new Vec3(lookingEntity.m_20185_() - _livEnt1.m_20185_(), lookingEntity.m_20188_() - _livEnt1.m_20188_(),
								lookingEntity.m_20189_() - _livEnt1.m_20189_());
						double p = vec3d_1.m_82553_();
						vec3d_1 = vec3d_1.m_82541_();
						double corr = vec3d2.m_82526_(vec3d_1);
						// The cone narrows with distance because the cosine must exceed 1 −
						// 0.025/p. At p = 2 the limit is 0.9875 (about 9°); at p = 10 it is 0.9975
						// (about 4°).
						if (corr > 1.0D - 0.025D / p && _livEnt1.m_142582_(lookingEntity)) {
							ent = lookingEntity;
							break;
						}
					}
				}
				// A guard's mode is set only when a guard was found and hair is not the empty
				// stack's item. With no guard, or with an empty stack, the projectile fires
				// instead; with a guard found and an unlisted item, nothing happens.
				if (ent != null && hair.m_41720_() != ItemStack.f_41583_.m_41720_()) {
					// The items map to modes: either gummy item gives 1, ZAKU_ZAKU_CHIPS gives 2,
					// CHOCODAN 3 and GURUCAN_BOOM 4. Only mode 1 uses up one matching item,
					// applies m_41524_ with 20 and plays guard_armor_add.
					if (hair.m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_GOCHIZO.get() || hair.m_41720_() == KamenridergavvModItems.POPPINGUMMY.get()) {
						if (ent instanceof CakeGuardEntity _datEntSetI)
							_datEntSetI.setMode((int) (1));
						{
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = ((entity instanceof LivingEntity _living ? _living.m_21206_() : ItemStack.f_41583_));
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 20);
						{
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:guard_armor_add", _player, false);
						}
					} else if (hair.m_41720_() == KamenridergavvModItems.ZAKU_ZAKU_CHIPS.get()) {
						if (ent instanceof CakeGuardEntity _datEntSetI)
							_datEntSetI.setMode((int) (2));
					} else if (hair.m_41720_() == KamenridergavvModItems.CHOCODAN.get()) {
						if (ent instanceof CakeGuardEntity _datEntSetI)
							_datEntSetI.setMode((int) (3));
					} else if (hair.m_41720_() == KamenridergavvModItems.GURUCAN_BOOM.get()) {
						if (ent instanceof CakeGuardEntity _datEntSetI)
							_datEntSetI.setMode((int) (4));
					}
				} else if (!entity.f_19853_.m_5776_()) { //发射绝赞弹
					// The anonymous object only builds and configures the CreamShootEntity in one
					// expression; the arguments give damage 5, knockback 1 and piercing 1.
					Projectile _entityToSpawn = new Object() {
						public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
							AbstractArrow entityToSpawn = new CreamShootEntity(KamenridergavvModEntities.CREAM_SHOOT.get(), level);
							entityToSpawn.m_5602_(shooter);
							entityToSpawn.m_36781_(damage);
							entityToSpawn.m_36735_(knockback);
							entityToSpawn.m_20225_(true);
							entityToSpawn.m_36767_(piercing);
							return entityToSpawn;
						}
					}.getArrow(entity.f_19853_, entity, (float) 5, 1, (byte) 1);
					// The shot is spawned 0.1 below the entity's m_20188_ height and launched
					// along the m_20154_ vector with the arguments 1 and 0.
					_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.1, entity.m_20189_());
					_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 1, 0);
					entity.f_19853_.m_7967_(_entityToSpawn);
				}
			}
		}
	}
}
