/*
 * Handles a player's attempt to raise the Bake boss. When both of the player's combat data values
 * are at least 100 and a KenzoShigaEntity stands in a box of size 128 around (x, y, z), it clears
 * the map-wide BitterGavvEvent flag and plays a scripted dialogue through nested WaitToRun
 * callbacks. Each callback is created inside the previous one with a delay of 20, so the lines
 * arrive one after another. Midway through the dialogue, the nearest KenzoShigaEntity is swapped
 * for a BakeBossEntity. Otherwise the player only gets an encouraging line. Player data comes from
 * the capability, falling back to a fresh PlayerVariables when the entity has none.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.WaitToRun;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.welbero.kamenridergavv.entity.BakeBossEntity;
import net.welbero.kamenridergavv.entity.KenzoShigaEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SpawnBakeProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity != null) {
         // Both thresholds are inclusive, so 100 and 150 pass and 99.9 fails. The KenzoShiga check
         // only needs a non-empty result, because the filter accepts every entity of that class.
         if (((KamenridergavvModVariables.PlayerVariables)entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).CombatDataGlanewt >= 100.0D && ((KamenridergavvModVariables.PlayerVariables)entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).CombatDataBitterGavv >= 100.0D && !world.m_6443_(KenzoShigaEntity.class, AABB.m_165882_(new Vec3(x, y, z), 128.0D, 128.0D, 128.0D), (e) -> {
            return true;
         }).isEmpty()) {
            KamenridergavvModVariables.MapVariables.get(world).BitterGavvEvent = false;
            // The flag change is followed at once by syncData, so the map data carrying the new
            // value is pushed out.
            KamenridergavvModVariables.MapVariables.get(world).syncData(world);
            if (entity instanceof Player) {
               Player _player = (Player)entity;
               _player.m_6915_();
            }

            // Chat lines go only to a Player and only when its level is not client-side, so each
            // line is sent once, from the server side.
            if (entity instanceof Player && !((Player)entity).f_19853_.m_5776_()) {
               ((Player)entity).m_5661_(new TextComponent("<KenzoShiga> 吼~真是不错的数据呢"), false);
            }

            // The nested callbacks capture entity, x, y, z and world, so the later boss swap acts
            // around the original position even if the player has moved since.
            new WaitToRun(() -> {
               if (entity instanceof Player && !((Player)entity).f_19853_.m_5776_()) {
                  ((Player)entity).m_5661_(new TextComponent("<KenzoShiga> 这样就能完成了呢"), false);
               }

               new WaitToRun(() -> {
                  if (entity instanceof Player && !((Player)entity).f_19853_.m_5776_()) {
                     ((Player)entity).m_5661_(new TextComponent("<KenzoShiga> 超越生物的系统！"), false);
                  }

                  new WaitToRun(() -> {
                     if (entity instanceof Player && !((Player)entity).f_19853_.m_5776_()) {
                        ((Player)entity).m_5661_(new TextComponent("<KenzoShiga> " + entity.m_5446_().getString() + "君~再帮我一个忙吧"), false);
                     }

                     new WaitToRun(() -> {
                        if (entity instanceof Player && !((Player)entity).f_19853_.m_5776_()) {
                           ((Player)entity).m_5661_(new TextComponent("<KenzoShiga> 就是这个，大概是这样用的"), false);
                        }

                        Vec3 _center = new Vec3(x, y, z);
                        // Collects every entity within 64 of the centre on each axis and sorts
                        // them by squared distance, so the first KenzoShigaEntity met in the loop
                        // is the closest. If none is left by this point, the loop does nothing and
                        // no boss appears, but the last line is still scheduled.
                        List<Entity> _entfound = (List)world.m_6443_(Entity.class, (new AABB(_center, _center)).m_82400_(64.0D), (e) -> {
                           return true;
                        }).stream().sorted(Comparator.comparingDouble((_entcnd) -> {
                           return _entcnd.m_20238_(_center);
                        })).collect(Collectors.toList());

                        // Only the nearest KenzoShiga is replaced by the boss
                        for (Entity iteratorEntity : _entfound) {
                           if (!(iteratorEntity instanceof KenzoShigaEntity)) {
                              continue;
                           }

                           if (world instanceof Level) {
                              Level _level = (Level)world;
                              if (!_level.m_5776_()) {
                                 // The server branch plays the sound at the KenzoShiga's block
                                 // position with no excluded player; the client branch plays it
                                 // locally at the exact coordinates.
                                 _level.m_5594_((Player)null, new BlockPos(iteratorEntity.m_20185_(), iteratorEntity.m_20186_(), iteratorEntity.m_20189_()), (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:bake_henshin")), SoundSource.MASTER, 1.0F, 1.0F);
                              } else {
                                 _level.m_7785_(iteratorEntity.m_20185_(), iteratorEntity.m_20186_(), iteratorEntity.m_20189_(), (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamenridergavv:bake_henshin")), SoundSource.MASTER, 1.0F, 1.0F, false);
                              }
                           }

                           if (world instanceof ServerLevel) {
                              ServerLevel _level = (ServerLevel)world;
                              // Emits 2000 particles centred on the replaced entity, spread 1.0 on
                              // each axis with speed 1.0.
                              _level.m_8767_(ParticleTypes.f_123755_, iteratorEntity.m_20185_(), iteratorEntity.m_20186_(), iteratorEntity.m_20189_(), 2000, 1.0D, 1.0D, 1.0D, 1.0D);
                           }

                           if (world instanceof ServerLevel) {
                              ServerLevel _level = (ServerLevel)world;
                              Entity entityToSpawn = new BakeBossEntity((EntityType)KamenridergavvModEntities.BAKE_BOSS.get(), _level);
                              // The boss takes the replaced entity's position, a random yaw from 0
                              // up to 360 degrees and a pitch of 0.
                              entityToSpawn.m_7678_(iteratorEntity.m_20185_(), iteratorEntity.m_20186_(), iteratorEntity.m_20189_(), world.m_5822_().nextFloat() * 360.0F, 0.0F);
                              if (entityToSpawn instanceof Mob) {
                                 Mob _mobToSpawn = (Mob)entityToSpawn;
                                 // Spawn setup runs as MOB_SUMMONED, using the local difficulty at
                                 // the boss's position and no extra spawn data or tag, before the
                                 // entity is added to the world.
                                 _mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                              }

                              world.m_7967_(entityToSpawn);
                           }

                           // The KenzoShiga is removed only outside the client. The break then
                           // stops the loop, so at most one is replaced even when several are
                           // nearby.
                           if (!iteratorEntity.f_19853_.m_5776_()) {
                              iteratorEntity.m_146870_();
                           }
                           break;
                        }

                        // The final line comes one more delay after the swap.
                        new WaitToRun(() -> {
                           if (entity instanceof Player && !((Player)entity).f_19853_.m_5776_()) {
                              ((Player)entity).m_5661_(new TextComponent("<KenzoShiga> 变身吧，" + entity.m_5446_().getString() + "君~"), false);
                           }

                        }, 20);
                     }, 20);
                  }, 20);
               }, 20);
            }, 20);
         } else {
            // On the failure path there is no flag change and no boss; the player only gets the
            // encouragement line with their name in it.
            if (entity instanceof Player) {
               Player _player = (Player)entity;
               _player.m_6915_();
            }

            if (entity instanceof Player && !((Player)entity).f_19853_.m_5776_()) {
               ((Player)entity).m_5661_(new TextComponent("<KenzoShiga> 再加把劲啊~" + entity.m_5446_().getString() + "君~"), false);
            }
         }

      }
   }
}
