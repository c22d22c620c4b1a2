// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob {
	@Nullable
	private Player tradingPlayer;

	public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
		super(type, level);
	}

	public void m_7189_(@Nullable Player player) {
		this.tradingPlayer = player;
	}

	@Nullable
	public Player m_7962_() {
		return tradingPlayer;
	}

	public boolean m_35306_() {
		return tradingPlayer != null;
	}
}
