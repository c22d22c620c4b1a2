/*
 * Ends the ice bisha run by reading the charge counter ice_bisha_runing_time from the leggings'
 * tag, acting on the first of four tiers it falls below (32, 64, 96, 128), and then resetting it
 * to 0. The ice_bisha_runing and run flags that IceRuningProcedure set are cleared first. Lower
 * tiers swap looping sounds and, after a WaitToRun delay of 1, enchant a held sword, set ice-build
 * values on the chest piece, or hand out snack items on a jackpot. The top tier freezes the
 * nearest entity lined up with the view and, 25 later, deals it 96 damage. A counter of 128 or
 * more matches no tier and is only reset.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;

import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.entity.GavvBlizzardSorbetEffectsEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEnchantments;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class IceRunEndProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// For players, the leggings' nested gochizo compound is loaded as a stack and its own run
		// flag is set to true. The compound is written back only when the loaded stack is not
		// empty.
		if (entity instanceof Player) {
			ItemStack _istPlrCld = ((Player) entity).m_6844_(EquipmentSlot.LEGS);
			ItemStack _setstack = ItemStack.m_41712_(_istPlrCld.m_41784_().m_128469_("gochizo"));
			_setstack.m_41784_().m_128379_("run", true);
			if (!_setstack.m_41619_())
				_istPlrCld.m_41784_().m_128365_("gochizo", _setstack.m_41739_(new CompoundTag()));
		}
		(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_41784_().m_128379_("ice_bisha_runing", false);
		(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_41784_().m_128379_("run", false);
		// Tier 1 covers a counter below 32, and a missing key reads as 0, so an uncharged release
		// lands here too.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_41784_().m_128459_("ice_bisha_runing_time") < 32) {
			// revolve1 is stopped now and started again one step later through WaitToRun, which
			// restarts the sound rather than stacking it.
			if (entity instanceof Player _plr)
				SimpleControl.SoundStop("kamenridergavv:revolve1", _plr);
			new WaitToRun(() -> {
			{
				if (entity instanceof Player _plr)
					SimpleControl.SoundPlay("kamenridergavv:revolve1", _plr, false);
			}
			}, 1);
			// Only a held SwordItem is changed. A stack without ICE_ADD gains it at level 5. A
			// level from 1 to 4 is removed and re-added as 5. A level of 5 or more is left as it
			// is.
			if ((entity instanceof LivingEntity _entGetArmor
					? _entGetArmor.m_21205_()
					: ItemStack.f_41583_).m_41720_() instanceof SwordItem) {
				if ((EnchantmentHelper.m_44843_(KamenridergavvModEnchantments.ICE_ADD.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0)) {
					if ((EnchantmentHelper.m_44843_(KamenridergavvModEnchantments.ICE_ADD.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) < 5)) {
						{
							java.util.Map<Enchantment, Integer> _enchantments = EnchantmentHelper.m_44831_(
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
							if (_enchantments.containsKey(KamenridergavvModEnchantments.ICE_ADD.get())) {
								_enchantments.remove(KamenridergavvModEnchantments.ICE_ADD.get());
								EnchantmentHelper.m_44865_(_enchantments,
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
							}
						}
						(entity instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_21205_()
								: ItemStack.f_41583_).m_41663_(
										KamenridergavvModEnchantments.ICE_ADD.get(), 5);
					}
				} else {
					(entity instanceof LivingEntity _entGetArmor
							? _entGetArmor.m_21205_()
							: ItemStack.f_41583_).m_41663_(
									KamenridergavvModEnchantments.ICE_ADD.get(), 5);
				}
			}
		} else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_41784_().m_128459_("ice_bisha_runing_time") < 64) {
			// Tier 2 covers a counter from 32 to 63. One step later it plays revolve2 and sets
			// ice_build_mode_time to 600 on the chest piece.
			if (entity instanceof Player _plr)
				SimpleControl.SoundStop("kamenridergavv:revolve1", _plr);
			new WaitToRun(() -> {
			{
				if (entity instanceof Player _plr)
					SimpleControl.SoundPlay("kamenridergavv:revolve2", _plr, false);
			}
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
					.m_41784_().m_128347_("ice_build_mode_time", 600.0);
			// The test reads ice_build_distance from the leggings, where absent means 0, and the
			// value 6 is written to the chest piece's tag.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
					.m_41784_().m_128459_("ice_build_distance") < 3) {
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41784_().m_128347_("ice_build_distance", 6.0);
			}
			}, 1);
		} else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_41784_().m_128459_("ice_bisha_runing_time") < 96) {
			// Tier 3 covers a counter from 64 to 95. Both revolve sounds stop, and one step later
			// the leggings' jackpot flag chooses between a snack payout and a sword upgrade.
			if (entity instanceof Player _plr)
				SimpleControl.SoundStop("kamenridergavv:revolve1", _plr);
			if (entity instanceof Player _plr)
				SimpleControl.SoundStop("kamenridergavv:revolve2", _plr);
			new WaitToRun(() -> {
			{
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
						.m_41784_().m_128471_("jackpot")) {
					if (entity instanceof Player _plr)
						SimpleControl.SoundPlay("kamenridergavv:jackpot",_plr, false);
					{
						if (entity instanceof Player _entity) {
							// Each of the eight blocks gives the player one stack whose count
							// Mth.m_14072_ draws from 0 to 3, so some stacks can be empty. Each
							// stack is marked with clearTime 600.
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_GOCHIZO.get());
							_setstack.m_41764_(Mth.m_14072_(new Random(), 0, 3));
							_setstack.m_41784_().m_128347_("clearTime", 600.0);
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
					}
					{
						if (entity instanceof Player _entity) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.GOCHIZOPUN.get());
							_setstack.m_41764_(Mth.m_14072_(new Random(), 0, 3));
							_setstack.m_41784_().m_128347_("clearTime", 600.0);
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
					}
					{
						if (entity instanceof Player _entity) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.KICKIN_GUMMY.get());
							_setstack.m_41764_(Mth.m_14072_(new Random(), 0, 3));
							_setstack.m_41784_().m_128347_("clearTime", 600.0);
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
					}
					{
						if (entity instanceof Player _entity) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.ZAKU_ZAKU_CHIPS.get());
							_setstack.m_41764_(Mth.m_14072_(new Random(), 0, 3));
							_setstack.m_41784_().m_128347_("clearTime", 600.0);
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
					}
					{
						if (entity instanceof Player _entity) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.FUWAMALLOW.get());
							_setstack.m_41764_(Mth.m_14072_(new Random(), 0, 3));
							_setstack.m_41784_().m_128347_("clearTime", 600.0);
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
					}
					{
						if (entity instanceof Player _entity) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.CHOCODAN.get());
							_setstack.m_41764_(Mth.m_14072_(new Random(), 0, 3));
							_setstack.m_41784_().m_128347_("clearTime", 600.0);
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
					}
					{
						if (entity instanceof Player _entity) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.DOUMARU.get());
							_setstack.m_41764_(Mth.m_14072_(new Random(), 0, 3));
							_setstack.m_41784_().m_128347_("clearTime", 600.0);
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
					}
					{
						if (entity instanceof Player _entity) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.BUSHEL.get());
							_setstack.m_41764_(Mth.m_14072_(new Random(), 0, 3));
							_setstack.m_41784_().m_128347_("clearTime", 600.0);
							ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
						}
					}
				} else {
					{
						// Without a jackpot, revolve1 plays again and a held sword gets ICE_ADD
						// raised to 6. This follows the tier 1 rules with 6 in place of 5, and
						// levels of 6 or more are left untouched.
						if (entity instanceof Player _plr)
							SimpleControl.SoundPlay("kamenridergavv:revolve1", _plr,
									false);
					}
					if ((entity instanceof LivingEntity _entGetArmor
							? _entGetArmor.m_21205_()
							: ItemStack.f_41583_).m_41720_() instanceof SwordItem) {
						if ((EnchantmentHelper.m_44843_(KamenridergavvModEnchantments.ICE_ADD.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0)) {
							if ((EnchantmentHelper.m_44843_(KamenridergavvModEnchantments.ICE_ADD.get(),
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) < 6)) {
								{
									java.util.Map<Enchantment, Integer> _enchantments = EnchantmentHelper.m_44831_(
											(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
									if (_enchantments.containsKey(KamenridergavvModEnchantments.ICE_ADD.get())) {
										_enchantments.remove(KamenridergavvModEnchantments.ICE_ADD.get());
										EnchantmentHelper.m_44865_(_enchantments,
												(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
									}
								}
								(entity instanceof LivingEntity _entGetArmor
										? _entGetArmor.m_21205_()
										: ItemStack.f_41583_).m_41663_(
												KamenridergavvModEnchantments.ICE_ADD.get(), 6);
							}
						} else {
							(entity instanceof LivingEntity _entGetArmor
									? _entGetArmor.m_21205_()
									: ItemStack.f_41583_).m_41663_(
											KamenridergavvModEnchantments.ICE_ADD.get(), 6);
						}
					}
				}
			}
			}, 1);
		} else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_41784_().m_128459_("ice_bisha_runing_time") < 128) {
			// Tier 4 covers a counter from 96 to 127. All four looping sounds stop before
			// revolve_bisha plays, so the finisher sound is heard alone.
			if (entity instanceof Player _plr)
				SimpleControl.SoundStop("kamenridergavv:revolve1", _plr);
			if (entity instanceof Player _plr)
				SimpleControl.SoundStop("kamenridergavv:revolve2", _plr);
			if (entity instanceof Player _plr)
				SimpleControl.SoundStop("kamenridergavv:jackpot", _plr);
			if (entity instanceof Player _plr)
				SimpleControl.SoundStop("kamenridergavv:revolve_wating",_plr);
			if (entity instanceof Player _plr)
				SimpleControl.SoundPlay("kamenridergavv:revolve_bisha",_plr, false);
			Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			// Every entity in a box grown 12.5 on each side of the user's position is gathered and
			// sorted nearest first, which is why the break below strikes the closest match.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(12.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
			// The test keeps targets whose perpendicular XZ distance d·|sin θ| from the view line
			// is at most 1. For example, a target 5 away at 10° off the view gives about 0.87 and
			// is hit, while 15° off gives about 1.29 and is skipped. An entity directly behind
			// also measures 0.
			for (Entity entityiterator : _entfound) {
				// horizontal distance of the target from the line the entity is looking along
				if (Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2)
						+ Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2))
						* Math.abs(Math.sqrt(1 - Math.pow(((entityiterator.m_20185_() - entity.m_20185_()) * entity.m_20154_().f_82479_
								+ (entityiterator.m_20189_() - entity.m_20189_()) * entity.m_20154_().f_82481_)
								/ (Math.sqrt(Math.pow(entity.m_20154_().f_82479_, 2) + Math.pow(entity.m_20154_().f_82481_, 2))
										* Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2)
												+ Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2))), 2))) <= 1
						&& entityiterator != entity) {
					// Nothing is spawned or damaged unless the world is a ServerLevel, though the
					// break still ends the search.
					if (world instanceof ServerLevel _serverLevel) {
						Entity entityToSpawn = new GavvBlizzardSorbetEffectsEntity(
								KamenridergavvModEntities.GAVV_BLIZZARD_SORBET_EFFECTS.get(), _serverLevel);
						// The effect entity is placed on the target with a random yaw and no
						// pitch, and it plays its skill animation.
						entityToSpawn.m_7678_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
								world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof GavvBlizzardSorbetEffectsEntity _datEntSetS)
							_datEntSetS.setAnimation("skill");
						SimpleControl.FreezeTick(entityiterator, true);
						// After a delay of 25, this plays the explosion sound, two particle bursts
						// one block above the target (1 and 500 particles), deals 96 damage
						// attributed to the user, discards the effect entity on the server, and
						// unfreezes the target. The sound is broadcast on the server and played
						// locally on the client.
						new WaitToRun(() -> {
						if (world instanceof Level _level) {
							if (!_level.m_5776_())_level.m_5594_(null, new BlockPos(entityiterator.m_20185_(),
											entityiterator.m_20186_(), entityiterator.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(
											new ResourceLocation("entity.generic.explode")),
									SoundSource.NEUTRAL, 1, 1);
							else
								_level.m_7785_(entityiterator.m_20185_(),
										entityiterator.m_20186_(), entityiterator.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(
												new ResourceLocation("entity.generic.explode")),
										SoundSource.NEUTRAL, 1, 1, false);
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123813_, entityiterator.m_20185_(),
									entityiterator.m_20186_() + 1, entityiterator.m_20189_(), 1, 0, 0,
									0, 1);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_175821_, entityiterator.m_20185_(),
									entityiterator.m_20186_() + 1, entityiterator.m_20189_(), 500, 0.1,
									0.1, 0.1, 1);
						entityiterator.m_6469_(
								new EntityDamageSource("freeze.player", entity), (float) 96);
						if (!entityToSpawn.f_19853_.m_5776_())
							entityToSpawn.m_146870_();
						SimpleControl.FreezeTick(entityiterator, false);

						}, 25);
						// finalizeSpawn runs only if the effect entity happens to be a Mob.
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_serverLevel, world.m_6436_(entityToSpawn.m_142538_()),
									MobSpawnType.MOB_SUMMONED, null, null);
						// The entity joins the world right after its delayed cleanup is scheduled,
						// so the discard 25 later finds it spawned.
						world.m_7967_(entityToSpawn);
					}
					// Only one entity is struck per release: the nearest one that passes the line
					// test.
					break;
				}
			}
		}
		(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_41784_().m_128347_("ice_bisha_runing_time", 0.0);
	}

}
