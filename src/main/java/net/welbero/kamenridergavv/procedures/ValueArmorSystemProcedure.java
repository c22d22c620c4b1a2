/*
 * Applies or tears down the Valen armor state each time it is called with an entity and an item
 * stack whose tag holds boolean flags. When all four Valen pieces are worn and food is above 1, it
 * grants timed effects whose amplifiers come from one of two form configs, chosen by the "dark"
 * flag. It also spawns particles for the set flags and turns the one-shot "jump" and "riderkick"
 * flags into motion. Otherwise it strips two effects, takes one of each armor piece from a
 * player's inventory, tags the stack when a blaster is held, clears Invisibility and may raise
 * ValenDebuff.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.welbero.kamenridergavv.configuration.ValenChocoldFormConfigConfiguration;
import net.welbero.kamenridergavv.configuration.ValenCocodanFormConfigConfiguration;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables.PlayerVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class ValueArmorSystemProcedure {
	/**
	 * Most granted effects last 60 ticks, so they stay only while calls keep repeating; once the
	 * set check fails, the else branch undoes the state.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		// A null entity does nothing, which also keeps the later capability calls away from null.
		if (entity == null)
			return;
		// Full Valen armor set worn and food level above 1
		if (((((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.VALEN_ARMOR_BOOTS.get()
				&& (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.VALEN_ARMOR_LEGGINGS.get())
				&& (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get())
				&& (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.VALEN_ARMOR_HELMET.get())
					&& ((entity instanceof Player _plrCldHas3 ? _plrCldHas3.m_36324_().m_38702_() : 0) > 1)) {
			// The "dark" flag picks the Chocold config for every amplifier below; without it, the
			// Cocodan config is used.
			if (itemstack.m_41784_().m_128471_("dark")) {
				// Each amplifier is (value + 1) * ALL_VALUE - 1, cast to int; for example, a value
				// of 1 with ALL_VALUE 2 gives 2 * 2 - 1 = 3, and a value of 0 with ALL_VALUE 1
				// gives 0. Both trailing false arguments are the ambient and visible flags.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60,
							(int) (((ValenChocoldFormConfigConfiguration.RESISTANCE.get()) + 1) * (ValenChocoldFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60,
							(int) (((ValenChocoldFormConfigConfiguration.SPEED.get()) + 1) * (ValenChocoldFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60,
							(int) (((ValenChocoldFormConfigConfiguration.JUMP_BOOST.get()) + 1) * (ValenChocoldFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60,
							(int) (((ValenChocoldFormConfigConfiguration.STRENGTH.get()) + 1) * (ValenChocoldFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60,
							(int) (((ValenChocoldFormConfigConfiguration.HUNGER.get()) + 1) * (ValenChocoldFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
			} else {
				// Same five effects and formula as the dark branch, but read from the Cocodan
				// config.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60,
							(int) (((ValenCocodanFormConfigConfiguration.RESISTANCE.get()) + 1) * (ValenCocodanFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60,
							(int) (((ValenCocodanFormConfigConfiguration.SPEED.get()) + 1) * (ValenCocodanFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60,
							(int) (((ValenCocodanFormConfigConfiguration.JUMP_BOOST.get()) + 1) * (ValenCocodanFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60,
							(int) (((ValenCocodanFormConfigConfiguration.STRENGTH.get()) + 1) * (ValenCocodanFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60,
							(int) (((ValenCocodanFormConfigConfiguration.HUNGER.get()) + 1) * (ValenCocodanFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
			}
			// Unlike the 60-tick effects, this one lasts 240 ticks with a fixed amplifier of 0.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, false, false));
			// The mod's STEALTH effect is renewed on each call while the set holds and is removed
			// in the else branch.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance((MobEffect) KamenridergavvModMobEffects.STEALTH.get(), 60, 0, false, false));
			// Particle commands run through the server command dispatcher and need a non-null
			// server, so they are skipped on the side where the m_5776_ check is true.
			if (itemstack.m_41784_().m_128471_("drip_fall_chocodon")) {
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
					(entity.m_20194_()).m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4),
							"execute at @s rotated ~ 0 anchored feet positioned ^0 ^1.19 ^0 run particle kamenridergavv:drip_fall_chocodon ~ ~ ~ 0.28 0.15 0.19 0.1 30 force @a");
				}
			}
			// Three particle bursts at heights 1.75, 1.19 and 0.375 above the feet cover the body;
			// two of them spawn 400 particles each.
			if (itemstack.m_41784_().m_128471_("miss")) {
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
					(entity.m_20194_()).m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4),
							"execute at @s rotated ~ 0 anchored feet positioned ^0 ^1.75 ^0 run particle kamenridergavv:miss ~ ~ ~ 0.15 0.125 0.125 0.1 400 force @a");
				}
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
					(entity.m_20194_()).m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4),
							"execute at @s rotated ~ 0 anchored feet positioned ^0 ^1.19 ^0 run particle kamenridergavv:miss ~ ~ ~ 0.28 0.15 0.19 0.1 30 force @a");
				}
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
					(entity.m_20194_()).m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4),
							"execute at @s rotated ~ 0 anchored feet positioned ^0 ^0.375 ^0 run particle kamenridergavv:miss ~ ~ ~ 0.13 0.2 0.07 0.1 400 force @a");
				}
			}
			// The upward vector is applied at once, and RiderKick is set five ticks later through
			// the delay queue. The flag is then cleared, so the launch happens once per time the
			// flag is set.
			if (itemstack.m_41784_().m_128471_("jump")) {
				entity.m_20256_(new Vec3(0, 6, 0));
				DelayTickingSetupProcedure.queueServerWork(5, () -> {
					{
						// The value sits in its own block so the lambda captures an effectively
						// final local.
						boolean _setval = true;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(
								capability -> setRiderKick(_setval, entity, (PlayerVariables) capability));
					}
				});
				itemstack.m_41784_().m_128379_("jump", false);
			}
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				// Sends the entity down at -2 while doubling the horizontal x and z parts of the
				// m_20154_ vector, then clears the flag so the kick applies only once.
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_) * 2, -2, (entity.m_20154_().f_82481_) * 2));
				itemstack.m_41784_().m_128379_("riderkick", false);
			}
		} else {
			// Runs whenever the set check fails, including when food drops to 1 or below while the
			// full set is worn.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_((MobEffect) KamenridergavvModMobEffects.STEALTH.get());
			// Each removal takes at most one matching item per piece, matched by item identity,
			// from the player's inventory.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((KamenridergavvModItems.VALEN_ARMOR_HELMET.get()));
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((KamenridergavvModItems.VALEN_ARMOR_CHESTPLATE.get()));
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((KamenridergavvModItems.VALEN_ARMOR_LEGGINGS.get()));
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((KamenridergavvModItems.VALEN_ARMOR_BOOTS.get()));
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
			}
			{
				// An AtomicReference is used because the capability lambda cannot assign a plain
				// local; if the entity lacks the capability, it stays null and the scan is
				// skipped.
				final AtomicReference<IItemHandler> _itemHandlerToCheck = new AtomicReference<>();
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> setItemHandlerRef(_itemHandlerToCheck, capability));
				if (_itemHandlerToCheck.get() != null) {
					for (int _idx = 0; _idx < _itemHandlerToCheck.get().getSlots(); _idx++) {
						// Every matching slot writes the same "bz" entry, the empty stack saved
						// into a fresh tag, so several blasters give the same result as one.
						if ((_itemHandlerToCheck.get().getStackInSlot(_idx)).m_41720_() == KamenridergavvModItems.VALENBLASTER.get()) {
							itemstack.m_41784_().m_128365_("bz", ItemStack.f_41583_.m_41739_(new CompoundTag()));
						}
					}
				}
			}
			{
				boolean _setval = (false);
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> setInvisibility(_setval, entity, (PlayerVariables) capability));
			}
			// This runs on every call in which the set check fails, so ValenDebuff rises by 1 per
			// call while "dark" stays set. If the capability is absent, the read falls back to a
			// new PlayerVariables, but the write is skipped.
			if (itemstack.m_41784_().m_128471_("dark")) {
				{
					double _setval = ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerVariables())).ValenDebuff) + 1;
					entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> setValenDebuff(_setval, entity, (PlayerVariables) capability));
				}
			}
		}
	}

	/**
	 * Each setter below writes one field and then syncs the player variables, so the change
	 * reaches the entity at once.
	 */
	private static void setRiderKick(boolean RiderKick, Entity entity, PlayerVariables capability) {
		capability.RiderKick = RiderKick;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * Raw AtomicReference parameter, used only to pass the handler out of the capability lambda.
	 */
	private static void setItemHandlerRef(AtomicReference _o, IItemHandler _newRef) {
		_o.set(_newRef);
	}

	private static void setInvisibility(boolean Invisibility, Entity entity, PlayerVariables capability) {
		capability.Invisibility = Invisibility;
		capability.syncPlayerVariables(entity);
	}

	private static void setValenDebuff(double ValenDebuff, Entity entity, PlayerVariables capability) {
		capability.ValenDebuff = ValenDebuff;
		capability.syncPlayerVariables(entity);
	}
}
