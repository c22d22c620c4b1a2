/*
 * Drives the Bushel form. A player wearing the full Bushel set with the Enshin belt leggings and
 * having a food level above 1 gets buffs kept up, turns a nearby Vrocan buggy into a Vrocan
 * Gatling item, and has one-shot boolean tag flags acted on: henxin on the helmet, and jump and
 * riderkick on the passed stack. Any other state runs the teardown instead. That path resets
 * Pehkui scales, clears effects, takes the form items back and clears the synced Invisibility
 * variable. The jump flag schedules a server-tick listener that sets RiderKick five ticks later.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.configuration.BushelFormInfConfiguration;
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

public class BushelFormSystemProcedure {
    /**
     * x, y and z are the centre of the buggy search, and itemstack carries the jump and riderkick
     * flags.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null) {
            return;
        }
        // A non-living entity is tested through the empty stack, and a non-player counts as food
        // level 0, so only a player can enter this branch. The LivingEntity casts further down
        // rely on this.
        if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BUSHEL_FORM_BOOTS.get() && (entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get() && (entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BUSHEL_FORM_CHESTPLATE.get() && (entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BUSHEL_FORM_HELMET.get() && (entity instanceof Player ? ((Player) entity).m_36324_().m_38702_() : 0) > 1) {
            // Effects are added only on the server. Each lasts 60 ticks, so it runs out unless
            // execute is called again before then, and the false flags make it non-ambient and
            // without particles.
            if ((entity instanceof LivingEntity) && !((LivingEntity) entity).f_19853_.m_5776_()) {
                ((LivingEntity) entity).m_7292_(new MobEffectInstance((MobEffect) KamenridergavvModMobEffects.STEALTH.get(), 60, 0, false, false));
            }
            // RESISTANCE is used directly as the amplifier and, unlike the next three, is not
            // scaled by ALL_VALUE.
            if ((entity instanceof LivingEntity) && !((LivingEntity) entity).f_19853_.m_5776_()) {
                ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, (int) ((Double) BushelFormInfConfiguration.RESISTANCE.get()).doubleValue(), false, false));
            }
            // The amplifier is (config + 1) * ALL_VALUE - 1, cast to int. JUMP_BOOST 1 with
            // ALL_VALUE 2 gives 2*2-1 = 3, which is level IV. Config 0 with ALL_VALUE 1.5 gives
            // 0.5, which truncates to 0.
            if ((entity instanceof LivingEntity) && !((LivingEntity) entity).f_19853_.m_5776_()) {
                ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, (int) ((((Double) BushelFormInfConfiguration.JUMP_BOOST.get()).doubleValue() + 1.0d) * ((Double) BushelFormInfConfiguration.ALL_VALUE.get()).doubleValue() - 1.0d), false, false));
            }
            // This effect lasts 240 ticks at amplifier 0 and is one of those removed again in the
            // teardown.
            if ((entity instanceof LivingEntity) && !((LivingEntity) entity).f_19853_.m_5776_()) {
                ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, false, false));
            }
            if ((entity instanceof LivingEntity) && !((LivingEntity) entity).f_19853_.m_5776_()) {
                ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, (int) ((((Double) BushelFormInfConfiguration.STRENGTH.get()).doubleValue() + 1.0d) * ((Double) BushelFormInfConfiguration.ALL_VALUE.get()).doubleValue() - 1.0d), false, false));
            }
            // HUNGER is scaled by ALL_VALUE in the same way as jump boost and strength.
            if ((entity instanceof LivingEntity) && !((LivingEntity) entity).f_19853_.m_5776_()) {
                ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60, (int) ((((Double) BushelFormInfConfiguration.HUNGER.get()).doubleValue() + 1.0d) * ((Double) BushelFormInfConfiguration.ALL_VALUE.get()).doubleValue() - 1.0d), false, false));
            }
            // A size of 4 gives a box reaching 2 blocks each way from (x, y, z). The search below
            // inflates a point by 2, so both cover the same cube.
            if (!world.m_6443_(VrocanbuggyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 4.0d, 4.0d, 4.0d), e -> {
                return true;
            }).isEmpty() || !world.m_6443_(Vrocanbuggy2Entity.class, AABB.m_165882_(new Vec3(x, y, z), 4.0d, 4.0d, 4.0d), e2 -> {
                return true;
            }).isEmpty()) {
                Vec3 center = new Vec3(x, y, z);
                // Every entity in the cube is sorted nearest first, so the closest buggy is
                // handled first.
                List<Entity> foundEntities = (List) world.m_6443_(Entity.class, new AABB(center, center).m_82400_(2.0d), e3 -> {
                    return true;
                }).stream().sorted(Comparator.comparingDouble(candidate -> {
                    return candidate.m_20238_(center);
                })).collect(Collectors.toList());
                for (Entity entityiterator : foundEntities) {
                    if ((entityiterator instanceof VrocanbuggyEntity) || (entityiterator instanceof Vrocanbuggy2Entity)) {
                        // A buggy is consumed only while the player holds no Vrocan Gatling, so
                        // once one lands in the inventory the rest in range stay. If the inventory
                        // was full, the gatling is dropped instead, the check stays false, and the
                        // next buggy is consumed too.
                        if (!(entity instanceof Player) || !((Player) entity).m_150109_().m_36063_(new ItemStack((ItemLike) KamenridergavvModItems.VROCAN_GATLING.get()))) {
                            if (entity instanceof Player) {
                                Player player = (Player) entity;
                                ItemStack newStack = new ItemStack((ItemLike) KamenridergavvModItems.VROCAN_GATLING.get());
                                newStack.m_41764_(1);
                                ItemHandlerHelper.giveItemToPlayer(player, newStack);
                            }
                            // The buggy is removed on the server only.
                            if (!entityiterator.f_19853_.m_5776_()) {
                                entityiterator.m_146870_();
                            }
                        }
                    }
                }
            }
            // henxin is a one-shot flag on the helmet's tag. It starts the strat animation once
            // and is then reset, so later calls skip it.
            if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("henxin")) {
                // The cast holds because only a player reaches this point. The animation field is
                // set on the Item object, not on the stack.
                if (((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof GurucanFormArmorItem gurucanArmor) {
                    gurucanArmor.animationprocedure = "strat";
                }
                (entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128379_("henxin", false);
            }
            // jump launches the entity straight up at 2 blocks per tick and arms RiderKick after a
            // delay. The flag is cleared, so this fires once each time it is set.
            if (itemstack.m_41784_().m_128471_("jump")) {
                entity.m_20256_(new Vec3(0.0d, 2.0d, 0.0d));
                // The listener registers on the Forge bus only on the server, so on a client world
                // run never happens. Each END phase adds one tick; with waitTicks 5, run fires on
                // the fifth, sets RiderKick through the capability, syncs it and unregisters so it
                // runs once.
                new Object() {
                    private int ticks = 0;
                    private float waitTicks;
                    private LevelAccessor world;

                    public void start(LevelAccessor world2, int waitTicks) {
                        this.waitTicks = waitTicks;
                        if (!world2.m_5776_())
                            MinecraftForge.EVENT_BUS.register(this);
                        this.world = world2;
                    }

                    @SubscribeEvent
                    public void tick(TickEvent.ServerTickEvent event) {
                        if (event.phase == TickEvent.Phase.END) {
                            this.ticks++;
                            if (this.ticks >= this.waitTicks) {
                                run();
                            }
                        }
                    }

                    private void run() {
                        boolean setValue = true;
                        entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
                            playerVariables.RiderKick = setValue;
                            playerVariables.syncPlayerVariables(entity);
                        });
                        MinecraftForge.EVENT_BUS.unregister(this);
                    }
                }.start(world, 5);
                itemstack.m_41784_().m_128379_("jump", false);
            }
            // riderkick dives along the horizontal look direction; looking straight along +x gives
            // a velocity of (2, -2, 0). The flag is cleared and the method returns, as it does
            // without the flag, so teardown never follows an active call.
            if (itemstack.m_41784_().m_128471_("riderkick")) {
                entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 2.0d, -2.0d, entity.m_20154_().f_82481_ * 2.0d));
                itemstack.m_41784_().m_128379_("riderkick", false);
                return;
            }
            return;
        }
        // Teardown is reached when any piece is missing, the entity is not a player, or the food
        // level is 1 or less. Every registered Pehkui scale on the entity is reset.
        for (ScaleType type : ScaleRegistries.SCALE_TYPES.values()) {
            type.getScaleData(entity).setPersistence(type.getScaleData(entity).getPersistence());
            type.getScaleData(entity).resetScale();
        }
        // Removes the 240-tick effect, the stealth effect and one more vanilla effect; removing an
        // effect the entity lacks does nothing.
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).m_21195_(MobEffects.f_19611_);
        }
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).m_21195_((MobEffect) KamenridergavvModMobEffects.STEALTH.get());
        }
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).m_21195_(MobEffects.f_19597_);
        }
        // Each of these blocks removes at most one item of its type from the inventory or crafting
        // grid, matching by item only. The Enshin belt leggings are not among them.
        if (entity instanceof Player) {
            Player player2 = (Player) entity;
            ItemStack stackToRemove = new ItemStack((ItemLike) KamenridergavvModItems.BUSHEL_FORM_HELMET.get());
            player2.m_150109_().m_36022_(p -> {
                return stackToRemove.m_41720_() == p.m_41720_();
            }, 1, player2.f_36095_.m_39730_());
        }
        if (entity instanceof Player) {
            Player player3 = (Player) entity;
            ItemStack stackToRemove2 = new ItemStack((ItemLike) KamenridergavvModItems.BUSHEL_FORM_CHESTPLATE.get());
            player3.m_150109_().m_36022_(p2 -> {
                return stackToRemove2.m_41720_() == p2.m_41720_();
            }, 1, player3.f_36095_.m_39730_());
        }
        if (entity instanceof Player) {
            Player player4 = (Player) entity;
            ItemStack stackToRemove3 = new ItemStack((ItemLike) KamenridergavvModItems.BUSHEL_FORM_BOOTS.get());
            player4.m_150109_().m_36022_(p3 -> {
                return stackToRemove3.m_41720_() == p3.m_41720_();
            }, 1, player4.f_36095_.m_39730_());
        }
        if (entity instanceof Player) {
            Player player5 = (Player) entity;
            ItemStack stackToRemove4 = new ItemStack((ItemLike) KamenridergavvModItems.XMAX.get());
            player5.m_150109_().m_36022_(p4 -> {
                return stackToRemove4.m_41720_() == p4.m_41720_();
            }, 1, player5.f_36095_.m_39730_());
        }
        // Clears Invisibility in the player variables and syncs it; an entity without the
        // capability is skipped.
        boolean setValue = false;
        entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
            playerVariables.Invisibility = setValue;
            playerVariables.syncPlayerVariables(entity);
        });
    }
}
