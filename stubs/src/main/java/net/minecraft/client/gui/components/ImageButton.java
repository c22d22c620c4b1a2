// Stand-in for Minecraft 1.18.2 (host): a textured button; only its action and bounds are real.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
	private final ResourceLocation resourceLocation;

	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, ResourceLocation texture, Button.OnPress onPress) {
		this(x, y, width, height, xTexStart, yTexStart, height, texture, 256, 256, onPress);
	}

	/**
	 * The texture offsets and sizes are ignored here, while the game uses them to pick the drawn
	 * region and its hovered variant.
	 */
	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int textureWidth, int textureHeight, Button.OnPress onPress) {
		super(x, y, width, height, new TextComponent(""), onPress);
		this.resourceLocation = texture;
	}

	public ResourceLocation getTexture() {
		return resourceLocation;
	}
}
