/*
 * Keeps a wearable form running while a player wears the full four-piece set and has a food level
 * above 1. In that case it renews short server-side effects, turns a nearby buggy entity into a
 * gatling item, and handles one-shot NBT flags: "henxin" on the helmet, and "jump" and "riderkick"
 * on the passed stack. A "jump" also starts a self-registering server tick listener that sets the
 * RiderKick capability five ticks later. When the set is incomplete, it undoes the form instead.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.configuration.GurucanFormInfConfiguration;
import net.welbero.kamenridergavv.entity.Vrocanbuggy2Entity;
import net.welbero.kamenridergavv.entity.VrocanbuggyEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.item.GurucanFormArmorItem;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.ItemHandlerHelper;

import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;

public class GurucanFormSystemProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The food term is 0 for any non-player, so non-players always take the else branch. A
		// player who removes any piece, or whose food level drops to 1 or below, also ends up
		// there.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
				.m_41720_() == KamenridergavvModItems.GURUCAN_FORM_ARMOR_BOOTS.get()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.GURUCAN_FORM_ARMOR_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
						.m_41720_() == KamenridergavvModItems.GURUCAN_FORM_ARMOR_HELMET.get()
				&& (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) > 1) {
			// Each effect lasts 60 ticks, so it lapses three seconds after the last call that
			// renewed it. Scaled amplifiers treat the config value as a level: (value + 1) *
			// ALL_VALUE - 1, truncated by the int cast. SLOWNESS 1 with ALL_VALUE 1.5 gives 2 *
			// 1.5 - 1 = 2, while SLOWNESS 0 gives 0.5, which casts to 0.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) 60,
						(int) ((((Double) GurucanFormInfConfiguration.SLOWNESS.get() + 1) * (Double) GurucanFormInfConfiguration.ALL_VALUE.get())
								- 1),
						false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(KamenridergavvModMobEffects.STEALTH.get(), (int) 60, (int) 0, false, false));
			// Unlike the scaled effects, RESISTANCE is used directly as the amplifier and ignores
			// ALL_VALUE.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 60, (int) ((double) GurucanFormInfConfiguration.RESISTANCE.get()), false,
						false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, (int) 60,
						(int) ((((Double) GurucanFormInfConfiguration.JUMP_BOOST.get() + 1) * (Double) GurucanFormInfConfiguration.ALL_VALUE.get())
								- 1),
						false, false));
			// Only this effect runs for 240 ticks; it is one of the three that the else branch
			// removes explicitly, while the rest simply expire.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, (int) 240, (int) 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, (int) 60,
						(int) ((((Double) GurucanFormInfConfiguration.STRENGTH.get() + 1) * (Double) GurucanFormInfConfiguration.ALL_VALUE.get())
								- 1),
						false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, (int) 60,
						(int) ((((Double) GurucanFormInfConfiguration.HUNGER.get() + 1) * (Double) GurucanFormInfConfiguration.ALL_VALUE.get())
								- 1),
						false, false));
			// Both boxes are 4 blocks wide and centred on x, y, z, which is the same region the
			// search below covers by inflating a point by 2.
			if ((!world.m_6443_(VrocanbuggyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 4, 4, 4), e -> true).isEmpty())
					|| ((!world.m_6443_(Vrocanbuggy2Entity.class, AABB.m_165882_(new Vec3(x, y, z), 4, 4, 4), e -> true).isEmpty()))) {
				Vec3 _center = new Vec3(x, y, z);
				// Sorting by squared distance means the nearest buggy is handled first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// The inventory check is redone for each entity, so once the nearest buggy has
					// put a gatling in the inventory, later buggies fail it and stay. If the
					// gatling was dropped because the inventory was full, the check passes again
					// and the next buggy is taken too.
					if ((entityiterator instanceof VrocanbuggyEntity || entityiterator instanceof Vrocanbuggy2Entity)
							&& !(entity instanceof Player _plr
									? _plr.m_150109_().m_36063_(
											new ItemStack(KamenridergavvModItems.VROCAN_GATLING.get()))
									: false)) {
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(KamenridergavvModItems.VROCAN_GATLING.get());
							_setstack.m_41764_(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (!entityiterator.f_19853_.m_5776_())
							entityiterator.m_146870_();
					}
				}
			}
			// henxin is a one-shot helmet flag: when it is set, the animation is switched and the
			// flag is cleared, so it fires once per setting.
			if ((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("henxin")) {
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
						.m_41720_() instanceof GurucanFormArmorItem _gturucanarmoritem) {
					// animationprocedure is a field of the item object, which every stack of that
					// item shares, not something stored per stack.
					_gturucanarmoritem.animationprocedure = "strat";
				}
				(entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("henxin", false);
			}
			// The new velocity replaces the current motion rather than adding to it, so horizontal
			// movement stops. The flag is cleared right after scheduling, so one setting starts
			// one timer.
			if ((itemstack).m_41784_().m_128471_("jump")) {
				entity.m_20256_(new Vec3(0, 2, 0));
				// Enable the rider kick a few server ticks after the jump
				new Object() {
					private int ticks = 0;
					private float waitTicks;
					private LevelAccessor world;

					// The listener registers only on the server side; in a client world nothing
					// listens, so RiderKick is never set, although the jump flag is still cleared.
					public void start(LevelAccessor world, int waitTicks) {
						this.waitTicks = waitTicks;
						if (!world.m_5776_())
							MinecraftForge.EVENT_BUS.register(this);
						this.world = world;
					}

					@SubscribeEvent
					public void tick(TickEvent.ServerTickEvent event) {
						// Counting only END phases gives one increment per server tick, so with
						// waitTicks 5, run fires on the fifth tick.
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							if (this.ticks >= this.waitTicks)
								run();
						}
					}

					private void run() {
						boolean riderKick = true;
						entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RiderKick = riderKick;
							capability.syncPlayerVariables(entity);
						});
						// Unregistering stops later ticks; without it, run would repeat on every
						// tick after the fifth.
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}.start(world, (int) 5);
				(itemstack).m_41784_().m_128379_("jump", false);
			}
			if ((itemstack).m_41784_().m_128471_("riderkick")) {
				// Horizontal speed is twice the look vector's x and z, with a fixed downward y of
				// -2. Looking straight along +x gives (2, -2, 0).
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_ * 2), -2, (entity.m_20154_().f_82481_ * 2)));
				(itemstack).m_41784_().m_128379_("riderkick", false);
			}
		} else {
			// Resets every registered scale type of the entity to its default.
			for (ScaleType type : ScaleRegistries.SCALE_TYPES.values()) {
				type.getScaleData(entity).setPersistence(type.getScaleData(entity).getPersistence());
				type.getScaleData(entity).resetScale();
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19611_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(KamenridergavvModMobEffects.STEALTH.get());
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19597_);
			// These blocks remove at most one each of the helmet, chestplate, boots and gatling
			// from the inventory, crafting grid included; the leggings are left in place.
			if (entity instanceof Player _player) {
				ItemStack _stkprov = new ItemStack(KamenridergavvModItems.GURUCAN_FORM_ARMOR_HELMET.get());
				_player.m_150109_().m_36022_(s -> _stkprov.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _stkprov = new ItemStack(KamenridergavvModItems.GURUCAN_FORM_ARMOR_CHESTPLATE.get());
				_player.m_150109_().m_36022_(s -> _stkprov.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _stkprov = new ItemStack(KamenridergavvModItems.GURUCAN_FORM_ARMOR_BOOTS.get());
				_player.m_150109_().m_36022_(s -> _stkprov.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _stkprov = new ItemStack(KamenridergavvModItems.VROCAN_GATLING.get());
				_player.m_150109_().m_36022_(s -> _stkprov.m_41720_() == s.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			{
				// Clears the Invisibility capability flag and syncs it; an entity without the
				// capability is skipped by ifPresent.
				final boolean _setval = false;
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Invisibility = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}

}
