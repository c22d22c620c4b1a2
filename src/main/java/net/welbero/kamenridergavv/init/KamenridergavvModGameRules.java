/*
 * Adds one integer game rule, cakeGuardCount, in the PLAYER category, built from
 * GameRules.IntegerValue.m_46312_ with the argument 2 when this class is first loaded.
 */
package net.welbero.kamenridergavv.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KamenridergavvModGameRules {
	public static final GameRules.Key<GameRules.IntegerValue> CAKE_GUARD_COUNT = GameRules.m_46189_("cakeGuardCount", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(2));
}
