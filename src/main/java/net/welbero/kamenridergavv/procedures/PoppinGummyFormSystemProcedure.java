/*
 * Keeps the Poppin Gummy form on an entity while it wears the full set and has food, and takes it
 * apart otherwise. Each call checks the four armor slots and the food level. In form, it refreshes
 * short effects on the server and runs the rider kick as a chain. A "jump" stack tag launches the
 * entity up and arms the shared RiderKick flag after a delay. A "riderkick" tag dives forward, and
 * landing with RiderKick set and a "kick" tag on the boots hits everything around. Last, the
 * piece's Protection level is rebuilt from its "armor" tag.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.WaitToRun;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.configuration.PoppinGummyFormConfigConfiguration;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs for each worn Poppin Gummy piece on its own stack. The form holds while the three pieces,
 * the Gavv belt and a food level above 1 are there; otherwise the pieces come off.
 */
public class PoppinGummyFormSystemProcedure {
	/**
	 * x, y and z centre the landing hit, its sound and its particles.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Each slot is compared by item type only, and an entity that is not living sees an empty
		// stack in every slot. A non-player counts as food 0, so it never holds the form; a player
		// needs food 2 or more.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_FORM_BOOTS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_FORM_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_FORM_HELMET.get()
				&& (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) > 1) {
			// Effects are added only on the server. Each lasts 60 ticks (240 for one) and is
			// reapplied on every call, so it stays only while the form keeps running.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
				_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.STEALTH.get(), 60, 0, false, false));
				// Resistance takes its config value as the amplifier directly, without the
				// ALL_VALUE scaling used below.
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, (int) (double) PoppinGummyFormConfigConfiguration.RESISTANCE.get(), false, false));
				// Amplifier is (int)((level + 1) * ALL_VALUE - 1). Example: SPEED 1 and ALL_VALUE
				// 1.5 give 2 * 1.5 - 1 = 2. With ALL_VALUE 1 the config value passes unchanged,
				// and a fraction such as 2.5 is cut to 2.
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, (int) ((PoppinGummyFormConfigConfiguration.SPEED.get() + 1) * PoppinGummyFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, (int) ((PoppinGummyFormConfigConfiguration.JUMP_BOOST.get() + 1) * PoppinGummyFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, false, false));
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, (int) ((PoppinGummyFormConfigConfiguration.STRENGTH.get() + 1) * PoppinGummyFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60, (int) ((PoppinGummyFormConfigConfiguration.HUNGER.get() + 1) * PoppinGummyFormConfigConfiguration.ALL_VALUE.get() - 1), false, false));
			}
			// The kickin gummy's kick sets "jump" and then "riderkick" on the boots.
			if (itemstack.m_41784_().m_128471_("jump")) {
				// Launches straight up at 2 blocks per tick. RiderKick is armed only after the
				// delay, so the landing check below does not fire while the entity still stands
				// where it jumped from.
				entity.m_20256_(new Vec3(0, 2, 0));
				new WaitToRun(() -> {
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RiderKick = true;
						capability.syncPlayerVariables(entity);
					});
				}, 5);
				// Cleared at once so one "jump" gives one launch and one arming.
				itemstack.m_41784_().m_128379_("jump", false);
			}
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				// Dives along the look direction's horizontal part, doubled, and 2 downward; the
				// look vector's own y is dropped.
				entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 2, -2, entity.m_20154_().f_82481_ * 2));
				itemstack.m_41784_().m_128379_("riderkick", false);
			}
			// The landing of an armed kick ("kick" on the boots) hits once: RiderKick is cleared
			// with the hit, and "kick" 60 ticks later, so the next kickin gummy arms again.
			if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).RiderKick
					&& (entity.m_20096_() || entity.m_20069_() || entity.m_20077_())
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128471_("kick")) {
				Vec3 _center = new Vec3(x, y, z);
				// Takes every entity in a cube 25 blocks each way from the centre, nearest first;
				// the sort only sets the order of the hits.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if (entity != entityiterator) {
						// Motion becomes the offset to the centre, pulling the entity in: one 10
						// blocks east gets a velocity of 10 westward.
						entityiterator.m_20256_(new Vec3(x - entityiterator.m_20185_(), y - entityiterator.m_20186_(), z - entityiterator.m_20189_()));
						entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), (float) (10 * PoppinGummyFormConfigConfiguration.ALL_VALUE_DAMAGE.get()));
					}
				}
				// Entities within 5 blocks each way were already hit above and take two more hits
				// here.
				_entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if (entity != entityiterator) {
						// On a living target, the earlier hit starts the vanilla hurt cooldown. A
						// later hit in the same tick then lands only by how much it exceeds the
						// last one. With a factor of 1, the 10, 16 and 90 hits add up to 90 rather
						// than 116.
						entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity).m_19381_(), (float) (16 * PoppinGummyFormConfigConfiguration.ALL_VALUE_DAMAGE.get()));
						entityiterator.m_6469_(new EntityDamageSource("explosion.player", entity), (float) (90 * PoppinGummyFormConfigConfiguration.ALL_VALUE_DAMAGE.get()));
					}
				}
				// Cleared right after the hits, so the other worn pieces, which run this same
				// check, do not hit again.
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.RiderKick = false;
					capability.syncPlayerVariables(entity);
				});
				// The server plays the sound with no excluded player, so nearby clients hear it; a
				// client plays it only locally.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 1, false);
					}
				}
				// Particles come only from the server: 8 of them, spread 1 block each way, at
				// speed 0.5.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 8, 1, 1, 1, 0.5);
				// Clears SkillTick after a WaitToRun delay of 5; this method only ever clears it.
				new WaitToRun(() -> {
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillTick = false;
						capability.syncPlayerVariables(entity);
					});
				}, 5);
				// The delayed code reads the feet slot when it runs, so it clears "kick" on
				// whatever is worn there then.
				new WaitToRun(() -> (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("kick", false), 60);
			}
			// The henshin writes "armor" 12 on the pieces and every hit that breaks the gummy takes
			// one off; the piece's Protection follows it.
			Map<Enchantment, Integer> _enchantments = EnchantmentHelper.m_44831_(itemstack);
			// Protection is stripped before it is put back because adding an enchantment appends
			// an entry instead of replacing one. Re-adding it on every call would pile up copies.
			if (_enchantments.containsKey(Enchantments.f_44965_)) {
				_enchantments.remove(Enchantments.f_44965_);
				EnchantmentHelper.m_44865_(_enchantments, itemstack);
			}
			// Example: armor 12 gives Protection 12, and after three breaking hits armor 9 gives
			// 9. At 0 the piece keeps no Protection.
			if (itemstack.m_41784_().m_128459_("armor") > 0)
				itemstack.m_41663_(Enchantments.f_44965_, (int) itemstack.m_41784_().m_128459_("armor"));
		} else {
			// Out of form, both effects go, whatever gave them.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(KamenridergavvModMobEffects.STEALTH.get());
			// Removes at most one helmet, one chestplate and one boots, matched by item, from the
			// player's inventory, worn armor and crafting grid. The belt leggings stay, and
			// non-players keep every piece.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_HELMET.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_CHESTPLATE.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(KamenridergavvModItems.POPPIN_GUMMY_FORM_BOOTS.get());
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			// Invisibility is cleared for any entity with the capability, player or not.
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Invisibility = false;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
