package net.welbero.kamenridergavv.client;

import net.minecraft.world.entity.player.Player;

/**
 * State of the view effect shown while a player carries clear_jelly (mode 1) or cardiac_arrest
 * (mode 2). The effects build it in their added hook, which runs on the server too, so it holds
 * plain state only and touches no client class. window is whether the heartbeat frame shows: in
 * mode 2 it beats for 10 ticks of every 40 (the beat that deals the cardiac arrest damage), and
 * CardiacArrestMobEffect forces it on for good late in the arrest. Mode 1 shows no frame by
 * itself.
 */
public class ClearJellyWindow {
	public boolean window = false;
	private final Player player;
	private final int mode;
	private int ticks = 0;
	private boolean stopped = false;

	public ClearJellyWindow(Player player, int mode) {
		this.player = player;
		this.mode = mode;
	}

	public void tick() {
		if (stopped || !player.m_6084_())
			return;
		ticks++;
		if (mode == 2)
			window = ticks % 40 < 10;
	}

	public void stop() {
		stopped = true;
		window = false;
	}
}
