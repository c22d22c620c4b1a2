// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.fluids;

import net.minecraft.resources.ResourceLocation;

/** Textures and physical values of a fluid (the textures are never drawn here). */
public class FluidAttributes {
	private final ResourceLocation stillTexture;
	private final ResourceLocation flowingTexture;
	private final int density;
	private final int viscosity;
	private final int temperature;
	private final int luminosity;
	private final int color;

	protected FluidAttributes(Builder builder) {
		this.stillTexture = builder.stillTexture;
		this.flowingTexture = builder.flowingTexture;
		this.density = builder.density;
		this.viscosity = builder.viscosity;
		this.temperature = builder.temperature;
		this.luminosity = builder.luminosity;
		this.color = builder.color;
	}

	public static Builder builder(ResourceLocation stillTexture, ResourceLocation flowingTexture) {
		return new Builder(stillTexture, flowingTexture);
	}

	public ResourceLocation getStillTexture() {
		return stillTexture;
	}

	public ResourceLocation getFlowingTexture() {
		return flowingTexture;
	}

	public int getDensity() {
		return density;
	}

	public int getViscosity() {
		return viscosity;
	}

	public int getTemperature() {
		return temperature;
	}

	public int getLuminosity() {
		return luminosity;
	}

	public int getColor() {
		return color;
	}

	public static class Builder {
		private final ResourceLocation stillTexture;
		private final ResourceLocation flowingTexture;
		private int color = 0xFFFFFFFF;
		private int luminosity = 0;
		private int density = 1000;
		private int temperature = 300;
		private int viscosity = 1000;

		protected Builder(ResourceLocation stillTexture, ResourceLocation flowingTexture) {
			this.stillTexture = stillTexture;
			this.flowingTexture = flowingTexture;
		}

		public Builder color(int color) {
			this.color = color;
			return this;
		}

		public Builder luminosity(int luminosity) {
			this.luminosity = luminosity;
			return this;
		}

		public Builder density(int density) {
			this.density = density;
			return this;
		}

		public Builder temperature(int temperature) {
			this.temperature = temperature;
			return this;
		}

		public Builder viscosity(int viscosity) {
			this.viscosity = viscosity;
			return this;
		}

		/**
		 * Returns the builder unchanged, with no gaseous flag kept, whereas Forge's builder
		 * records it for FluidAttributes.isGaseous.
		 */
		public Builder gaseous() {
			return this;
		}

		/**
		 * The rarity is ignored here; Forge's builder stores it for the attributes' getRarity.
		 */
		public Builder rarity(net.minecraft.world.item.Rarity rarity) {
			return this;
		}

		/**
		 * The sound is ignored here, whereas Forge's builder keeps it in the attributes it builds.
		 */
		public Builder sound(net.minecraft.sounds.SoundEvent sound) {
			return this;
		}

		public FluidAttributes build(net.minecraft.world.level.material.Fluid fluid) {
			return new FluidAttributes(this);
		}
	}
}
