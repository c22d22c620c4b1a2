/*
 * Starts a belt action for an entity, chosen by its worn leggings, its worn boots and the stack
 * returned by GochizoGetProcedure. With the ENSHINBELTGAVV leggings, a matching boots-and-item
 * pair starts a kick wind-up, which for two of the boots is gated by energy and a cooldown. Any
 * other item starts a transformation with item-specific sounds and, for GOCHIPOD, a spawned effect
 * entity. The HENSHIN_BELT_BITTER_GAVV leggings get a similar two-way split. Each animation is
 * applied on the client side and broadcast by the server through SetupAnimationsProcedure's
 * message, while state lives in tag flags on the worn stacks and the player variables capability,
 * with later steps deferred through WaitToRun.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;
import api.ankrya.hero_core_api.network.HeroCoreApiModVariables;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.List;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.command.AddAnimationParticle;
import net.welbero.kamenridergavv.entity.BitterHenshinEffects2Entity;
import net.welbero.kamenridergavv.entity.BitterHenshinEffectsEntity;
import net.welbero.kamenridergavv.entity.GochipodEffectsEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.welbero.kamenridergavv.item.EnshinbeltgavvItem;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.item.GeoArmorItem;

/**
 * Holds no fields; each call reads all of its state from the entity, its worn stacks, the world
 * and the player variables capability.
 */
public class DriverSkillOriginateProcedure {
    /**
     * x, y and z set where world sounds play and where the first effect entities are placed. The
     * second bitter effect is the exception: it reads the entity's own coordinates instead.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // With a null entity there is no equipment to read, so the call does nothing.
        if (entity == null)
            return;
        // First belt guard: the legs slot must hold ENSHINBELTGAVV_LEGGINGS, the leggings tag flag
        // "driver_head" must be false, and GochizoGetProcedure must return a stack whose item
        // differs from that of ItemStack.f_41583_. Non-living entities are given
        // ItemStack.f_41583_ in place of a worn stack, so they fail the first test. The second
        // block tests a different leggings item, so at most one of the two blocks runs per call.
        if ((entity instanceof LivingEntity living ? living.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()
                && ((!(entity instanceof LivingEntity living ? living.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128471_("driver_head")
                && GochizoGetProcedure.execute(entity).m_41720_() != ItemStack.f_41583_.m_41720_()))) {
            // Thirteen sounds from earlier idle, wait and use states are stopped before either
            // branch below starts its own. Each stop only happens when the entity is a Player.
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:gavv_wait_1", player);
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:zaku_zaku_chips", player);
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:vrocan", player);
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:fuwamallow", player);
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:marumallow", player);
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:chocodan_waiting", player);
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:gurucan_waiting", player);
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:bakucan", player);
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:eat_cake", player);
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:gavv_bushel_use", player);
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:ice_cream_use", player);
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:bz_shaking", player);
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:master_bz_wait", player);
            (entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", true);
            // The "chew" flag has just been set on the leggings tag. When the leggings item is an
            // EnshinbeltgavvItem that is also a GeoArmorItem, the same name goes into its
            // animationprocedure field. That field is set on the item object, not on the stack's
            // tag.
            if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() instanceof EnshinbeltgavvItem armorItem) {
                if (armorItem instanceof GeoArmorItem) {
                    armorItem.animationprocedure = "chew";
                }
            }
            // Because && binds before ||, six pairs select the kick wind-up. They are:
            // POPPIN_GUMMY_FORM_BOOTS with the boots' "kick" flag set and KICKIN_GUMMY;
            // CHOCODON_ASSIST_FORM_ARMOR_BOOTS with CHOCODAN; ZAKUZAKU_CHIPS_FORM_BOOTS with
            // ZAKU_ZAKU_CHIPS or HIRI_HIRI_CHIPS; BUSHEL_FORM_BOOTS with BUSHEL;
            // BLIZZARD_SORBET_FORM_BOOTS with BILZARRD_SORBEI; and GOCHIPOD with OVER_FORM_BOOTS
            // or MASTER_FORM_BOOTS. For example, CHOCODAN worn with BUSHEL_FORM_BOOTS matches none
            // of them and goes to the transformation branch.
            if (((entity instanceof LivingEntity living ? living.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_FORM_BOOTS.get()
                    && ((entity instanceof LivingEntity living ? living.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128471_("kick")
                    && GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.KICKIN_GUMMY.get())) || (entity instanceof LivingEntity
                    living1 ? living1.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.CHOCODON_ASSIST_FORM_ARMOR_BOOTS.get() && GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.CHOCODAN.get() || ((entity instanceof LivingEntity living1 ? living1.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ZAKUZAKU_CHIPS_FORM_BOOTS.get()
                    && (GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.ZAKU_ZAKU_CHIPS.get() || GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.HIRI_HIRI_CHIPS.get())) || (entity instanceof LivingEntity living2 ? living2.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BUSHEL_FORM_BOOTS.get()
                    && GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.BUSHEL.get() || (entity instanceof LivingEntity living3 ? living3.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BLIZZARD_SORBET_FORM_BOOTS.get()
                    && GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.BILZARRD_SORBEI.get() || GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.GOCHIPOD.get()
                    && ((entity instanceof LivingEntity living3 ? living3.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.OVER_FORM_BOOTS.get()
                    || (entity instanceof LivingEntity living4 ? living4.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MASTER_FORM_BOOTS.get())) {
                // Client branch: the animation is put straight into the player's modifier layer,
                // which is stored under kamenridergavv:player_animation. Entities that are not
                // AbstractClientPlayer instances get nothing here.
                if (world.m_5776_()) {
                    if ((Object) entity instanceof AbstractClientPlayer player) {
                        ModifierLayer<IAnimation> modifierLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
                        // A player whose associated data has no layer under that key returns null,
                        // so the check skips setAnimation rather than throwing.
                        if (modifierLayer != null)
                            modifierLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "kick_shake"))));
                    }
                }
                // Tell every connected client to play the animation on this entity
                if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel level) {
                    // Only a Player on a ServerLevel triggers the broadcast. Each message carries
                    // the animation name and this entity's numeric id, so a receiver can find the
                    // entity to animate.
                    List<Connection> networkmanagers = level.m_142572_().m_129919_().m_184193_();
                    // Holding the list's monitor while looping keeps code that changes the
                    // connection list under the same lock from altering it mid-iteration. Without
                    // it, a ConcurrentModificationException could be thrown.
                    synchronized (networkmanagers) {
                        for (Connection networkmanager : networkmanagers) {
                            // Only connections that pass both checks are sent the message; the
                            // others are skipped silently.
                            if (!networkmanager.m_129537_() && networkmanager.m_129536_()) {
                                KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("kick_shake"),
                                        entity.m_142049_(), true), networkmanager, NetworkDirection.PLAY_TO_CLIENT);
                            }
                        }
                    }
                }
                // After the wind-up starts, the boots pick the follow-up. BLIZZARD_SORBET boots
                // hand off to IceRuningProcedure, and the other four non-GOCHIPOD boots play
                // kickin_gummy_change. OVER and MASTER boots, the only ones left, go on to the
                // time-stop, effect, cooldown and energy checks.
                if ((entity instanceof LivingEntity livingEntity
                        ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BLIZZARD_SORBET_FORM_BOOTS.get())
                    IceRuningProcedure.execute(entity);
                else if ((entity instanceof LivingEntity livingEntity
                        ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.OVER_FORM_BOOTS.get()
                        && (entity instanceof LivingEntity livingEntity
                        ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.MASTER_FORM_BOOTS.get()) {
                    // On the server the sound is played at (x, y, z) with a null player, so no
                    // nearby player is excluded, including this one. On the client it is played
                    // locally instead. Every world sound in this method uses volume 5 and pitch 1.
                    if (world instanceof Level level && !level.m_5776_())
                        level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:kickin_gummy_change")), SoundSource.PLAYERS, 5, 1);
                    else if (world instanceof Level level)
                        level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:kickin_gummy_change")), SoundSource.PLAYERS, 5, 1,
                                false);
                } else if (HeroCoreApiModVariables.WorldVariables.get(world).timeStop != 1) {
                    // Reached only when the world's timeStop value is not 1. An entity already
                    // under ENERGY_LOST gets neither the shake nor a message, and the failure path
                    // below applies that same effect. So after a failed attempt, retries do
                    // nothing until the effect ends.
                    if (!(entity instanceof LivingEntity _livEnt
                            && _livEnt.m_21023_((MobEffect) KamenridergavvModMobEffects.ENERGY_LOST.get()))) {
                        // RiderKickCooling must be 0 or less. When the capability is missing, a
                        // new default PlayerVariables is read instead, so the outcome then depends
                        // on its default values. Nothing here lowers the cooldown, while the
                        // bitter block sets it to 11.
                        if (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).RiderKickCooling <= 0) {
                            // A GochipodEnergy of 60 passes this check and 59.9 fails it. The
                            // energy is only read here and never reduced.
                            if (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).GochipodEnergy >= 60) {
                                // OVER and MASTER boots run identical steps: a bz_shake sound, the
                                // boots' "shake" flag set to true, and a deferred bz_shaking
                                // sound.
                                if ((entity instanceof LivingEntity livingEntity
                                        ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.OVER_FORM_BOOTS.get()) {
                                    if (entity instanceof Player player)
                                        SimpleControl.SoundPlay("kamenridergavv:bz_shake", player, false);
                                    (entity instanceof LivingEntity livingEntity
                                            ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("shake",

                                            true);
                                    // After a delay of 19, the task reads the boots stack again
                                    // and checks "shake" at that moment. bz_shaking starts only if
                                    // the flag is still true then, so clearing it within that
                                    // window means the sound never starts.
                                    new WaitToRun(() -> {
                                        if ((entity instanceof LivingEntity livingEntity
                                                ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128471_("shake")) {
                                            if (entity instanceof Player player)
                                                SimpleControl.SoundPlay("kamenridergavv:bz_shaking", player, true);
                                        }
                                    }, 19);
                                } else if ((entity instanceof LivingEntity livingEntity
                                        ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.MASTER_FORM_BOOTS.get()) {
                                    // Same three steps as the OVER_FORM_BOOTS branch, reached only
                                    // for MASTER_FORM_BOOTS.
                                    if (entity instanceof Player player)
                                        SimpleControl.SoundPlay("kamenridergavv:bz_shake", player, false);
                                    (entity instanceof LivingEntity livingEntity
                                            ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128379_("shake",

                                            true);
                                    new WaitToRun(() -> {
                                        if ((entity instanceof LivingEntity livingEntity
                                                ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41784_().m_128471_("shake")) {
                                            if (entity instanceof Player player)
                                                SimpleControl.SoundPlay("kamenridergavv:bz_shaking", player, true);
                                        }
                                    }, 19);
                                }
                            } else {
                                // Not enough energy: on the server, ENERGY_LOST is applied for 150
                                // ticks, which is 7.5 seconds at 20 ticks per second. It uses
                                // amplifier 0, with the ambient and visible flags both false.
                                if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                                    _entity.m_7292_(new MobEffectInstance((MobEffect) KamenridergavvModMobEffects.ENERGY_LOST.get(), 150, 0, false, false));
                                // The player is also sent a message built from the literal string,
                                // on the server side only.
                                if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                                    _player.m_5661_(new TextComponent("§c能量不够用了呢"), true);
                            }
                        }
                    }
                } else {
                    // Reached when timeStop equals 1. No effect, cooldown or energy check runs;
                    // only the server-side message is sent.
                    if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                        _player.m_5661_(new TextComponent("此状态下无法使用"), true);
                }
            } else {
                // Transformation branch, taken when the boots and loaded item match none of the
                // six kick pairs. It plays "gavvhenshin1" here and broadcasts it in the same way
                // as the kick animation.
                if (world.m_5776_()) {
                    if ((Object) entity instanceof AbstractClientPlayer player) {
                        ModifierLayer<IAnimation> modifierLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
                        if (modifierLayer != null)
                            modifierLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvhenshin1"))));
                    }
                }
                // Same broadcast loop as the kick branch, carrying "gavvhenshin1".
                if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel level) {
                    List<Connection> networkmanagers = level.m_142572_().m_129919_().m_184193_();
                    synchronized (networkmanagers) {
                        for (Connection networkmanager : networkmanagers) {
                            if (!networkmanager.m_129537_() && networkmanager.m_129536_()) {
                                KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvhenshin1"),
                                        entity.m_142049_(), true), networkmanager, NetworkDirection.PLAY_TO_CLIENT);
                            }
                        }
                    }
                }
                // CANDYFULL lasts 1200 ticks, one minute at 20 ticks per second. It is applied
                // only on the server, at amplifier 0 with both flags false.
                if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                    _entity.m_7292_(new MobEffectInstance((MobEffect) KamenridergavvModMobEffects.CANDYFULL.get(), 1200, 0, false, false));
                // The first matching test picks the transformation sound, checked in this order:
                // CAC_KING, GOCHIPOD, BILZARRD_SORBEI, the three gummy items, ZAKU_ZAKU_CHIPS,
                // then anything else. GochizoGetProcedure is called again for every comparison.
                if (GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.CAC_KING.get()) {
                    // With CAC_KING, wearing CAKE_KING_FORM_BOOTS chooses cake_chrage; any other
                    // boots choose cake_eating.
                    if ((entity instanceof LivingEntity livingEntity
                            ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.CAKE_KING_FORM_BOOTS.get()) {
                        if (entity instanceof Player player)
                            SimpleControl.SoundPlay("kamenridergavv:cake_chrage", player, true);
                    } else {
                        if (entity instanceof Player player)
                            SimpleControl.SoundPlay("kamenridergavv:cake_eating", player, true);
                    }
                } else if (GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.GOCHIPOD.get()) {
                    (entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("waiting",

                            false);
                    // Once the leggings' "waiting" flag is false, the three GOCHIPOD wait and on
                    // sounds are stopped before gochipod_henxin_wait1 starts below.
                    if (entity instanceof Player player)
                        SimpleControl.SoundStop("kamenridergavv:gochipod_henxin_wait", player);
                    if (entity instanceof Player player)
                        SimpleControl.SoundStop("kamenridergavv:over_on", player);
                    if (entity instanceof Player player)
                        SimpleControl.SoundStop("kamenridergavv:master_on", player);
                    {
                        // Henxing becomes true and is synced inside the same lambda. An entity
                        // without the capability skips the lambda, so nothing is set or synced for
                        // it.
                        boolean _setval = true;
                        entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.Henxing = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                    if (entity instanceof Player player)
                        SimpleControl.SoundPlay("kamenridergavv:gochipod_henxin_wait1", player, true);
                    // Server only. The GochipodEffectsEntity is placed at (x, y, z) with an angle
                    // drawn from 0 up to 360 and a second angle of 0. It is then passed the entity
                    // through m_20329_ and finally added to the world.
                    if (world instanceof ServerLevel level) {
                        Entity entityToSpawn = new GochipodEffectsEntity((EntityType) KamenridergavvModEntities.GOCHIPOD_EFFECTS.get(), level);
                        entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
                        entityToSpawn.m_20329_(entity);
                        // The instanceof tests let the same spawn steps serve whatever base type
                        // the effect class has. A branch is skipped when its type does not match.
                        if (entityToSpawn instanceof TamableAnimal tamabale && entity instanceof Player player)
                            tamabale.m_21828_(player);
                        if (entityToSpawn instanceof Mob mobEntity)
                            mobEntity.m_6518_(level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                        world.m_7967_(entityToSpawn);
                    }
                } else if (GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.BILZARRD_SORBEI.get()) {
                    // BILZARRD_SORBEI only starts ice_cream_wait through SoundPlay, so non-players
                    // get no sound here, unlike the world sounds below.
                    if (entity instanceof Player player)
                        SimpleControl.SoundPlay("kamenridergavv:ice_cream_wait", player, true);
                } else if (GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.POPPIN_GUMMY_GOCHIZO.get()
                        || GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.GOCHIZOPUN.get() || GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.KICKIN_GUMMY.get()) {
                    // POPPIN_GUMMY_GOCHIZO, GOCHIZOPUN and KICKIN_GUMMY share gavv_wait_2, played
                    // the same two-sided way as kickin_gummy_change.
                    if (world instanceof Level level && !level.m_5776_())
                        level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:gavv_wait_2")), SoundSource.PLAYERS, 5, 1);
                    else if (world instanceof Level level)
                        level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:gavv_wait_2")), SoundSource.PLAYERS, 5, 1, false);
                } else {
                    // ZAKU_ZAKU_CHIPS gets eating_zaku_waiting. Everything else falls back to
                    // gavv_wait_2, including HIRI_HIRI_CHIPS, CHOCODAN or BUSHEL when their
                    // matching boots are not worn.
                    if (GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.ZAKU_ZAKU_CHIPS.get()) {
                        if (world instanceof Level level && !level.m_5776_())
                            level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:eating_zaku_waiting")),
                                    SoundSource.PLAYERS, 5, 1);
                        else if (world instanceof Level level)
                            level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:eating_zaku_waiting")), SoundSource.PLAYERS, 5, 1,
                                    false);
                    } else {
                        if (world instanceof Level level && !level.m_5776_())
                            level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:gavv_wait_2")), SoundSource.PLAYERS, 5, 1);
                        else if (world instanceof Level level)
                            level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:gavv_wait_2")), SoundSource.PLAYERS, 5, 1, false);
                    }
                }
            }
        }
        // Bitter belt guard: HENSHIN_BELT_BITTER_GAVV_LEGGINGS are worn, "driver_head" is false
        // and some item is loaded. There must also be no BitterHenshinEffectsEntity in the AABB
        // built from (x, y, z) and 4, 4, 4. While a first bitter effect from an earlier call is
        // still inside that box, repeated calls do nothing. The lambda accepts every entity found.
        if ((entity instanceof LivingEntity living1 ? living1.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.HENSHIN_BELT_BITTER_GAVV_LEGGINGS.get()
                && ((!(entity instanceof LivingEntity living5 ? living5.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128471_("driver_head")
                && GochizoGetProcedure.execute(entity).m_41720_() != ItemStack.f_41583_.m_41720_()) && world.m_6443_(BitterHenshinEffectsEntity.class, AABB.m_165882_(new Vec3(x, y, z), 4, 4, 4),
                BitterHenshinEffectsEntity -> true).isEmpty())) {
            // Only sparkingummy_use is stopped here, not the thirteen sounds stopped for the first
            // belt.
            if (entity instanceof Player player)
                SimpleControl.SoundStop("kamenridergavv:sparkingummy_use", player);
            {
                // RiderKickCooling is set to 11 on every bitter activation, kick or
                // transformation. The first belt's OVER and MASTER path proceeds only when this
                // value is 0 or less.
                double _setval = 11;
                entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.RiderKickCooling = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            (entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("chew", true);
            // Same "chew" hand-off as for the first belt. It only takes effect if the bitter
            // leggings item is itself an EnshinbeltgavvItem that is also a GeoArmorItem.
            if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() instanceof EnshinbeltgavvItem armorItem) {
                if (armorItem instanceof GeoArmorItem) {
                    armorItem.animationprocedure = "chew";
                }
            }
            // BITTER_GAVV_BOOTS with SPARKIN_GUMMY is the only bitter kick pair. It plays and
            // broadcasts kick_shake and starts bitter_gavv_charge, with no energy, effect or
            // time-stop check.
            if ((entity instanceof LivingEntity living6 ? living6.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.BITTER_GAVV_BOOTS.get()
                    && GochizoGetProcedure.execute(entity).m_41720_() == KamenridergavvModItems.SPARKIN_GUMMY.get()) {
                if (world.m_5776_()) {
                    if ((Object) entity instanceof AbstractClientPlayer player) {
                        ModifierLayer<IAnimation> modifierLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
                        if (modifierLayer != null)
                            modifierLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "kick_shake"))));
                    }
                }
                if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel level) {
                    List<Connection> networkmanagers = level.m_142572_().m_129919_().m_184193_();
                    synchronized (networkmanagers) {
                        for (Connection networkmanager : networkmanagers) {
                            if (!networkmanager.m_129537_() && networkmanager.m_129536_()) {
                                KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("kick_shake"),
                                        entity.m_142049_(), true), networkmanager, NetworkDirection.PLAY_TO_CLIENT);
                            }
                        }
                    }
                }
                // SoundPlay needs a Player, so other living entities get the animation but no
                // charge sound.
                if (entity instanceof Player player)
                    SimpleControl.SoundPlay("kamenridergavv:bitter_gavv_charge", player, true);
            } else {
                // Any other loaded item runs the bitter transformation. It plays bitter_gavv_wave,
                // adds deferred particles, applies CANDYFULL for 1200 ticks, plays an eating sound
                // and spawns two effect entities one after the other.
                if (world.m_5776_()) {
                    if ((Object) entity instanceof AbstractClientPlayer player) {
                        ModifierLayer<IAnimation> modifierLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("kamenridergavv", "player_animation"));
                        if (modifierLayer != null)
                            modifierLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "bitter_gavv_wave"))));
                    }
                }
                if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel level) {
                    List<Connection> networkmanagers = level.m_142572_().m_129919_().m_184193_();
                    synchronized (networkmanagers) {
                        for (Connection networkmanager : networkmanagers) {
                            if (!networkmanager.m_129537_() && networkmanager.m_129536_()) {
                                KamenridergavvMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("bitter_gavv_wave"),
                                        entity.m_142049_(), true), networkmanager, NetworkDirection.PLAY_TO_CLIENT);
                            }
                        }
                    }
                }
                // After a delay of 15, AddAnimationParticle adds the particles named after the
                // same "bitter_gavv_wave" animation started above.
                new WaitToRun(() -> {
                    AddAnimationParticle.AddAnimationParticles(entity, "bitter_gavv_wave");
                }, 15);
                if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                    _entity.m_7292_(new MobEffectInstance((MobEffect) KamenridergavvModMobEffects.CANDYFULL.get(), 1200, 0, false, false));
                // Only Player entities hear the eating sound, while CANDYFULL above reaches any
                // living entity.
                if (entity instanceof Player player)
                    SimpleControl.SoundPlay("kamenridergavv:bitter_gavv_driver_eating", player, true);
                // The first effect is placed at the passed (x, y, z). Its removal task is
                // scheduled before the effect is added to the world.
                if (world instanceof ServerLevel level) {
                    Entity entityToSpawn = new BitterHenshinEffectsEntity((EntityType) KamenridergavvModEntities.BITTER_HENSHIN_EFFECTS.get(), level);
                    entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
                    if (entityToSpawn instanceof TamableAnimal tamabale && entity instanceof Player player)
                        tamabale.m_21828_(player);
                    entityToSpawn.m_20329_(entity);
                    // The first effect only lives for a short moment
                    new WaitToRun(() -> {
                        // Runs after a delay of 10. The side check reads the effect entity's own
                        // level, so removal happens only on the server.
                        if (!entityToSpawn.f_19853_.m_5776_())
                            entityToSpawn.m_146870_();
                    }, 10);
                    if (entityToSpawn instanceof Mob mobEntity)
                        mobEntity.m_6518_(level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                    world.m_7967_(entityToSpawn);
                }
                // The second effect comes from a separate task with the same delay of 10, not
                // chained to the first effect's removal. It is placed at the coordinates the
                // entity has when the task runs, so it appears where the entity is then, not at
                // (x, y, z).
                new WaitToRun(() -> {
                    if (world instanceof ServerLevel level) {
                        Entity entityToSpawn = new BitterHenshinEffects2Entity((EntityType) KamenridergavvModEntities.BITTER_HENSHIN_EFFECTS_2.get(), level);
                        entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
                        if (entityToSpawn instanceof TamableAnimal tamabale && entity instanceof Player player)
                            tamabale.m_21828_(player);
                        entityToSpawn.m_20329_(entity);
                        if (entityToSpawn instanceof Mob mobEntity)
                            mobEntity.m_6518_(level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                        // Added only inside a ServerLevel, so on a client this task creates
                        // nothing.
                        world.m_7967_(entityToSpawn);
                    }
                }, 10);
            }
        }
    }
}
