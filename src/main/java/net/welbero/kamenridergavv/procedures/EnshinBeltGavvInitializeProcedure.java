/*
 * Runs at the END phase of each player tick to keep belt state in step with the worn armour.
 * HenxinLock is set from whether the LEGS slot holds either belt; without one, the stack from
 * GochizoGetProcedure is handed back, the gochizo tag is cleared and player sounds stop.
 * Invisibility is then cleared when head, chest and feet are bare and Henxing is off, and
 * clearTime tags in the inventory are counted down.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class EnshinBeltGavvInitializeProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers outside the tick event; passes a null event, which the body never
	 * reads.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Either belt counts as worn; a non-living entity is treated as holding the empty stack,
		// so it falls to the else branch.
		if ((((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get()
				|| (((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == KamenridergavvModItems.HENSHIN_BELT_BITTER_GAVV_LEGGINGS.get()) {
			boolean _setval = true;
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HenxinLock = _setval;
				capability.syncPlayerVariables(entity);
			});
		} else {
			boolean _setval = false;
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HenxinLock = _setval;
				capability.syncPlayerVariables(entity);
			});
			// Acts only when GochizoGetProcedure returns a stack whose item differs from the empty
			// stack's, so a player with nothing stored gets nothing.
			if (GochizoGetProcedure.execute(entity).m_41720_() != (ItemStack.f_41583_).m_41720_()) {
				if (entity instanceof Player _player) {
					// The count is set to 1 before giving, so one item comes back whatever count
					// was stored.
					ItemStack _setstack = (GochizoGetProcedure.execute(entity));
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _player)
					_player.m_6844_(EquipmentSlot.LEGS).m_41784_().m_128365_("gochizo", (ItemStack.f_41583_).m_41739_(new CompoundTag()));
				{
					Entity _ent = entity;
					// Runs only on the logical server, as the entity at permission level 4, so @s
					// targets this player.
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
						_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4), ("stopsound @s player"));
					}
				}
			}
		}
		// Each slot is compared with the empty stack's item, so this passes only when all three
		// slots are bare.
		if ((((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == (ItemStack.f_41583_).m_41720_()
				&& (((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == (ItemStack.f_41583_).m_41720_()
				&& (((entity instanceof LivingEntity _livEnt ) ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == (ItemStack.f_41583_).m_41720_()) {
			// With no capability a fresh PlayerVariables supplies the default Henxing, and the
			// write below then has nothing to change.
			if (!(entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Henxing) {
				boolean _setval = false;
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Invisibility = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Count down each tagged item's clearTime and remove the item once it runs out
		AtomicReference<IItemHandler> inv = new AtomicReference<>();
		entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> inv.set(capability));
		if (inv.get() != null) {
			for (int index0 = 0; index0 < inv.get().getSlots(); index0++) {
				ItemStack itemstack = (inv.get().getStackInSlot(index0));
				if (itemstack.m_41783_() != null && itemstack.m_41783_().m_128441_("clearTime")) {
					// For example, clearTime 3 becomes 2, 1, 0 over three ticks and a player's
					// stack is removed on the fourth; a negative value is removed at once.
					if (itemstack.m_41783_().m_128459_("clearTime") > 0) {
						itemstack.m_41783_().m_128347_("clearTime", itemstack.m_41784_().m_128459_("clearTime") - 1);
					} else {
						if (entity instanceof Player _player)
							_player.m_150109_().m_36057_(itemstack);
					}
				}
			}
		}
	}
}
