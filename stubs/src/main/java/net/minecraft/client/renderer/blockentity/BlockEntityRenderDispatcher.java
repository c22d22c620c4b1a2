// Stand-in for Minecraft 1.18.2 (host): no rendering.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
