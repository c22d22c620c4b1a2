/*
 * Applies or strips a suit-based form on each call. When all four armor slots hold the expected
 * pieces and the player's m_36324_().m_38702_() value exceeds 1, it reapplies short timed effects
 * and clears nearby VrocanbuggyEntity instances. It also consumes one-shot "jump" and "riderkick"
 * flags stored in the passed item's tag. Otherwise it resets every Pehkui scale type, removes two
 * effects, takes form pieces out of the player's inventory and clears the Invisibility player
 * variable. Most effect strengths come from MarumallowFormConfigConfiguration scaled by ALL_VALUE,
 * and the jump path defers the RiderKick flag to a server-tick listener that unregisters itself
 * after firing.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.configuration.MarumallowFormConfigConfiguration;
import net.welbero.kamenridergavv.entity.VrocanbuggyEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;

public class MarumallowFormSystemProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null) {
			return;
		}
		// Each slot check falls back to ItemStack.f_41583_ for non-living entities, so they never
		// match. A non-player scores 0 on the final test, so any non-player takes the else branch.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MARUMALLOW_FORM_BOOTS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MARUMALLOW_FORM_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MARUMALLOW_FORM_HELMET.get()
				&& (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) > 1)) {
			// Effects last 60 ticks and are reapplied on each call. The amplifier is
			// (int)((SLOWNESS + 1) * ALL_VALUE - 1): SLOWNESS 2 with ALL_VALUE 1.5 gives 3 * 1.5 -
			// 1 = 3.5, truncated to 3, and with ALL_VALUE 1 a whole SLOWNESS value comes back
			// unchanged. JUMP_BOOST, STRENGTH and HUNGER below use the same formula.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, (int) ((((Double) MarumallowFormConfigConfiguration.SLOWNESS.get()) + 1) * ((Double) MarumallowFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 60, (int) 0, false, false));
			// RESISTANCE is not scaled by ALL_VALUE, only truncated, so 1.9 gives amplifier 1.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, (int) ((double) ((Double) MarumallowFormConfigConfiguration.RESISTANCE.get())), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, (int) ((((Double) MarumallowFormConfigConfiguration.JUMP_BOOST.get()) + 1) * ((Double) MarumallowFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
			// This effect runs 240 ticks at amplifier 0, four times as long as the others.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, (int) 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, (int) ((((Double) MarumallowFormConfigConfiguration.STRENGTH.get()) + 1) * ((Double) MarumallowFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60, (int) ((((Double) MarumallowFormConfigConfiguration.HUNGER.get()) + 1) * ((Double) MarumallowFormConfigConfiguration.ALL_VALUE.get()) - 1), false, false));
			// The search and m_146870_ below run only when a VrocanbuggyEntity is present in the
			// box around the point. Matches are visited nearest first, and each one is acted on
			// only where its level's m_5776_() is false.
			if (!world.m_6443_(VrocanbuggyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 4, 4, 4), e -> true).isEmpty()) {
				{
					final Vec3 center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center)))
							.collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof VrocanbuggyEntity) {
							if (!entityiterator.f_19853_.m_5776_()) {
								entityiterator.m_146870_();
							}
						}
					}
				}
			}
			// The "jump" flag is cleared right after scheduling, so each time it is set it
			// produces one launch and one RiderKick timer.
			if (itemstack.m_41784_().m_128471_("jump")) {
				entity.m_20256_(new Vec3(0, 2, 0));
				// Enables the rider kick five server ticks after the jump
				new Object() {
					// ticks counts END phases since registration, and run fires once it reaches
					// waitTicks (5 here).
					private int ticks = 0;
					private float waitTicks;
					private LevelAccessor world;

					// The listener is registered only when m_5776_() is false; otherwise tick
					// never runs and RiderKick is never set.
					public void start(LevelAccessor world, int waitTicks) {
						this.waitTicks = waitTicks;
						if (!world.m_5776_())
							MinecraftForge.EVENT_BUS.register(this);
						this.world = world;
					}

					@SubscribeEvent
					public void tick(TickEvent.ServerTickEvent event) {
						// Counting only END keeps the count at one per server tick, since the
						// event fires for both phases.
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							if (this.ticks >= this.waitTicks)
								run();
						}
					}

					// The entity is captured from the enclosing call. Entities without the
					// capability are skipped, but the listener still unregisters, so it fires
					// once.
					private void run() {
						boolean RiderKick = true;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RiderKick = RiderKick;
							capability.syncPlayerVariables(entity);
						});
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}.start(world, 5);
				itemstack.m_41784_().m_128379_("jump", false);
			}
			// The "riderkick" flag drives a vector built from the m_20154_() x and z parts times
			// 2, with y fixed at -2: (0.6, 0, 0.8) yields (1.2, -2, 1.6). The flag is then cleared
			// so this fires once.
			if (itemstack.m_41784_().m_128471_("riderkick")) {
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_) * (2), -2, (entity.m_20154_().f_82481_) * (2)));
				itemstack.m_41784_().m_128379_("riderkick", false);
			}
		} else {
			// Persistence is set to its own current value before resetScale, so that setting is
			// kept while each registered scale type is reset.
			for (ScaleType type : ScaleRegistries.SCALE_TYPES.values()) {
				type.getScaleData(entity).setPersistence(type.getScaleData(entity).getPersistence());
				type.getScaleData(entity).resetScale();
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_((KamenridergavvModMobEffects.STEALTH.get()));
			// Helmet, chestplate and boots each lose one matching item through m_36022_ with count
			// 1, matched by item only. The leggings are not removed.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.MARUMALLOW_FORM_HELMET.get());
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.MARUMALLOW_FORM_CHESTPLATE.get());
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(KamenridergavvModItems.MARUMALLOW_FORM_BOOTS.get());
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			// Every call that fails the form check clears and syncs Invisibility, even if it was
			// already false.
			boolean Invisibility = false;
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Invisibility = Invisibility;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
