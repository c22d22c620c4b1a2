/*
 * Forge event handlers, registered through the class annotation, that change how an entity behaves
 * while overMode holds for it: jumps lose their upward speed, riding is blocked for players, and
 * incoming damage is scaled down. Each handler checks overMode on its own entity, and the class
 * keeps no state.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.api.distmarker.Dist;

@Mod.EventBusSubscriber
public class OverLimiteProcedure {
	// Over form is active while the over form boots are worn
	private static boolean overMode(LivingEntity entity){
		return entity.m_6844_(EquipmentSlot.FEET).m_41720_() == KamenridergavvModItems.OVER_FORM_BOOTS.get();
	}

	// Suppresses any upward jump motion in over form
	@SubscribeEvent
	public static void onJump(LivingEvent.LivingJumpEvent event){
		LivingEntity entity = event.getEntityLiving();
		if (overMode(entity)){
			entity.m_6862_(false);
			// The dist check comes first, so the client-only player type is only tested on the
			// client side.
			if (FMLEnvironment.dist == Dist.CLIENT && entity instanceof LocalPlayer player) player.f_108618_.f_108572_ = false;
			// A positive middle component is replaced by 0 and a negative one is kept, e.g. 0.42
			// becomes 0 while -0.08 stays, so falling continues.
			entity.m_20334_(entity.m_20184_().f_82479_, entity.m_20184_().f_82480_ > 0 ? 0 : entity.m_20184_().f_82480_, entity.m_20184_().f_82481_);
		}
	}

	@SubscribeEvent
	public static void onEntityInteract(PlayerInteractEvent.EntityInteract event){
		if (overMode(event.getPlayer())){
			// This branch cancels the interaction without a message.
			if (event.getTarget().m_20160_()){
				event.setCanceled(true);
			} else if (event.getTarget().canBeRiddenInWater(event.getPlayer())){
				event.setCanceled(true);
				event.getPlayer().m_5661_(new TextComponent("目前无法骑乘"), true);
			}
		}
	}

	@SubscribeEvent
	public static void onMount(EntityMountEvent event){
		if (event.getEntityMounting() instanceof Player player){
			if (overMode(player)){
				// Starting a mount is cancelled outright, while leaving one calls m_20153_ on the
				// mounted entity instead.
				if (event.isMounting()){
					event.setCanceled(true);
				} else {
					event.getEntityBeingMounted().m_20153_();
				}
			}
		}
	}

	// Damage reduction in over form, stronger while sneaking
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event){
		LivingEntity entity = event.getEntityLiving();
		if (overMode(entity)){
			if (entity.m_6144_()){
				// For example, 10 damage becomes 8.5 here and 9.5 in the other branch.
				event.setAmount(event.getAmount() * 0.85f);
			} else {
				event.setAmount(event.getAmount() * 0.95f);
			}
		}
	}
}
