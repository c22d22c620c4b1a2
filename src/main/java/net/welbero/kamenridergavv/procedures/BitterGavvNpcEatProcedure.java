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
		// The "hj" value works as a cooldown: while it is above zero the whole interaction is
		// skipped, and each accepted interaction sets it to 5.
		if (entity.getPersistentData().getDouble("hj") <= 0) {
			entity.getPersistentData().putDouble("hj", 5);
			if (itemstack.getItem() == KamenridergavvModItems.CHOCOLATE_SMOOTHIES.get()) {
				{
					// On the server the sound goes to nearby players; on the client it is only
					// played locally, so each side makes one sound.
					Level _level = world instanceof Level ? (Level) world : null;
					if (_level != null) {
						if (!_level.isClientSide()) {
							_level.playSound(null, new BlockPos(x, y, z),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cat.eat")),
									SoundSource.AMBIENT, 1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cat.eat")),
									SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.HEART, x, y, z, 5, 1, 1, 1, 1);
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth(_entity.getMaxHealth());
				if (sourceentity instanceof Player _player) {
					ItemStack _setstack = itemstack;
					// Removes at most one item of the same type as the held stack, matching by
					// item alone and ignoring tags or count.
					_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (sourceentity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(KamenridergavvModItems.FRAPPEIS.get());
					_setstack.setCount(1);
	        	    net.minecraftforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// Only an entity with no owner is claimed. A non-tamable entity counts as
				// ownerless here, so it still gets its master set.
				if ((entity instanceof net.minecraft.world.entity.TamableAnimal _tamIsEnt ? _tamIsEnt.getOwner() : null) == null) {
					if (entity instanceof net.minecraft.world.entity.TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.tame(_owner);
					if (entity instanceof BitterGavvNpcInterface _datEntV)
						_datEntV.setMaster(sourceentity.getUUID());
				}
			} else if ((itemstack).getItem().isEdible()) {
				{
					Level _level = world instanceof Level ? (Level) world : null;
					if (_level != null) {
						if (!_level.isClientSide()) {
							_level.playSound(null, new BlockPos(x, y, z),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cat.eat")),
									SoundSource.AMBIENT, 1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cat.eat")),
									SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.HEART, x, y, z, 5, 1, 1, 1, 1);
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth(
							(float) Math.min(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMaxHealth() : -1, ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)+ (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * 0.1)));
				if (sourceentity instanceof Player _player) {
					ItemStack _setstack = itemstack;
					_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (sourceentity instanceof Player _player) {
					ItemStack _setstack = ItemStack.EMPTY;
					if (world instanceof Level _lvl) {
						RecipeManager recipeManager = _lvl.getRecipeManager();
						// The first recipe whose first ingredient accepts the eaten item sets the
						// reward; later matches are ignored. With no match the reward stays empty.
						List<BitterGavvEatRecipe> recipes = recipeManager .getAllRecipesFor(BitterGavvEatRecipe.Type.INSTANCE);
						for (BitterGavvEatRecipe _recipe: recipes) {
							NonNullList<Ingredient> ingredients = _recipe.getIngredients();
							if (!ingredients.get(0).test(((itemstack))))
								continue;
							_setstack = _recipe.getResultItem();
							break;	
						}						
					}			
					_setstack.setCount(1);
	        	    net.minecraftforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if ((entity instanceof net.minecraft.world.entity.TamableAnimal _tamIsEnt ? _tamIsEnt.getOwner() : null) == null) {
					if (entity instanceof net.minecraft.world.entity.TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.tame(_owner);
					if (entity instanceof BitterGavvNpcInterface _datEntV)
						_datEntV.setMaster(sourceentity.getUUID());
				}
			} else {
				// Anything that is not food costs nothing and heals nothing; it only makes a copy
				// follow and answer in chat.
				if (entity instanceof CopyPlayerEntity)
					((CopyPlayerEntity) entity).setFollow();
				if (sourceentity instanceof Player _player && !_player.level.isClientSide())
					_player.displayClientMessage(new TextComponent("<Copy " + entity.getDisplayName().getString() + "> " + "嗯？什么什么？"), false);
				// Names the owner only when the entity is tamable and already owned.
				if ((entity instanceof net.minecraft.world.entity.TamableAnimal _tamIsEnt ? _tamIsEnt.getOwner() : null) != null) {
					if (sourceentity instanceof Player _player && !_player.level.isClientSide())
						_player.displayClientMessage(new TextComponent("<Copy " + entity.getDisplayName().getString() + "> " + "我的主人是" + (entity instanceof net.minecraft.world.entity.TamableAnimal _tamEnt ? _tamEnt.getOwner() : null).getDisplayName().getString() + "哦~"), false);
				}
			}
		}
	}
}
