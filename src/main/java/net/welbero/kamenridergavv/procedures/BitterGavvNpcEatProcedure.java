/*
 * Handles a player offering an item to an NPC, with three outcomes depending on the item in
 * itemstack. The persistent-data key "hj" gates the whole procedure: it runs only when hj is zero
 * or below, and it resets hj to 5. CHOCOLATE_SMOOTHIES and items for which m_41472_ is true both
 * play the cat eating sound, spawn particles, raise the NPC's health, take one matching item from
 * the player, hand back a reward and bind an unowned NPC to the player. Any other item makes the
 * NPC follow and answer in chat.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.List;

import net.welbero.kamenridergavv.entity.CopyPlayerEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.interfaces.BitterGavvNpcInterface;
import net.welbero.kamenridergavv.jei_recipes.BitterGavvEatRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class BitterGavvNpcEatProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity,
			ItemStack itemstack) {
		if (entity == null || sourceentity == null)
			return;
		// Because hj is set to 5 right after the check, a second call sees 5 and does nothing
		// until hj is brought back to zero or below.
		if (entity.getPersistentData().m_128459_("hj") <= 0) {
			entity.getPersistentData().m_128347_("hj", 5);
			if (itemstack.m_41720_() == KamenridergavvModItems.CHOCOLATE_SMOOTHIES.get()) {
				{
					Level _level = world instanceof Level ? (Level) world : null;
					if (_level != null) {
						// m_5776_ picks the sound call: when it is false the sound goes through
						// m_5594_ with a null player argument, otherwise m_7785_ plays it at the
						// coordinates. A world that is not a Level gets no sound.
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cat.eat")),
									SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cat.eat")),
									SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				// Particles come only from a ServerLevel, so this call shows none in a world of
				// any other type.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123750_, x, y, z, 5, 1, 1, 1, 1);
				// The smoothie sets the value straight to m_21233_, rather than raising it by a
				// step as the other food branch does.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_(_entity.m_21233_());
				if (sourceentity instanceof Player _player) {
					ItemStack _setstack = itemstack;
					// The predicate matches by item only, so the one unit taken can come from any
					// stack of the same item, not necessarily the one in hand.
					_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				if (sourceentity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(KamenridergavvModItems.FRAPPEIS.get());
					_setstack.m_41764_(1);
	        	    // giveItemToPlayer drops into the world whatever does not fit in the
	        	    // inventory.
	        	    net.minecraftforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// Taming happens only when the NPC has no owner yet, so an NPC that is already
				// bound keeps its first master. The master stored through BitterGavvNpcInterface
				// is the source entity's m_142081_ value.
				if ((entity instanceof net.minecraft.world.entity.TamableAnimal _tamIsEnt ? _tamIsEnt.m_142480_() : null) == null) {
					if (entity instanceof net.minecraft.world.entity.TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					if (entity instanceof BitterGavvNpcInterface _datEntV)
						_datEntV.setMaster(sourceentity.m_142081_());
				}
			} else if ((itemstack).m_41720_().m_41472_()) {
				{
					Level _level = world instanceof Level ? (Level) world : null;
					if (_level != null) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cat.eat")),
									SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cat.eat")),
									SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123750_, x, y, z, 5, 1, 1, 1, 1);
				// Raises the value read by m_21223_ by a tenth and caps it at m_21233_. For
				// example, 10 with a cap of 20 gives min(20, 11) = 11, while 19 gives min(20,
				// 20.9) = 20.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_(
							(float) Math.min(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21233_() : -1, ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) * 0.1)));
				if (sourceentity instanceof Player _player) {
					ItemStack _setstack = itemstack;
					_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				if (sourceentity instanceof Player _player) {
					ItemStack _setstack = ItemStack.f_41583_;
					if (world instanceof Level _lvl) {
						RecipeManager recipeManager = _lvl.m_7465_();
						// The reward is the result of the first BitterGavvEatRecipe whose first
						// ingredient accepts the offered stack, so recipe order decides between
						// matches. With no match, _setstack stays ItemStack.f_41583_.
						List<BitterGavvEatRecipe> recipes = recipeManager .m_44013_(BitterGavvEatRecipe.Type.INSTANCE);
						for (BitterGavvEatRecipe _recipe: recipes) {
							NonNullList<Ingredient> ingredients = _recipe.m_7527_();
							if (!ingredients.get(0).test(((itemstack))))
								continue;
							_setstack = _recipe.m_8043_();
							break;	
						}						
					}			
					_setstack.m_41764_(1);
	        	    net.minecraftforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if ((entity instanceof net.minecraft.world.entity.TamableAnimal _tamIsEnt ? _tamIsEnt.m_142480_() : null) == null) {
					if (entity instanceof net.minecraft.world.entity.TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					if (entity instanceof BitterGavvNpcInterface _datEntV)
						_datEntV.setMaster(sourceentity.m_142081_());
				}
			} else {
				// Any other item still sets hj to 5, but it only makes a CopyPlayerEntity follow
				// and sends a questioning reply in chat. Chat lines are sent only when the
				// player's level has m_5776_ false.
				if (entity instanceof CopyPlayerEntity)
					((CopyPlayerEntity) entity).setFollow();
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("<Copy " + entity.m_5446_().getString() + "> " + "嗯？什么什么？"), false);
				// The owner line is added only for a TamableAnimal that has an owner, which is why
				// the repeated m_142480_ lookup inside the message can be dereferenced.
				if ((entity instanceof net.minecraft.world.entity.TamableAnimal _tamIsEnt ? _tamIsEnt.m_142480_() : null) != null) {
					if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("<Copy " + entity.m_5446_().getString() + "> " + "我的主人是" + (entity instanceof net.minecraft.world.entity.TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null).m_5446_().getString() + "哦~"), false);
				}
			}
		}
	}
}
