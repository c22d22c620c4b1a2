/*
 * When a living entity dies wearing ENSHINBELTGAVV_LEGGINGS in its LEGS slot, its other armor is
 * cleared and two weapons are taken away. The head, chest and feet slots are set to stacks of
 * Blocks.f_50016_. A player also loses one GAVV_GABLADE_SWORD and one BOXING_GUMMIES_FIST.
 * onEntityDeath is the event entry point, and the public execute(Entity) runs the same logic with
 * no event. Both paths reach the private execute.
 */
package net.welbero.kamenridergavv.procedures;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The class is registered on the event bus, so onEntityDeath is called for every LivingDeathEvent,
 * not just for players.
 */
@Mod.EventBusSubscriber
public class DeadClearProcedure {
    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        if (event != null && event.getEntity() != null) {
            execute(event, event.getEntity());
        }
    }

    public static void execute(Entity entity) {
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        if (entity == null) return;
        // A non-living entity yields the empty stack here and so never matches the leggings.
        if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
                .m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()) {
            {
                Entity _ent = entity;
                if (_ent instanceof Player _player) {
                    // For players, armor slots are indexed by number: 3 here stands for HEAD, as
                    // the else branch shows, 2 for CHEST and 0 for FEET. Index 1, the legs, is
                    // never written, so the leggings stay on. m_6596_ is called after each write.
                    _player.m_150109_().f_35975_.set(3, new ItemStack(Blocks.f_50016_));
                    _player.m_150109_().m_6596_();
                } else if (_ent instanceof LivingEntity _entity) {
                    // Non-player living entities get the same clearing through m_8061_ on named
                    // equipment slots.
                    _entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(Blocks.f_50016_));
                }
            }
            {
                Entity _ent = entity;
                if (_ent instanceof Player _player) {
                    _player.m_150109_().f_35975_.set(2, new ItemStack(Blocks.f_50016_));
                    _player.m_150109_().m_6596_();
                } else if (_ent instanceof LivingEntity _entity) {
                    _entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(Blocks.f_50016_));
                }
            }
            {
                Entity _ent = entity;
                if (_ent instanceof Player _player) {
                    _player.m_150109_().f_35975_.set(0, new ItemStack(Blocks.f_50016_));
                    _player.m_150109_().m_6596_();
                } else if (_ent instanceof LivingEntity _entity) {
                    _entity.m_8061_(EquipmentSlot.FEET, new ItemStack(Blocks.f_50016_));
                }
            }
            if (entity instanceof Player _player) {
                // This stack is only a template: the predicate compares item types against it, and
                // it is never placed anywhere.
                ItemStack _setstack = new ItemStack(KamenridergavvModItems.GAVV_GABLADE_SWORD.get());
                ItemStack _stktoremove = _setstack;
                // The arguments are the item-type test, a count of 1 and the container from
                // f_36095_.m_39730_().
                _player.m_150109_().m_36022_(
                        stackToRemove -> _stktoremove.m_41720_() == stackToRemove.m_41720_(), 1,
                        _player.f_36095_.m_39730_()
                );
            }
            if (entity instanceof Player _player) {
                // The same template-and-remove pattern is repeated for BOXING_GUMMIES_FIST,
                // independent of whether the sword was found.
                ItemStack _setstack = new ItemStack(KamenridergavvModItems.BOXING_GUMMIES_FIST.get());
                ItemStack _stktoremove = _setstack;
                _player.m_150109_().m_36022_(
                        stackToRemove -> _stktoremove.m_41720_() == stackToRemove.m_41720_(), 1,
                        _player.f_36095_.m_39730_()
                );
            }
        }
    }
}
