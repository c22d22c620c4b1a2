/*
 * Keeps at most one running invasion per player, keyed by the player's UUID, in a static
 * concurrent map. checkPlayerInVillage starts one for a server-side player who has more than four
 * villagers nearby. startInvasion posts the event on the Forge bus and, unless a listener cancels
 * it, registers it, stores it and calls start(). tick() limits itself to one pass per 50 ms and
 * drops each invasion whose own tick() returns true.
 */
package net.welbero.kamenridergavv.command.invade;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.welbero.kamenridergavv.init.KamenridergavvModMobEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;

public class InvasionManager {
    /**
     * One InvasionEvent per UUID; entries leave through tick() or clearInvasionsPlayer.
     */
    private static final Map<UUID, InvasionEvent> activeInvasions = new ConcurrentHashMap<>();
    /**
     * Time of the last pass that was not throttled; starting at 0 lets the first call run.
     */
    private static long lastTickTime = 0;

    public static void startInvasion(ServerPlayer player, ServerLevel level) {
        // A second call for the same player does nothing while the first invasion is still in the
        // map.
        if (activeInvasions.containsKey(player.m_142081_())) {
            return;
        }

        InvasionEvent event = new InvasionEvent(player, level);
        // post returns true when a listener cancels the event; a cancelled invasion is neither
        // registered nor stored.
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            MinecraftForge.EVENT_BUS.register(event);
            activeInvasions.put(player.m_142081_(), event);
            event.start();
        }
    }

    public static void tick() {

        // Example: calls 30 ms and 60 ms after the last pass; the 30 ms call returns early, the 60
        // ms call runs and becomes the new reference.
        long currentTime = System.currentTimeMillis();

        // 限制更新频率为50ms(20TPS)
        if (currentTime - lastTickTime < 50) {
            return;
        }

        // Updated before the empty check, so the 50 ms window restarts even when no invasion is
        // running.
        lastTickTime = currentTime;
        if (activeInvasions.isEmpty()){
            return;
        }
        // An entry is removed as soon as its event's tick() returns true.
        activeInvasions.entrySet().removeIf(
            entry -> entry.getValue().tick()
        );
    }



    public static void checkPlayerInVillage(Player player) {
        if (isInVillage(player)) {
            if (player instanceof ServerPlayer){
                // The WILL_INVADE effect is passed to m_21195_ even when startInvasion returned
                // early because an invasion already exists.
                startInvasion((ServerPlayer) player,(ServerLevel) player.f_19853_);
                player.m_21195_(KamenridergavvModMobEffects.WILL_INVADE.get());
            }
        }
    }

    public static boolean isPlayerInInvasion(Player player){
        return activeInvasions.containsKey(player.m_142081_());
    }

    private static boolean isInVillage(Player player) {
        // Needs at least five villagers in the searched area, the player's box with m_82400_(32)
        // applied; exactly four is not enough.
        return player.f_19853_.m_45976_(Villager.class, player.m_142469_().m_82400_(32)).size() > 4;
    }

    private static boolean isNoVillage(Player player) {
        // Same search area as isInVillage, but true only when no villager is found.
        return player.f_19853_.m_45976_(Villager.class, player.m_142469_().m_82400_(32)).isEmpty();
    }

    public static boolean hasActiveInvasions() {
        return !activeInvasions.isEmpty();
    }

    public static void clearInvasionsPlayer(UUID uuid) {
        // Removing a UUID that is not in the map does nothing.
        activeInvasions.remove(uuid);
    }
}
