// Stand-in for Minecraft 1.18.2 (host): the client's own player; the host copies the server player's state into it after each tick.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
	public Input f_108618_ = new Input();
	public float f_108585_;
	public float f_108586_;
	public float f_108587_;
	public float f_108588_;
	private Runnable closeContainerHandler;

	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	/** What closing the open menu also does on the server side (set by the host). */
	public void setCloseContainerHandler(Runnable handler) {
		this.closeContainerHandler = handler;
	}

	/** closeContainer: closes the open screen and tells the server. */
	@Override
	public void m_6915_() {
		this.clientSideCloseContainer();
		if (closeContainerHandler != null)
			closeContainerHandler.run();
	}

	/** Closes the open screen and menu here only (the server closed them). */
	public void clientSideCloseContainer() {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91080_ != null)
			mc.m_91152_(null);
		this.f_36096_ = this.f_36095_;
	}
}
