/*
 * Handles use of the Vram breaker in the main hand, branching on the item stored in its "bz" tag
 * and on the off-hand. With nothing stored and an empty off-hand, it either toggles a "mode" flag
 * while sneaking or fires one delayed arrow. With something in the off-hand, it loads a DOPPUDDING
 * or PURUJELLY into "bz" and starts charging sounds. With DOPPUDDING stored, it runs a charged
 * shot that plays animations, spawns a visual entity and, after delays passed to WaitToRun and
 * TickToRun, damages entities along the facing line. Item cooldowns throttle each path.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.entity.demo.DemoEntity;
import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.TickToRun;
import api.ankrya.hero_core_api.help.WaitToRun;
import api.ankrya.hero_core_api.init.SourceEntities;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.entity.VramShootToEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.item.VramBreakerItem;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;

public class VramBreakerUseProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Compared by item only, so any breaker stack in the main hand passes, not just this exact
		// stack.
		if ((entity instanceof LivingEntity _entGetMainHandItem ? _entGetMainHandItem.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()) {
			// A missing or empty "bz" tag decodes to an empty item, which marks the unloaded
			// state.
			if ((ItemStack.m_41712_(itemstack.m_41784_().m_128469_("bz"))).m_41720_() == (ItemStack.f_41583_).m_41720_()) {
				if ((entity instanceof LivingEntity _entGetOffhandItem ? _entGetOffhandItem.m_21206_() : ItemStack.f_41583_).m_41720_() == (ItemStack.f_41583_).m_41720_()) {
					// Sneaking toggles "mode"; when "mode" is true and the entity is not sneaking,
					// this use does nothing.
					if (entity.m_6144_()) {
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 10);
						if (itemstack.m_41784_().m_128471_("mode")) {
							itemstack.m_41784_().m_128379_("mode", false);
						} else {
							itemstack.m_41784_().m_128379_("mode", true);
						}
					} else if (!itemstack.m_41784_().m_128471_("mode")) {
						if ((itemstack.m_41720_()) instanceof VramBreakerItem) {
							itemstack.m_41784_().m_128359_("geckoAnim", ("shoot"));
						}
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 21);
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:vram_hit", _player, false);
						// Only the server spawns the arrow, inside the delayed task; a client-side
						// call still sets the animation, cooldown and sound but spawns nothing.
						new WaitToRun(() -> {
							if (!entity.f_19853_.m_5776_()) {
								Entity projectileEntity = entity;
								Level projectileLevel = projectileEntity.f_19853_;
								// The anonymous object only bundles construction: owner set to the
								// shooter, damage 9 and knockback 1.
								Projectile _entityToSpawn = new Object() {
									public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
										AbstractArrow entityToSpawn = new VramShootToEntity((EntityType<VramShootToEntity>) KamenridergavvModEntities.VRAM_SHOOT_TO.get(), level);
										entityToSpawn.m_5602_(shooter);
										entityToSpawn.m_36781_(damage);
										entityToSpawn.m_36735_(knockback);
										entityToSpawn.m_20225_(true);
										return entityToSpawn;
									}
								}.getArrow(projectileLevel, entity, 9, 1);
								// Starts 0.1 below the shooter's eye height and flies along the
								// look vector at speed 1 with no spread.
								_entityToSpawn.m_6034_(projectileEntity.m_20185_(), projectileEntity.m_20188_() - 0.1, projectileEntity.m_20189_());
								_entityToSpawn.m_6686_(projectileEntity.m_20154_().f_82479_, projectileEntity.m_20154_().f_82480_, projectileEntity.m_20154_().f_82481_, 1, 0);
								projectileLevel.m_7967_(_entityToSpawn);
							}
						}, 20);
					}
				} else {
					// Only DOPPUDDING or PURUJELLY is loaded. The copy saved in "bz" keeps the
					// full off-hand count, while the removal takes just one item from that exact
					// stack object, so an off-hand of 3 leaves 2.
					if (entity instanceof Player _player) {
						ItemStack _setstack = _player.m_21206_();
						if (_setstack.m_41720_() == KamenridergavvModItems.DOPPUDDING.get()
								|| _setstack.m_41720_() == KamenridergavvModItems.PURUJELLY.get()) {
							itemstack.m_41784_().m_128365_("bz", _setstack.m_41777_().m_41739_(new CompoundTag()));
							_player.m_150109_().m_36022_(p -> _setstack == p, 1, _player.f_36095_.m_39730_());
						}
					}
					// The sound and the 35 cooldown follow for any non-empty off-hand item, even
					// one that was not loaded.
					if (entity instanceof Player _player)
						SimpleControl.SoundPlay("kamenridergavv:vram_bow_set", _player, false);
					if (entity instanceof Player _player)
						_player.m_36335_().m_41524_(itemstack.m_41720_(), 35);
					new WaitToRun(() -> {
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:vram_bow_wait", _player, true);
					}, 34);
				}
			} else {
				// Only a stored DOPPUDDING fires the skill; any other stored item, PURUJELLY
				// included, makes this use do nothing. This path never clears "bz", so the item
				// stays loaded after firing.
				if ((ItemStack.m_41712_(itemstack.m_41784_().m_128469_("bz"))).m_41720_() == KamenridergavvModItems.DOPPUDDING.get()) {
					if ((itemstack.m_41720_()) instanceof VramBreakerItem) {
						itemstack.m_41784_().m_128359_("geckoAnim", ("shoot"));
					}
					if (entity instanceof Player _player)
						_player.m_36335_().m_41524_(itemstack.m_41720_(), 150);
					// On the client the local player's animation layer plays the shoot animation;
					// the server branch below tells connected clients to play it for this entity
					// id.
					if (world.m_5776_()) {
						if ((Object) entity instanceof AbstractClientPlayer _player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(_player)
									.get(new ResourceLocation("kamenridergavv", "player_animation"));
							if (animation != null) {
								animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry
										.getAnimation(new ResourceLocation("kamenridergavv", "vram_shoot"))));
							}
						}
					}
					if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
						List<Connection> _conns = _level.m_142572_().m_129919_().m_184193_();
						// Holds the connection list's lock for the whole loop, so the list cannot
						// change while it is being iterated.
						synchronized (_conns) {
							for (Connection con : _conns) {
								if (!con.m_129537_() && con.m_129536_())
									KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("vram_shoot"), entity.m_142049_(), true), con,
											NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
					{
						// The visual entity is owned by the shooter, set riding it and placed at
						// its position, so it follows the shooter while its idle animation runs.
						// It is given a dead time of 200.
						if (world instanceof Level _level) {
							DemoEntity entityToSpawn = (new DemoEntity((EntityType) SourceEntities.DEMO_ENTITY.get(), (Level) _level));
							entityToSpawn.m_5602_(entity);
							entityToSpawn.m_20329_(entity);
							entityToSpawn.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
							entityToSpawn.setModel(("kamenridergavv:geo/vram_skill_shoot.geo.json"));
							entityToSpawn.setAnimationFile(("kamenridergavv:animations/vram_skill_shoot.animation.json"));
							entityToSpawn.setTextureLocation(("kamenridergavv:textures/entities/vram_shoot_skill.png"));
							entityToSpawn.setLayerTexture(("null"));
							entityToSpawn.setTTexture(("null"));
							entityToSpawn.setAnimationName(("idle"));
							entityToSpawn.setDeadTime((int) 200);
							entityToSpawn.setDying((boolean) true);
							entityToSpawn.setAutoClear((boolean) false);
							entityToSpawn.setRenderNumber((int) 1);
							_level.m_7967_(entityToSpawn);
						}
					}
					// After a delay of 80, the two loading sounds are stopped and the skill sound
					// plays.
					new WaitToRun(() -> {
						if (entity instanceof Player _player)
							SimpleControl.SoundStop("kamenridergavv:vram_bow_set", _player);
						if (entity instanceof Player _player)
							SimpleControl.SoundStop("kamenridergavv:vram_bow_wait", _player);
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:vram_bow_skill", _player, false);
					}, 80);
					// After a delay of 120, TickToRun runs the beam check with the arguments 80
					// and 8f. Each run recomputes from the shooter's current position and facing,
					// so moving or turning changes what is hit.
					new WaitToRun(() -> new TickToRun(() -> {
						Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
						// The cube has a half-size of 17.5 around the shooter, and the hit test
						// below ignores height, so a target up to 17.5 above or below can still be
						// hit.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(17.5), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
								.collect(Collectors.toList());
						// A target hits when its horizontal distance times the sine of its angle
						// to the facing line is at most 1. For example, with the shooter facing
						// +x, a target at (5, 0.5) is 0.5 off the line and hits, while one at (3,
						// 4) is 4 off and misses. Targets behind the shooter are skipped, since the
						// squared cosine alone would pass them. The shooter itself gives
						// 0/0, which is NaN, and is never hit.
						for (Entity entityiterator : _entfound) {
							// horizontal distance from the line the shooter is facing
							if ((entityiterator.m_20185_() - entity.m_20185_()) * entity.m_20154_().f_82479_ + (entityiterator.m_20189_() - entity.m_20189_()) * entity.m_20154_().f_82481_ > 0
									&& Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2) + Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2))
									* Math.abs(Math.sqrt(1 - Math.pow(((entityiterator.m_20185_() - entity.m_20185_()) * entity.m_20154_().f_82479_ + (entityiterator.m_20189_() - entity.m_20189_()) * entity.m_20154_().f_82481_)
											/ (Math.sqrt(Math.pow(entity.m_20154_().f_82479_, 2) + Math.pow(entity.m_20154_().f_82481_, 2))
													* Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2) + Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2))),
											2))) <= 1) {
								// Every entity that passes the test is hit on each run, not just
								// the nearest; the distance sort only sets the order of the hits.
								entityiterator.m_6469_(new EntityDamageSource("arrow", entity), 5);
							}
						}
					}, 80, 8f), 120);
				}
			}
		}
	}
}
