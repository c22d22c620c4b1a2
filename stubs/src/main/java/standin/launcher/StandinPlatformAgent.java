// Stand-in for the Forge mod launcher (host side): boots Mixin and loads game classes through its transformer.
package standin.launcher;

import java.util.Collection;

import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;

/** Names the side: one process plays both, like single-player, so the physical side is the client. */
public class StandinPlatformAgent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
	@Override
	public void init() {
	}

	@Override
	public String getSideName() {
		return "CLIENT";
	}

	@Override
	public Collection<IContainerHandle> getMixinContainers() {
		return null;
	}
}
