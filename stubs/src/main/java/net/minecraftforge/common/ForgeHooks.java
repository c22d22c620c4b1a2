// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** The calls vanilla code makes into Forge (entity code of the stand-in calls these at the vanilla points). */
public class ForgeHooks {
	/** Default attributes of modded entity types (filled by EntityAttributeCreationEvent). */
	public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();

	public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() {
		return Collections.unmodifiableMap(FORGE_ATTRIBUTES);
	}

	/** False when a listener canceled the attack. */
	public static boolean onLivingAttack(LivingEntity entity, DamageSource src, float amount) {
		return !MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(entity, src, amount));
	}

	/** The damage after listeners (0 when canceled). */
	public static float onLivingHurt(LivingEntity entity, DamageSource src, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(entity, src, amount);
		return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
	}

	/** True when a listener canceled the death. */
	public static boolean onLivingDeath(LivingEntity entity, DamageSource src) {
		return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, src));
	}

	public static void onLivingJump(LivingEntity entity) {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
	}

	/** True when a listener canceled the update. */
	public static boolean onLivingUpdate(LivingEntity entity) {
		return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(entity));
	}

	/** False when a listener canceled the player's attack. */
	public static boolean onPlayerAttackTarget(Player player, Entity target) {
		return !MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
	}

	/** The result to return when a listener canceled the interaction, else null. */
	public static InteractionResult onInteractEntity(Player player, Entity entity, InteractionHand hand) {
		PlayerInteractEvent.EntityInteract evt = new PlayerInteractEvent.EntityInteract(player, hand, entity);
		MinecraftForge.EVENT_BUS.post(evt);
		return evt.isCanceled() ? evt.getCancellationResult() : null;
	}

	/** The result to return when a listener canceled the right click, else null. */
	public static InteractionResult onItemRightClick(Player player, InteractionHand hand) {
		PlayerInteractEvent.RightClickItem evt = new PlayerInteractEvent.RightClickItem(player, hand);
		MinecraftForge.EVENT_BUS.post(evt);
		return evt.isCanceled() ? evt.getCancellationResult() : null;
	}
}
