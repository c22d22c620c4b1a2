/*
 * Gives bonus drops when a living entity finishes using an item; the Forge handler passes the
 * entity's level, position and used stack to execute. If the entity's player variables have
 * Glanewt set, the first GavvEatRecipe whose first ingredient matches the stack supplies a result,
 * spawned as single items one block above the entity. BitterGavv does the same with
 * BitterGavvEatRecipe, and both can fire on one use. A missing capability falls back to a fresh
 * PlayerVariables instance.
 */
package net.welbero.kamenridergavv.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.jei_recipes.BitterGavvEatRecipe;
import net.welbero.kamenridergavv.jei_recipes.GavvEatRecipe;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GavvEatToGetProcedure {
	@SubscribeEvent
	public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().f_19853_, event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity(), event.getItem());
		}
	}

	/**
	 * The event argument is never read, so passing null changes nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		execute(null, world, x, y, z, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		ItemStack _Item = ItemStack.f_41583_;
		ItemStack _BItem = ItemStack.f_41583_;
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).Glanewt == true) {
			_Item = new Object() {
				public ItemStack getResult() {
					if (world instanceof Level _level) {
						RecipeManager rm = _level.m_7465_();
						List<GavvEatRecipe> recipes = rm.m_44013_(GavvEatRecipe.Type.INSTANCE);
						for (GavvEatRecipe r : recipes) {
							NonNullList<Ingredient> ingredients = r.m_7527_();
							// Only the first ingredient is tested; recipes are tried in the
							// manager's list order and the first match wins.
							if (ingredients.get(0).test(itemstack) == false)
								continue;
							return r.m_8043_();
						}
					}
					// With no match the result is the empty stack, whose count of 0 skips the
					// spawn loop.
					return ItemStack.f_41583_;
				}
			}.getResult();
			// The result is split into count-1 drops, e.g. a result of count 3 spawns three
			// separate item entities.
			for (int index0 = 0; index0 < _Item.m_41613_(); index0++) {
				// On the client nothing spawns, so only the server produces drops.
				if (world instanceof Level _level && !_level.m_5776_()) {
					ItemStack _drop = _Item.m_41777_();
					_drop.m_41764_(1);
					ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y + 1), (z), (_drop));
					entityToSpawn.m_32010_(5);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
			}
		}
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).BitterGavv == true) {
			_BItem = new Object() {
				public ItemStack getResult() {
					if (world instanceof Level _level) {
						RecipeManager rm = _level.m_7465_();
						List<BitterGavvEatRecipe> recipes = rm.m_44013_(BitterGavvEatRecipe.Type.INSTANCE);
						for (BitterGavvEatRecipe r : recipes) {
							NonNullList<Ingredient> ingredients = r.m_7527_();
							if (ingredients.get(0).test(itemstack) == false)
								continue;
							return r.m_8043_();
						}
					}
					return ItemStack.f_41583_;
				}
			}.getResult();
			for (int index1 = 0; index1 < _BItem.m_41613_(); index1++) {
				if (world instanceof Level _level && !_level.m_5776_()) {
					ItemStack _drop = _BItem.m_41777_();
					_drop.m_41764_(1);
					ItemEntity entityToSpawn = new ItemEntity(_level, (x), (y + 1), (z), (_drop));
					entityToSpawn.m_32010_(5);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
			}
		}
	}
}
