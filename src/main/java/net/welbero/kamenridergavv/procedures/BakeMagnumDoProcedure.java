/*
 * Handles one use of the Bake item by an entity, driven by the stack in its LEGS slot and by a
 * small state machine kept in the item stack's tag under "open", "open_num" and "bz". While LEGS
 * matches ItemStack.f_41583_'s item, an off-hand BREACOOKIE is loaded into "bz". Open and close
 * presses then raise open_num to 4, and the next use runs a timed henshin that writes BAKE armor
 * into all four armor slots. With BAKE_LEGGINGS on, sneaking presses charge open_num, and a normal
 * use fires a bullet, a line-shaped area hit or a delayed explosion burst.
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
import java.util.Random;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.entity.BakeBulletShootEntity;
import net.welbero.kamenridergavv.entity.BakeHenshinShootEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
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

/**
 * Holds no fields; every piece of state this procedure reads or writes lives in the item stack's
 * tag, the entity's equipment or the queued WaitToRun and TickToRun tasks.
 */
public class BakeMagnumDoProcedure {
	/**
	 * The delayed lambdas capture entity, world and itemstack, so their tag writes reach this same
	 * stack object when they run, not a copy taken now.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity ends the call before any tag is read or written.
		if (entity == null)
			return;
		// Top-level dispatch on the LEGS stack. A match with ItemStack.f_41583_'s item selects the
		// loading and henshin flow, and BAKE_LEGGINGS selects the finisher flow at the bottom. Any
		// other leg item does nothing. A non-living entity compares ItemStack.f_41583_ with
		// itself, so it always takes this first branch.
		if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_41720_() == ItemStack.f_41583_.m_41720_()) {
			// Rebuilds the stack saved under "bz" with ItemStack.m_41712_. When its item matches
			// ItemStack.f_41583_'s item, nothing has been loaded yet; the loaded path in the else
			// branch needs the delayed save below to have written "bz".
			if (ItemStack.m_41712_(itemstack.m_41784_().m_128469_("bz")).m_41720_() == ItemStack.f_41583_
					.m_41720_()) {
				// Loading needs a BREACOOKIE in the m_21206_ hand. Without one, this branch goes
				// to open/close toggling or to plain shooting.
				if (((entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.BREACOOKIE.get())) {
					// open is stored as a double. The value 2 is written by the first cookie press
					// in the else branch, so a second press with the cookie still held performs
					// the load.
					if ((itemstack.m_41784_().m_128459_("open") == 2)) {
						// Client part: bake_set starts only when the player's "player_animation"
						// layer exists and is not active, so a running animation is not cut off.
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animationData = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animationData != null) {
									if (!animationData.isActive()) {
										animationData.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "bake_set"))));
									}
								}
							}
						}
						{
							// Server part: sends bake_set with this entity's m_142049_ id to each
							// connection passing the m_129537_/m_129536_ check. The flag is false
							// here and for bake_henshin, and true only for bake_shoot.
							Entity _ent = entity;
							if (!world.m_5776_() && _ent instanceof Player && world instanceof ServerLevel _serverWorld) {
								List<Connection> connections = _serverWorld.m_142572_().m_129919_().m_184193_();
								// Iterating inside synchronized(connections) stops other code that
								// locks the same list from changing it during the loop.
								synchronized (connections) {
									for (Connection connection : connections) {
										if (!connection.m_129537_() && connection.m_129536_())
											KamenridergavvMod.PACKET_HANDLER.sendTo(
													new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("bake_set"), entity.m_142049_(), false),
													connection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
						// Registers 48 for this item on m_36335_. That is one more than 14 + 33 =
						// 47, the delay until the looping bake_wait sound starts.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) 48);
						new WaitToRun(() -> {
							// This runs 14 ticks later and saves whatever is in the off hand at
							// that moment, provided it is still a cookie.
							if ((entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_)
									.m_41720_() != KamenridergavvModItems.BREACOOKIE.get())
								return;
							// The off-hand cookie is written with m_41739_ into a fresh
							// CompoundTag and stored as "bz". The check at the top then reads it
							// back with ItemStack.m_41712_, sees BREACOOKIE and takes the loaded
							// branch.
							itemstack.m_41784_()
									.m_128365_("bz",
											(entity instanceof LivingEntity _ent ? _ent.m_21206_()
													: ItemStack.f_41583_).m_41739_(new CompoundTag()));
							if (entity instanceof Player _player) {
								// _stktoremove is read after the save, so it is that same off-hand
								// stack. The predicate matches by item only, with a count of 1, so
								// any BREACOOKIE stack in the inventory can match.
								ItemStack _stktoremove = entity instanceof LivingEntity _ent ? _ent.m_21206_()
										: ItemStack.f_41583_;
								_player.m_150109_().m_36022_((p) -> {
									return _stktoremove.m_41720_() == p.m_41720_();
								}, (int) 1, _player.f_36095_.m_39730_());
							}
							// bake_set plays once (false). bake_wait is queued 33 ticks later with
							// true and is stopped by SoundStop when open_num reaches 4 in the
							// loaded branch.
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:bake_set", _player, false);
							new WaitToRun(() -> {
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:bake_wait", _player, true);
							}, 33);

						}, 14);
					} else {
						// First cookie press: open becomes 2 and open_num becomes 1, with 10
						// registered. The next press with the cookie still in the off hand reaches
						// the open == 2 load branch.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) 10);
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:bake_open", _player, false);
						itemstack.m_41784_().m_128347_("open", (double) 2);
						itemstack.m_41784_().m_128347_("open_num", (double) 1);

					}
				} else {
					// Without a cookie, m_6144_ decides between toggling open/closed and firing a
					// bullet.
					if (entity.m_6144_()) {
						// Toggles between open values 0 and 2. Opening sets open_num to 1 and
						// closing resets it to 0. Any open value other than 0, including 1, counts
						// as open here and closes.
						if ((itemstack.m_41784_().m_128459_("open") == 0)) {
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) 10);
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:bake_open", _player, false);
							itemstack.m_41784_().m_128347_("open", (double) 2);
							itemstack.m_41784_().m_128347_("open_num", (double) 1);
						} else {
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) 10);
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:bake_close", _player, false);
							itemstack.m_41784_().m_128347_("open", (double) 0);
							itemstack.m_41784_().m_128347_("open_num", (double) 0);

						}
					} else {
						// Plain shot. The projectile is built and added only when the level's
						// m_5776_ is false, while the hand swing below runs on both sides.
						Level projectileLevel = entity.f_19853_;
						if (!projectileLevel.m_5776_()) {
							// The anonymous object only bundles construction: the shooter through
							// m_5602_, then m_36781_ with 8f, m_36735_ with 1 and m_20225_(true).
							Projectile _entityToSpawn = new Object() {
								public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
									AbstractArrow entityToSpawn = new BakeBulletShootEntity(
											(EntityType<? extends BakeBulletShootEntity>) KamenridergavvModEntities.BAKE_BULLET_SHOOT
													.get(),
											level);
									entityToSpawn.m_5602_(shooter);
									entityToSpawn.m_36781_(damage);
									entityToSpawn.m_36735_(knockback);
									entityToSpawn.m_20225_(true);
									return entityToSpawn;
								}
							}.getArrow(projectileLevel, entity, 8f, 1);
							// Placed 0.1 below m_20188_ at the entity's position, then aimed along
							// the three components of m_20154_ with 1.6F and 0.0F.
							_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.1,
									entity.m_20189_());
							_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_,
									entity.m_20154_().f_82481_, 1.6F, 0.0F);
							projectileLevel.m_7967_(_entityToSpawn);
						}
						// Swings the main hand if it holds this item type, otherwise the off hand
						// if that does. If neither does, nothing swings.
						if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_)
								.m_41720_() == itemstack.m_41720_()) {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.MAIN_HAND, true);
						} else if ((entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_)
								.m_41720_() == itemstack.m_41720_()) {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.OFF_HAND, true);
						}
					}
				}
			} else {
				// Loaded state: "bz" holds BREACOOKIE. Any other saved item falls through and
				// nothing happens.
				if (ItemStack.m_41712_(itemstack.m_41784_().m_128469_("bz")).m_41720_() == (KamenridergavvModItems.BREACOOKIE
						.get())) {
					// open_num reaches 4 only through the close presses in the else branch below,
					// and the use after that runs the henshin.
					if ((itemstack.m_41784_().m_128459_("open_num") == 4)) {
						// As with bake_set, the client starts bake_henshin only on an inactive
						// layer, and the server broadcasts it to every connection that passes the
						// check.
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animationData = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animationData != null) {
									if (!animationData.isActive()) {
										animationData.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "bake_henshin"))));
									}
								}
							}
						}
						{
							Entity _ent = entity;
							if (!world.m_5776_() && _ent instanceof Player && world instanceof ServerLevel _serverWorld) {
								List<Connection> connections = _serverWorld.m_142572_().m_129919_().m_184193_();
								synchronized (connections) {
									for (Connection connection : connections) {
										if (!connection.m_129537_() && connection.m_129536_())
											KamenridergavvMod.PACKET_HANDLER.sendTo(
													new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("bake_henshin"), entity.m_142049_(), false),
													connection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
						// 200 is registered at once. The queued steps finish at 50 + 130 + 10 + 5
						// = 195 ticks, and the particle task starts at 50 + 100 = 150.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) 200);
						{
							// _ent names the same object as entity and is used for the
							// projectile's level and position.
							Entity _ent = entity;
							// After 50 ticks, the looping bake_henshin_wait is swapped for
							// bake_henshin, open_num goes back to 0 and the henshin projectile
							// fires. open_num stays 4 until then.
							new WaitToRun(() -> {
								if (entity instanceof Player _player)
									SimpleControl.SoundStop("kamenridergavv:bake_henshin_wait", _player);
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:bake_henshin", _player, false);
								itemstack.m_41784_().m_128347_("open_num", (double) 0);
								Level projectileLevel = _ent.f_19853_;
								if (!projectileLevel.m_5776_()) {
									// This projectile gets no shooter through m_5602_. It uses
									// m_36781_ with 5f, m_36735_ with 1 and m_36767_ with 1, and
									// is aimed with 1f and 0.
									Projectile _entityToSpawn2 = (Projectile) new Object() {
										public Projectile getArrow(Level level, float damage, int knockback, byte piercing) {
											AbstractArrow entityToSpawn = new BakeHenshinShootEntity(
													(EntityType<? extends BakeHenshinShootEntity>) KamenridergavvModEntities.BAKE_HENSHIN_SHOOT
															.get(),
													level);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											entityToSpawn.m_36767_(piercing);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, 5f, 1, (byte) 1);
									_entityToSpawn2.m_6034_(_ent.m_20185_(), _ent.m_20188_() - 0.1, _ent.m_20189_());
									_entityToSpawn2.m_6686_(_ent.m_20154_().f_82479_, _ent.m_20154_().f_82480_,
											_ent.m_20154_().f_82481_, 1f, 0);
									projectileLevel.m_7967_(_entityToSpawn2);
								}
								new WaitToRun(() -> {
									// 38 ticks after the projectile (88 after the use), a
									// DemoEntity is spawned with entity passed to m_5602_ and
									// m_20329_. It uses the bake_effect model, animation and
									// texture, with dead time 150 and render number 1.
									if (world instanceof Level _level) {
										DemoEntity entityToSpawn = new DemoEntity(
												(EntityType<DemoEntity>) SourceEntities.DEMO_ENTITY.get(), _level);
										entityToSpawn.m_5602_(entity);
										entityToSpawn.m_20329_(entity);
										entityToSpawn.m_6027_(entity.m_20185_(), entity.m_20186_(),
												entity.m_20189_());
										entityToSpawn.setModel("kamenridergavv:geo/bake_effect.geo.json");
										entityToSpawn.setAnimationFile(
												"kamenridergavv:animations/bake_effect.animation.json");
										entityToSpawn.setTextureLocation(
												"kamenridergavv:textures/items/bake_effect.png");
										entityToSpawn.setLayerTexture("null");
										entityToSpawn.setTTexture("null");
										entityToSpawn.setAnimationName("idle");
										entityToSpawn.setDeadTime(150);
										entityToSpawn.setDying(true);
										entityToSpawn.setAutoClear(false);
										entityToSpawn.setRenderNumber(1);
										_level.m_7967_(entityToSpawn);
									}

								}, 38);
								// At 50 + 100 = 150 ticks, the TickToRun starts emitting
								// DRIP_FALL_COOKIE particles, 1000 per call, 2.5 above the
								// entity's m_20186_. Nothing is sent unless world is a
								// ServerLevel.
								new WaitToRun(() -> {
									new TickToRun(() -> {
										if (world instanceof ServerLevel _level) {
											_level.m_8767_((SimpleParticleType) KamenridergavvModParticleTypes.DRIP_FALL_COOKIE
													.get(), entity.m_20185_(), entity.m_20186_() + 2.5,
													entity.m_20189_(), 1000, 0.25, 0.25, 0.25, 1);
										}

									}, 39, 3);
								}, 100);

								// At 50 + 130 = 180 ticks, the armor is written. For a Player it
								// goes into f_35975_ indices 3, 2, 1 and 0, which the other
								// branches pair with HEAD, CHEST, LEGS and FEET, with m_6596_
								// after each. Other living entities go through m_8061_.
								// BAKE_LEGGINGS in LEGS moves later calls to the finisher branch.
								new WaitToRun(() -> {
									{
										Entity _ent2 = entity;
										if (_ent2 instanceof Player player) {
											player.m_150109_().f_35975_.set(3,
													new ItemStack((KamenridergavvModItems.BAKE_HELMET.get())));
											player.m_150109_().m_6596_();
										} else if (_ent2 instanceof LivingEntity _living) {
											_living.m_8061_(EquipmentSlot.HEAD,
													new ItemStack((KamenridergavvModItems.BAKE_HELMET.get())));
										}
									}
									{
										Entity _ent2 = entity;
										if (_ent2 instanceof Player player) {
											player.m_150109_().f_35975_.set(2,
													new ItemStack((KamenridergavvModItems.BAKE_CHESTPLATE.get())));
											player.m_150109_().m_6596_();
										} else if (_ent2 instanceof LivingEntity _living) {
											_living.m_8061_(EquipmentSlot.CHEST,
													new ItemStack((KamenridergavvModItems.BAKE_CHESTPLATE.get())));
										}
									}
									{
										Entity _ent2 = entity;
										if (_ent2 instanceof Player player) {
											player.m_150109_().f_35975_.set(1,
													new ItemStack((KamenridergavvModItems.BAKE_LEGGINGS.get())));
											player.m_150109_().m_6596_();
										} else if (_ent2 instanceof LivingEntity _living) {
											_living.m_8061_(EquipmentSlot.LEGS,
													new ItemStack((KamenridergavvModItems.BAKE_LEGGINGS.get())));
										}
									}
									{
										Entity _ent2 = entity;
										if (_ent2 instanceof Player player) {
											player.m_150109_().f_35975_.set(0,
													new ItemStack((KamenridergavvModItems.BAKE_BOOTS.get())));
											player.m_150109_().m_6596_();
										} else if (_ent2 instanceof LivingEntity _living) {
											_living.m_8061_(EquipmentSlot.FEET,
													new ItemStack((KamenridergavvModItems.BAKE_BOOTS.get())));
										}
									}
									(entity instanceof LivingEntity _ent2 ? _ent2.m_6844_(EquipmentSlot.HEAD)
											: ItemStack.f_41583_).m_41784_().m_128347_("tx", 2);
									(entity instanceof LivingEntity _ent2 ? _ent2.m_6844_(EquipmentSlot.CHEST)
											: ItemStack.f_41583_).m_41784_().m_128347_("tx", 2);
									(entity instanceof LivingEntity _ent2 ? _ent2.m_6844_(EquipmentSlot.LEGS)
											: ItemStack.f_41583_).m_41784_().m_128347_("tx", 2);
									(entity instanceof LivingEntity _ent2 ? _ent2.m_6844_(EquipmentSlot.FEET)
											: ItemStack.f_41583_).m_41784_().m_128347_("tx", 2);
									new WaitToRun(() -> {
										(entity instanceof LivingEntity _ent2
												? _ent2.m_6844_(EquipmentSlot.HEAD)
														: ItemStack.f_41583_).m_41784_().m_128347_("tx", 1);
										(entity instanceof LivingEntity _ent2
												? _ent2.m_6844_(EquipmentSlot.CHEST)
												: ItemStack.f_41583_).m_41784_().m_128347_("tx", 1);
										(entity instanceof LivingEntity _ent2
												? _ent2.m_6844_(EquipmentSlot.LEGS)
												: ItemStack.f_41583_).m_41784_().m_128347_("tx", 1);
										(entity instanceof LivingEntity _ent2
												? _ent2.m_6844_(EquipmentSlot.FEET)
												: ItemStack.f_41583_).m_41784_().m_128347_("tx", 1);
										new WaitToRun(() -> {
											(entity instanceof LivingEntity _ent2
													? _ent2.m_6844_(EquipmentSlot.HEAD)
													: ItemStack.f_41583_).m_41784_().m_128347_("tx", 0);
											(entity instanceof LivingEntity _ent2
													? _ent2.m_6844_(EquipmentSlot.CHEST)
													: ItemStack.f_41583_).m_41784_().m_128347_("tx", 0);
											(entity instanceof LivingEntity _ent2
													? _ent2.m_6844_(EquipmentSlot.LEGS)
													: ItemStack.f_41583_).m_41784_().m_128347_("tx", 0);
											(entity instanceof LivingEntity _ent2
													? _ent2.m_6844_(EquipmentSlot.FEET)
													: ItemStack.f_41583_).m_41784_().m_128347_("tx", 0);
										}, 5);
									}, 10);
								}, 130);
							}, 50);
						}
					} else {
						// Loaded but not ready: presses alternate open between 0 and 1, each
						// registering 5. The opposite sound is stopped before the new one plays.
						if (itemstack.m_41784_().m_128459_("open") == 0) {
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) 5);
							if (entity instanceof Player _player)
								SimpleControl.SoundStop("kamenridergavv:bake_close", _player);
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:bake_open", _player, false);
							itemstack.m_41784_().m_128347_("open", (double) 1);
						} else {
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) 5);
							if (entity instanceof Player _player)
								SimpleControl.SoundStop("kamenridergavv:bake_open", _player);
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:bake_close", _player, false);
							// Each close adds 1 to open_num. After loading, open_num is 1 and open
							// is 2, so the first press closes (open_num 2), and two more
							// open/close pairs bring it to 4.
							itemstack.m_41784_().m_128347_("open", (double) 0);
							itemstack.m_41784_()
									.m_128347_("open_num", itemstack.m_41784_().m_128459_("open_num") + 1);
							// At 4, 27 is registered, the looping bake_wait stops and bake_change
							// plays. Then 26 ticks later the looping bake_henshin_wait starts,
							// which the henshin step stops.
							if (itemstack.m_41784_().m_128459_("open_num") == 4) {
								if (entity instanceof Player _player)
									_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) 27);
								if (entity instanceof Player _player)
									SimpleControl.SoundStop("kamenridergavv:bake_wait", _player);
								if (entity instanceof Player _player)
									SimpleControl.SoundPlay("kamenridergavv:bake_change", _player, false);
								new WaitToRun(() -> {
									if (entity instanceof Player _player)
										SimpleControl.SoundPlay("kamenridergavv:bake_henshin_wait", _player, true);
								}, 26);

							}
						}
					}
				}
			}
		} else if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS)
				: ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BAKE_LEGGINGS.get()) {
			// Finisher flow with BAKE_LEGGINGS on: sneaking presses alternate open between 0 and
			// 1, and each close adds 1 to open_num.
			if (entity.m_6144_()) {
				if ((itemstack.m_41784_().m_128459_("open") == 0)) {
					if (entity instanceof Player _player)
						_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) 10);
					if (entity instanceof Player _player)
						SimpleControl.SoundPlay("kamenridergavv:bake_open", _player, false);
					itemstack.m_41784_().m_128347_("open", (double) 1);
				} else {
					if (entity instanceof Player _player)
						_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) 10);
					if (entity instanceof Player _player)
						SimpleControl.SoundPlay("kamenridergavv:bake_close", _player, false);
					itemstack.m_41784_().m_128347_("open", (double) 0);
					itemstack.m_41784_().m_128347_("open_num",
							itemstack.m_41784_().m_128459_("open_num") + 1);
					// open_num 2 readies the bake_shoot finisher and 3 the explosion. Each stage
					// starts its looping wait sound 23 or 38 ticks after its one-shot sound, and
					// stage 3 stops the stage-2 loop first. Values above 3 play nothing here but
					// still select the explosion on the next shot.
					if (itemstack.m_41784_().m_128459_("open_num") == 2) {
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:bake_skill_baking", _player, false);
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) 24);
						new WaitToRun(() -> {
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:bake_skill_baking_wait", _player, true);
						}, 23);

					} else if (itemstack.m_41784_().m_128459_("open_num") == 3) {
						if (entity instanceof Player _player)
							SimpleControl.SoundStop("kamenridergavv:bake_skill_baking_wait", _player);
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:bake_skill_burning", _player, false);
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), (int) 39);
						new WaitToRun(() -> {
							if (entity instanceof Player _player)
								SimpleControl.SoundPlay("kamenridergavv:bake_skill_burning_wait", _player, true);
						}, 38);

					}
				}
			} else {
				// Below 2, meaning nothing charged or only one close, a shot resets open_num to 0
				// and fires the plain 8f bullet, so a single close is discarded.
				if (itemstack.m_41784_().m_128459_("open_num") < 2) {
					itemstack.m_41784_().m_128347_("open_num", (double) 0);
					// Same bullet as the shot without a cookie: 8f, knockback 1 and launched with
					// 1.6F, added only when m_5776_ is false.
					Level projectileLevel = entity.f_19853_;
					if (!projectileLevel.m_5776_()) {
						Projectile _entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								AbstractArrow entityToSpawn = new BakeBulletShootEntity(
										(EntityType<? extends BakeBulletShootEntity>) KamenridergavvModEntities.BAKE_BULLET_SHOOT
												.get(),
										level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, 8f, 1);
						_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.1, entity.m_20189_());
						_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_,
								entity.m_20154_().f_82481_, 1.6F, 0.0F);
						projectileLevel.m_7967_(_entityToSpawn);
					}
					// Swings whichever hand holds this item type, main hand first.
					if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_)
							.m_41720_() == itemstack.m_41720_()) {
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					} else if ((entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_)
							.m_41720_() == itemstack.m_41720_()) {
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.OFF_HAND, true);
					}

				} else {
					// At open_num 2, bake_shoot is set without the isActive check used elsewhere,
					// so it replaces a running animation, and the broadcast passes true.
					if ((itemstack.m_41784_().m_128459_("open_num") == 2)) {
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animationData = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
								if (animationData != null) {
									animationData.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "bake_shoot"))));
								}
							}
						}
						{
							Entity _ent = entity;
							if (!world.m_5776_() && _ent instanceof Player && world instanceof ServerLevel _serverWorld) {
								List<Connection> connections = _serverWorld.m_142572_().m_129919_().m_184193_();
								synchronized (connections) {
									for (Connection connection : connections) {
										if (!connection.m_129537_() && connection.m_129536_())
											KamenridergavvMod.PACKET_HANDLER.sendTo(
													new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("bake_shoot"), entity.m_142049_(), true),
													connection, NetworkDirection.PLAY_TO_CLIENT);
									}
								}
							}
						}
						// open_num resets before the effect spawns, so a use while the effect runs
						// starts from 0.
						itemstack.m_41784_().m_128347_("open_num", (double) 0);
						if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_)
								.m_41720_() == itemstack.m_41720_()) {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.MAIN_HAND, true);
						} else if ((entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_)
								.m_41720_() == itemstack.m_41720_()) {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.OFF_HAND, true);
						}
						// Effect entity with the bake_bisha_effect assets, dead time 100 and
						// render number 2, given entity through m_5602_ and m_20329_ like the
						// henshin effect.
						if (world instanceof Level _level) {
							DemoEntity entityToSpawn = new DemoEntity(
									(EntityType<DemoEntity>) SourceEntities.DEMO_ENTITY.get(), _level);
							entityToSpawn.m_5602_(entity);
							entityToSpawn.m_20329_(entity);
							entityToSpawn.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
							entityToSpawn.setModel("kamenridergavv:geo/bake_bisha_effect.geo.json");
							entityToSpawn.setAnimationFile(
									"kamenridergavv:animations/bake_bisha_effect.animation.json");
							entityToSpawn.setTextureLocation(
									"kamenridergavv:textures/entities/bake_bisha_effect.png");
							entityToSpawn.setLayerTexture("null");
							entityToSpawn.setTTexture("null");
							entityToSpawn.setAnimationName("idle");
							entityToSpawn.setDeadTime(100);
							entityToSpawn.setDying(true);
							entityToSpawn.setAutoClear(false);
							entityToSpawn.setRenderNumber(2);
							_level.m_7967_(entityToSpawn);
						}
						if (entity instanceof Player _player)
							SimpleControl.SoundStop("kamenridergavv:bake_skill_baking_wait", _player);
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:bake_full_blast", _player, false);
						// Each run of the TickToRun body swings the main hand and rebuilds the
						// target list from the entity's current position and m_20154_, so the hit
						// follows where the entity faces.
						new TickToRun(() -> {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.MAIN_HAND, true);
							Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
							// Collects every entity in the box built from _center with
							// m_82400_(12.5), ordered by m_20238_ to _center. The filter below
							// narrows this to a strip.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(12.5), e -> true)
									.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
									.collect(Collectors.toList());
							// The test computes r·|sinθ|, where r is the offset length on the
							// m_20185_/m_20189_ axes and cosθ compares that offset with the
							// f_82479_/f_82481_ parts of the look. For look (1, 0) and offset (3,
							// 0.5): r ≈ 3.041, cosθ ≈ 0.986, result 0.5, so it hits. For offset
							// (2, 2) the result is 2, a miss. Entities behind also pass. A zero r
							// or a zero look in those parts gives NaN, which fails <= 1.
							for (Entity entityiterator : _entfound) {
								// horizontal distance from the line of sight, within 1 block
								if (Math.sqrt(Math
										.pow((entityiterator.m_20185_() - entity.m_20185_()),
												2.0)
										+ Math.pow(
												(entityiterator.m_20189_() - entity.m_20189_()),
												2.0))
										* Math.abs(Math.sqrt((1
												- Math.pow(
														(((entityiterator.m_20185_()
																- entity.m_20185_())
																* entity.m_20154_().f_82479_
																+ (entityiterator.m_20189_()
																		- entity.m_20189_())
																		* entity.m_20154_().f_82481_)
																/ (Math.sqrt(Math.pow(
																		entity.m_20154_().f_82479_,
																		2.0)
																		+ Math.pow(
																				entity.m_20154_().f_82481_,
																				2.0))
																		* Math.sqrt(Math.pow(
																				(entityiterator.m_20185_()
																						- entity.m_20185_()),
																				2.0)
																				+ Math.pow(
																						(entityiterator.m_20189_()
																								- entity.m_20189_()),
																						2.0)))),
														2.0)))) <= 1) {
									// Only other living entities are hit. f_19802_ is set to 0
									// before each m_6469_ call with an EntityDamageSource named
									// "fireball" from entity and an amount of 7.
									if (entityiterator != entity && (entityiterator instanceof LivingEntity)) {
										entityiterator.f_19802_ = (int) 0;
										entityiterator.m_6469_(new EntityDamageSource("fireball", entity), 7);
									}
								}
							}
						}, 100, 2);
					} else {
						// open_num of 3 or more gives the explosion finisher. The looping burning
						// wait stops and open_num resets before the bullet fires with 1F instead
						// of 1.6F.
						if (entity instanceof Player _player)
							SimpleControl.SoundStop("kamenridergavv:bake_skill_burning_wait", _player);
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:bake_full_explosion", _player, false);
						itemstack.m_41784_().m_128347_("open_num", (double) 0);
						if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_)
								.m_41720_() == itemstack.m_41720_()) {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.MAIN_HAND, true);
						} else if ((entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_)
								.m_41720_() == itemstack.m_41720_()) {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.OFF_HAND, true);
						}
						// The projectile exists only when m_5776_ is false, so the explosion task
						// below is queued only in that case.
						Level projectileLevel = entity.f_19853_;
						if (!projectileLevel.m_5776_()) {
							Projectile _entityToSpawn = new Object() {
								public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
									AbstractArrow entityToSpawn = new BakeBulletShootEntity(
											(EntityType<? extends BakeBulletShootEntity>) KamenridergavvModEntities.BAKE_BULLET_SHOOT
													.get(),
											level);
									entityToSpawn.m_5602_(shooter);
									entityToSpawn.m_36781_(damage);
									entityToSpawn.m_36735_(knockback);
									entityToSpawn.m_20225_(true);
									return entityToSpawn;
								}
							}.getArrow(projectileLevel, entity, 8f, 1);
							_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.1,
									entity.m_20189_());
							_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_,
									entity.m_20154_().f_82481_, 1F, 0.0F);
							// Queued before the projectile is added. 30 ticks later it reads the
							// projectile's position at that moment and calls BakeExplodeProcedure
							// a number of times drawn by Mth.m_14072_ from 7 and 16. Each call is
							// offset by Math.random() * 6, in [0, 6), on all three axes.
							new WaitToRun(() -> {
								for (int index0 = 0, count0 = Mth.m_14072_(new Random(), 7, 16); index0 < count0; index0++) {
									BakeExplodeProcedure.execute(world, _entityToSpawn.m_20185_() + Math.random() * 6,
											_entityToSpawn.m_20186_() + Math.random() * 6,
											_entityToSpawn.m_20189_() + Math.random() * 6);
								}
							}, 30);
							// Added after the task is queued; the task keeps the same projectile
							// reference, so it reads the position reached after 30 ticks.
							projectileLevel.m_7967_(_entityToSpawn);
						}
					}
				}
			}
		}
	}
}
