// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A villager; right-clicking an adult one (not sneaking) starts trading (the trading player is kept; no offers or menu). */
public class Villager extends AbstractVillager {
	public Villager(EntityType<? extends Villager> type, Level level) {
		super(type, level);
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		if (this.m_6084_() && !this.m_35306_() && !player.m_36341_() && !this.m_6162_()) {
			if (hand == InteractionHand.MAIN_HAND && !this.f_19853_.m_5776_())
				this.m_35536_(player);
			return InteractionResult.m_19078_(this.f_19853_.m_5776_());
		}
		return super.m_6071_(player, hand);
	}

	private void m_35536_(Player player) {
		this.m_7189_(player);
	}

	@Override
	protected void m_8024_() {
		Player trader = this.m_7962_();
		if (trader != null && (!trader.m_6084_() || trader.m_20280_(this) > 16.0D * 16.0D))
			this.m_7189_(null);
	}

	/** A villager stays when no player is near. */
	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public Villager m_142606_(ServerLevel level, AgeableMob other) {
		return new Villager(EntityType.f_20492_, level);
	}
}
