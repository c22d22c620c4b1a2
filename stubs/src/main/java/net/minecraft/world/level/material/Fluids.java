// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Fluids {
	public static final Fluid f_76191_ = reg("empty", new EmptyFluid());
	public static final FlowingFluid f_76192_ = reg("flowing_water", new Water(false));
	public static final FlowingFluid f_76193_ = reg("water", new Water(true));

	@SuppressWarnings("unchecked")
	private static <T extends Fluid> T reg(String id, T fluid) {
		return ((ForgeRegistry<Fluid>) ForgeRegistries.FLUIDS).registerVanilla(id, fluid);
	}

	static final class EmptyFluid extends Fluid {
		@Override
		protected boolean m_6759_() {
			return true;
		}

		@Override
		public boolean m_7444_(FluidState state) {
			return false;
		}

		@Override
		public int m_7430_(FluidState state) {
			return 0;
		}
	}

	static final class Water extends FlowingFluid {
		private final boolean source;

		Water(boolean source) {
			this.source = source;
		}

		@Override
		protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.m_7180_(builder);
			if (!source)
				builder.m_61104_(f_75948_);
		}

		@Override
		public Fluid m_5615_() {
			return f_76192_;
		}

		@Override
		public Fluid m_5613_() {
			return f_76193_;
		}

		@Override
		public boolean m_6212_(Fluid other) {
			return other == f_76193_ || other == f_76192_;
		}

		@Override
		public Item m_6859_() {
			return Items.f_42447_;
		}

		@Override
		public boolean m_7444_(FluidState state) {
			return source;
		}

		@Override
		public int m_7430_(FluidState state) {
			return source ? 8 : state.m_61143_(f_75948_);
		}

		@Override
		protected BlockState m_5804_(FluidState state) {
			// Flowing water that is falling adds nothing to the block level here, unlike
			// Minecraft, which adds 8 for falling fluid.
			return Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, source ? 0 : 8 - Math.min(state.m_76186_(), 8));
		}
	}
}
