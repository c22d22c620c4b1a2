// Stand-in for hero_core_api (1.18.2): world variables, one set per dimension (shared by the server level and the client level of that dimension, as a sync would make them).
package api.ankrya.hero_core_api.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HeroCoreApiModVariables {
	public static class WorldVariables {
		private static final Map<Object, WorldVariables> BY_DIMENSION = new HashMap<>();
		public double timeStop = 0;

		public static synchronized WorldVariables get(LevelAccessor world) {
			Object key = world instanceof Level level && level.m_46472_() != null ? level.m_46472_() : "overworld";
			return BY_DIMENSION.computeIfAbsent(key, k -> new WorldVariables());
		}
	}
}
