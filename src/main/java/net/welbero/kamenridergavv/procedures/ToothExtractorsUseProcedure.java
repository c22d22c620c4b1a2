/*
 * Applies the tooth extractor from sourceentity to entity. First the tool stack takes one point of
 * damage, and if that breaks it, one item is removed and its damage is reset. The target's type
 * then decides the outcome. Dente, BitterGavvNpc and CopyPlayer only answer with a chat line.
 * Human1 and Human2 either complain and get a short effect, or lose a tooth, which stacks a long
 * effect on them and drops a GLANEWT_TOOTH at (x, y, z). Other entities get nothing beyond the
 * tool damage.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.Random;

import net.welbero.kamenridergavv.entity.BitterGavvNpcEntity;
import net.welbero.kamenridergavv.entity.CopyPlayerEntity;
import net.welbero.kamenridergavv.entity.DenteEntity;
import net.welbero.kamenridergavv.entity.Human1Entity;
import net.welbero.kamenridergavv.entity.Human2Entity;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.Util;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ToothExtractorsUseProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, ItemStack itemstack) {
      if (entity != null && sourceentity != null) {
         ItemStack _setstack = itemstack;
         // The damage roll gets a fresh Random and no player, so the break is handled here: the
         // stack shrinks by one and its damage goes back to 0.
         if (_setstack.m_41629_(1, new Random(), null)) {
            _setstack.m_41774_(1);
            _setstack.m_41721_(0);
         }

         if (!(entity instanceof Human1Entity) && !(entity instanceof Human2Entity)) {
            if (entity instanceof DenteEntity) {
               // Dente's reply is broadcast to every player on the server rather than sent to the
               // user, and only when a server is present.
               if (!world.m_5776_() && world.m_142572_() != null) {
                  world.m_142572_().m_6846_().m_11264_(new TextComponent("<" + entity.m_5446_().getString() + "> 欸！莫要谋害老夫"), ChatType.SYSTEM, Util.f_137441_);
               }
            } else if (entity instanceof BitterGavvNpcEntity) {
               if (sourceentity instanceof Player && !((Player)sourceentity).f_19853_.m_5776_()) {
                  ((Player)sourceentity).m_5661_(new TextComponent("<" + entity.m_5446_().getString() + "> 欸欸！现在不可以~"), false);
               }
            } else if (entity instanceof CopyPlayerEntity && sourceentity instanceof Player && !((Player)sourceentity).f_19853_.m_5776_()) {
               ((Player)sourceentity).m_5661_(new TextComponent("<" + entity.m_5446_().getString() + "> 啊~好可怕，走开~"), false);
            }
         } else if (!(Math.random() > 0.7D)) {
            // This branch runs when Math.random() is at most 0.7, about 70% of uses. For example,
            // 0.42 lands here and 0.85 falls through to the tooth branch.
            if (sourceentity instanceof Player && !((Player)sourceentity).f_19853_.m_5776_()) {
               ((Player)sourceentity).m_5661_(new TextComponent("<" + entity.m_5446_().getString() + "> 咦咦咦！在干什么啊你"), false);
            }

            // The effect lasts 200 ticks at amplifier 1.
            if (entity instanceof LivingEntity && !entity.f_19853_.m_5776_()) {
               ((LivingEntity)entity).m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 1, false, false));
            }
         } else {
            if (sourceentity instanceof Player && !((Player)sourceentity).f_19853_.m_5776_()) {
               ((Player)sourceentity).m_5661_(new TextComponent("<" + entity.m_5446_().getString() + "> 欸！很痛耶"), false);
            }

            // Each extra tooth raises the long effect by one level. With no effect present the
            // amplifier is 0, and with amplifier 2 already present the new one is 3, lasting
            // 999999 ticks.
            if (entity instanceof LivingEntity && ((LivingEntity)entity).m_21023_(MobEffects.f_19613_)) {
               if (entity instanceof LivingEntity && !entity.f_19853_.m_5776_()) {
                  ((LivingEntity)entity).m_7292_(new MobEffectInstance(MobEffects.f_19613_, 999999, 1 + (entity instanceof LivingEntity && ((LivingEntity)entity).m_21023_(MobEffects.f_19613_) ? ((MobEffectInstance)((LivingEntity)entity).m_21124_(MobEffects.f_19613_)).m_19564_() : 0), false, false));
               }
            } else if (entity instanceof LivingEntity && !entity.f_19853_.m_5776_()) {
               ((LivingEntity)entity).m_7292_(new MobEffectInstance(MobEffects.f_19613_, 999999, 0, false, false));
            }

            if (world instanceof Level) {
               Level _level = (Level)world;
               if (!_level.m_5776_()) {
                  ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack((ItemLike)KamenridergavvModItems.GLANEWT_TOOTH.get()));
                  // With a pickup delay of 0, the tooth can be picked up at once.
                  entityToSpawn.m_32010_(0);
                  _level.m_7967_(entityToSpawn);
               }
            }
         }

      }
   }
}
