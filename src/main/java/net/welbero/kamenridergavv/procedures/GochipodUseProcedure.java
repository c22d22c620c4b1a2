/*
 * Handles use of the gochipod in one of three ways, chosen by the pod's "gochizo" count and the
 * item on the entity's legs. Below 100 with no Gavv belt, it feeds items that ToGochipodProcedure
 * accepts into the count, capped at 100, and removes the used items. With the belt worn and the
 * other checks passing, it starts a timed henshin sequence. Every other use toggles the pod's
 * "master" flag.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.concurrent.atomic.AtomicReference;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkDirection;

public class GochipodUseProcedure {
	/**
	 * itemstack is the pod being used, and its count lives in its own tag. Belt state lives in the
	 * tag of the leggings-slot stack, which each step and each delayed callback reads again rather
	 * than holding a reference.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Not full and no belt worn: fill the pod with gochizo items
		if ((itemstack.m_41784_().m_128451_("gochizo")) < 100
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() != KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS
						.get())) {
			// Only this main-hand stack is fed, and only when the off-hand item matches the pod
			// and ToGochipodProcedure accepts the stack.
			ItemStack stack = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == (itemstack).m_41720_())
					&& ToGochipodProcedure.execute(stack)) {
				// Overflow case: with gochizo 90 and a stack of 30, last is 20, the count is
				// clamped to 100, and only 30 - 20 = 10 items of that item type are removed from
				// the inventory.
				if ((itemstack.m_41784_().m_128451_("gochizo")) + (stack.m_41613_()) > 100) {
					int last = itemstack.m_41784_().m_128451_("gochizo") + stack.m_41613_() - 100;
					itemstack.m_41784_().m_128405_("gochizo", 100);
					if (entity instanceof Player _player) {
						ItemStack _setstack = stack;
						_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), stack.m_41613_() - last,
								_player.f_36095_.m_39730_());
					}
				} else {
					// Whole-stack case: a count of 40 plus a stack of 25 stores 65, and all 25
					// items of that type are removed.
					itemstack.m_41784_().m_128405_("gochizo", itemstack.m_41784_().m_128451_("gochizo") + stack.m_41613_());
					if (entity instanceof Player _player) {
						ItemStack _setstack = stack;
						_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), stack.m_41613_(),
								_player.f_36095_.m_39730_());
					}
				}
			} else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == (itemstack).m_41720_())) {
				// With the pod in the main hand, the code scans every slot of the entity's item
				// handler. The AtomicReference carries the handler out of the ifPresent lambda,
				// and if the capability is missing the scan is skipped.
				AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> _iitemhandlerref.set(capability));
				if (_iitemhandlerref.get() != null) {
					// Slots are visited in index order, and each accepted stack is added whole
					// until one would overflow. That one is clamped as above and ends the loop
					// through the break.
					for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
						ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx);
						if (ToGochipodProcedure.execute(itemstackiterator)) {
							if ((itemstack.m_41784_().m_128451_("gochizo")) + (itemstackiterator.m_41613_()) > 100) {
								int last = itemstack.m_41784_().m_128451_("gochizo") + itemstackiterator.m_41613_() - 100;
								itemstack.m_41784_().m_128405_("gochizo", 100);
								if (entity instanceof Player _player) {
									ItemStack _setstack = itemstackiterator;
									_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), itemstackiterator.m_41613_() - last,
											_player.f_36095_.m_39730_());
								}
								break;
							} else {
								// A stack that fits leaves the loop running. For example, a count
								// of 30 plus slots of 20 and 64 stops at 100, using all 20 and 50
								// of the 64.
								itemstack.m_41784_().m_128405_("gochizo", itemstack.m_41784_().m_128451_("gochizo") + itemstackiterator.m_41613_());
								if (entity instanceof Player _player) {
									ItemStack _setstack = itemstackiterator;
									_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), (itemstackiterator.m_41613_()),
											_player.f_36095_.m_39730_());
								}
							}
						}
					}
				}
			}
		} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == KamenridergavvModItems.ENSHINBELTGAVV_LEGGINGS.get())
				&& GochizoGetProcedure.execute(entity).m_41720_() == ItemStack.f_41583_.m_41720_()
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == (itemstack).m_41720_())
				&& !entity.m_6144_()) {
			// Belt worn and empty: start the henshin sequence with the pod in the off hand
			if (itemstack.m_41784_().m_128471_("master")) {
				// In the master variant the pod item gets a cooldown of 20 and the master_on sound
				// plays before the animation and timers.
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_((itemstack).m_41720_(), (int) (20));
				if (entity instanceof Player _player)
					SimpleControl.SoundPlay("kamenridergavv:master_on", _player, false);
				// On the client the gavvdo3 animation starts only if nothing is active on the
				// player_animation layer. The server instead sends a gavvdo3 message with the
				// entity id and the flag false to each connection that passes the two checks.
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						var animationPlayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animationPlayer != null && !(animationPlayer.isActive()))
							animationPlayer.setAnimation(
									new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvdo3"))));
					}
				} else if (entity instanceof Player) {
					if (world instanceof ServerLevel srvLvl_) {
						synchronized (srvLvl_.m_142572_().m_129919_().m_184193_()) {
							for (Connection connection : srvLvl_.m_142572_().m_129919_().m_184193_()) {
								if (connection.m_129537_() || !connection.m_129536_())
									continue;
								KamenridergavvMod.PACKET_HANDLER
										.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvdo3"), entity.m_142049_(), false), connection,
												NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("waiting",
						(true));
				// The belt's "waiting" flag set just above is what the delayed wait sound checks.
				// driver_head is raised after a delay of 7 and lowered 7 later, so it drops 14
				// after the use.
				new WaitToRun(() -> {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("driver_head",
							(true));
					new WaitToRun(() -> {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_()
								.m_128379_("driver_head", (false));
					}, 7);
				}, 7);
				// After 107 the wait sound plays only if the belt's "waiting" flag is still true.
				// This variant passes true as the last SoundPlay argument, while the other variant
				// passes false.
				new WaitToRun(() -> {
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_()
							.m_128471_("waiting"))) {
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:gochipod_henxin_wait", _player, true);
					}
				}, 107);
				// After 20 the pod is stored in the belt, but only if the off hand still holds the
				// pod's item and itemstack's count is at least 100. The whole off-hand stack is
				// then saved into the belt's "gochizo" tag, and the off hand is replaced by one
				// Blocks.f_50016_ item. GochizoGetProcedure later reads back the stack saved in
				// that tag.
				new WaitToRun(() -> {
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == (itemstack).m_41720_()) {
						if ((itemstack.m_41784_().m_128451_("gochizo")) >= 100) {
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("gochizo",
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41739_(new CompoundTag()));
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(Blocks.f_50016_);
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
								if (_entity instanceof Player _player) {
									_player.m_150109_().m_6596_();
								}
							}
						}
					}
				}, 20);
			} else {
				// The non-master variant follows the same steps, with the over_on sound and the
				// gavvdo2 animation.
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_((itemstack).m_41720_(), (int) (20));
				if (entity instanceof Player _player)
					SimpleControl.SoundPlay("kamenridergavv:over_on", _player, false);
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						var animationPlayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("kamenridergavv", "player_animation"));
						if (animationPlayer != null && !(animationPlayer.isActive()))
							animationPlayer.setAnimation(
									new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("kamenridergavv", "gavvdo2"))));
					}
				} else if (entity instanceof Player) {
					if (world instanceof ServerLevel srvLvl_) {
						synchronized (srvLvl_.m_142572_().m_129919_().m_184193_()) {
							for (Connection connection : srvLvl_.m_142572_().m_129919_().m_184193_()) {
								if (connection.m_129537_() || !connection.m_129536_())
									continue;
								KamenridergavvMod.PACKET_HANDLER
										.sendTo(new SetupAnimationsProcedure.KamenridergavvModAnimationMessage(Component.m_130674_("gavvdo2"), entity.m_142049_(), false), connection,
												NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("waiting",
						(true));
				// Here driver_head rises after 6 and stays up for 95, so it drops 101 after the
				// use.
				new WaitToRun(() -> {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128379_("driver_head",
							(true));
					new WaitToRun(() -> {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_()
								.m_128379_("driver_head", (false));
					}, 95);
				}, 6);
				// The wait-sound check comes at 120 instead of 107, with false as the last
				// SoundPlay argument.
				new WaitToRun(() -> {
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_()
							.m_128471_("waiting"))) {
						if (entity instanceof Player _player)
							SimpleControl.SoundPlay("kamenridergavv:gochipod_henxin_wait", _player, false);
					}
				}, 120);
				// The pod is moved after 20, by the same rule as in the master branch.
				new WaitToRun(() -> {
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == (itemstack).m_41720_()) {
						if ((itemstack.m_41784_().m_128451_("gochizo")) >= 100) {
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41784_().m_128365_("gochizo",
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41739_(new CompoundTag()));
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(Blocks.f_50016_);
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
								if (_entity instanceof Player _player) {
									_player.m_150109_().m_6596_();
								}
							}
						}
					}
				}, 20);
			}
		} else {
			// Otherwise toggle master mode
			if (itemstack.m_41784_().m_128471_("master")) {
				// Turning master off has no requirement and sets a cooldown of 30.
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_((itemstack).m_41720_(), (int) (30));
				itemstack.m_41784_().m_128379_("master", (false));
			} else {
				// Turning master on needs GochipodEnergyMax above 100 or creative mode; a missing
				// capability falls back to a fresh PlayerVariables. If neither holds, the flag
				// stays off and no cooldown is set.
				if (((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()))
						.GochipodEnergyMax > 100)
						|| (new Object() {
							// A server player is checked by its game mode directly. On the client
							// the mode is looked up through Minecraft.m_91087_() by the player's
							// profile id, and a null lookup counts as not creative. Any other
							// entity gives false.
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer)
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								return false;
							}
						}.checkGamemode(entity))) {
					if (entity instanceof Player _player)
						_player.m_36335_().m_41524_((itemstack).m_41720_(), (int) (30));
					itemstack.m_41784_().m_128379_("master", (true));
				}
			}
		}
	}
}
