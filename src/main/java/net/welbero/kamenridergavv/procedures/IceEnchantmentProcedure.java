/*
 * When a living entity is attacked, this reads the level of the ICE_ADD enchantment on the
 * attacker's held stack. On a 40% roll per hit, it freezes the target and schedules an unfreeze
 * after 10 × that level. It then lowers the level by one, and level 1 removes the enchantment. The
 * Forge handler passes the attacked entity and the damage source's m_7639_ entity into the private
 * execute. The public two-argument overload runs the same logic without an event.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.init.KamenridergavvModEnchantments;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class IceEnchantmentProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null)
			execute(event, event.getEntity(), event.getSource().m_7639_());
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		// A hit whose source yields no entity does nothing.
		if (entity == null || sourceentity == null)
			return;
		double s = 0;
		// The level is read once as the guard and again into s. A non-living attacker falls back
		// to ItemStack.f_41583_, which carries no ICE_ADD, so it never passes.
		if ((EnchantmentHelper.m_44843_(KamenridergavvModEnchantments.ICE_ADD.get(),
				(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0)) {
			s = EnchantmentHelper.m_44843_(KamenridergavvModEnchantments.ICE_ADD.get(),
					(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
			if (Math.random() < 0.4) {

				SimpleControl.FreezeTick(entity, true);
				// The lambda captures the target, and the delay scales with the level before it is
				// lowered. For example, level 3 gives WaitToRun a delay of 30.
				new WaitToRun(() -> {
					SimpleControl.FreezeTick(entity, false);
				}, (int) (10 * s));
				{
					// The entry is first removed from the stack's enchantment map and the map is
					// written back, so the re-add below starts with no ICE_ADD entry.
					java.util.Map<Enchantment, Integer> _enchantments = EnchantmentHelper.m_44831_(
							(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
					if (_enchantments.containsKey(KamenridergavvModEnchantments.ICE_ADD.get())) {
						_enchantments.remove(KamenridergavvModEnchantments.ICE_ADD.get());
						EnchantmentHelper.m_44865_(_enchantments,
								(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
					}
				}
				// Each proc uses up one level: 3 becomes 2, and at level 1 nothing is re-added, so
				// the enchantment is gone.
				if (s > 1) {
					(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(
							KamenridergavvModEnchantments.ICE_ADD.get(), (int) (s - 1));
				}
			}
		}
	}
}
