/*
 * Handles one skill-key press, branching on the chest-slot armour and then on the m_21205_ stack.
 * With the gurucan chestplate tagged "assist" and RiderKickCooling at 0 or below, it fires two
 * boom shots and spends 2 "boom"; when "boom" is 1 or less it instead sets RiderKickCooling to 100
 * and refills "boom" to 100. The blizzard sorbet chestplate switches on "ice_build_mode" while
 * "ice_build_mode_time" is above 0. Holding the whipir also sets the cake king "defense" flag and
 * plays cake_defense on the client and, from the server, on each connection that passes the
 * checks.
 */
package net.welbero.kamenridergavv.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.entity.BakucanBoomShootEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraftforge.network.NetworkDirection;

public class HKeySkillUseProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// These three locals are reassigned before each shot, so the second shot builds its own
		// projectile rather than reusing the first.
		Entity shooter;
		Level projectileLevel;
		Projectile _entityToSpawn;
		// The gurucan and blizzard tests are joined by else-if, so a gurucan chestplate without
		// "assist" runs neither branch.
		if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.GURUCAN_FORM_ARMOR_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41784_().m_128471_("assist"))) {
			// When the capability is absent, a fresh PlayerVariables is read instead; a
			// RiderKickCooling above 0 makes this branch do nothing.
			if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKickCooling <= 0) {
				// Each press with "boom" above 1 costs 2: starting at 5, presses leave 3 and then
				// 1, and the third press finds 1, takes the else branch and refills. The count
				// lives in the chestplate's own tag, so it travels with that item.
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41784_().m_128459_("boom") > 1) {
					shooter = entity;
					projectileLevel = shooter.f_19853_;
					// Projectiles are built only off the client, but the "boom" decrement below
					// runs on both sides.
					if (!projectileLevel.m_5776_()) {
						// An anonymous class builds a BakucanBoomShootEntity, configured with the
						// shooter and with the damage and knockback arguments, 12 and 1 here.
						_entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								AbstractArrow entityToSpawn = new BakucanBoomShootEntity(
										(EntityType<? extends BakucanBoomShootEntity>) KamenridergavvModEntities.BAKUCAN_BOOM_SHOOT.get(),
										level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, 12, 1);
						_entityToSpawn.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
						_entityToSpawn.m_6686_(shooter.m_20154_().f_82479_, shooter.m_20154_().f_82480_, shooter.m_20154_().f_82481_, 1.2F,
								12);
						projectileLevel.m_7967_(_entityToSpawn);
					}
					// The second shot repeats the first with identical inputs, giving two
					// projectiles per press.
					shooter = entity;
					projectileLevel = shooter.f_19853_;
					if (!projectileLevel.m_5776_()) {
						_entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								AbstractArrow entityToSpawn = new BakucanBoomShootEntity(
										(EntityType<? extends BakucanBoomShootEntity>) KamenridergavvModEntities.BAKUCAN_BOOM_SHOOT.get(),
										level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, 12, 1);
						_entityToSpawn.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
						_entityToSpawn.m_6686_(shooter.m_20154_().f_82479_, shooter.m_20154_().f_82480_, shooter.m_20154_().f_82481_, 1.2F,
								12);
						projectileLevel.m_7967_(_entityToSpawn);
					}
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128347_(
							"boom",
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
									.m_41784_().m_128459_("boom") - 2);
				} else {
					{
						// Out of "boom": RiderKickCooling is set to 100 and synced, and "boom"
						// refills to 100, so shooting resumes only once RiderKickCooling is 0 or
						// below again.
						double _setval = 100;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).ifPresent(capability -> {
									capability.RiderKickCooling = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
							.m_128347_("boom", (double) 100);
				}
			}
		} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.BLIZZARD_SORBET_FORM_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41784_().m_128459_("ice_build_mode_time") > 0)) {
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
					.m_128379_("ice_build_mode", true);
		}
		// Runs after the armour branches, whatever they did.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.GAVV_WHIPIR.get()) {
			// Only the cake king chestplate gets "defense"; other armour still gets the animation
			// below.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
					.m_41720_() == KamenridergavvModItems.CAKE_KING_FORM_CHESTPLATE.get()) {
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_()
						.m_128379_("defense", true);
			}
			// The layer is only given a new animation when it exists and is idle, so repeated
			// presses don't restart one already playing.
			if (world.m_5776_() && entity instanceof AbstractClientPlayer _abstractClientPlayer) {
				ModifierLayer<IAnimation> modAnimationContainer = (ModifierLayer<IAnimation>) PlayerAnimationAccess
						.getPlayerAssociatedData(_abstractClientPlayer)
						.get(new ResourceLocation("kamenridergavv", "player_animation"));
				if (modAnimationContainer != null && !modAnimationContainer.isActive()) {
					modAnimationContainer.setAnimation(new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "cake_defense"))));
				}
			}
			// The loop holds the connection list's monitor while iterating it, and each message
			// carries "cake_defense", the entity's m_142049_ value and false.
			if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
				synchronized (_level.m_142572_().m_129919_().m_184193_()) {
					for (Connection networkManager : _level.m_142572_().m_129919_().m_184193_()) {
						if (!networkManager.m_129537_() && networkManager.m_129536_()) {
							KamenridergavvMod.PACKET_HANDLER.sendTo(
									new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("cake_defense"), entity.m_142049_(), false),
									networkManager, NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
			}
		}
	}
}
