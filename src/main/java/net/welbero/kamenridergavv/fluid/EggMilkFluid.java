/*
 * Defines one Forge fluid as a Source and a Flowing subclass over the shared PROPERTIES. The two
 * forms differ only in m_7430_, m_7444_ and the extra state property Flowing registers. The
 * textures, a resistance of 100, the bucket and the block are all reached through that one
 * Properties object.
 */
package net.welbero.kamenridergavv.fluid;

import net.welbero.kamenridergavv.init.KamenridergavvModBlocks;
import net.welbero.kamenridergavv.init.KamenridergavvModFluids;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.ForgeFlowingFluid;

/**
 * Source and flowing forms of one fluid. Both share PROPERTIES, which ties them to each other, to
 * the bucket item and to the liquid block by registry handle, so nothing is resolved before
 * registration.
 */
public abstract class EggMilkFluid extends ForgeFlowingFluid {
	/**
	 * The suppliers defer every RegistryObject.get() until Forge asks. The block is typed Block in
	 * its registry, so the LiquidBlock cast is checked only when this supplier runs.
	 */
	public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(() -> KamenridergavvModFluids.EGG_MILK.get(), () -> KamenridergavvModFluids.FLOWING_EGG_MILK.get(),
			FluidAttributes.builder(new ResourceLocation("kamenridergavv:blocks/egg_milk_still"), new ResourceLocation("kamenridergavv:blocks/egg_milk_flow"))).explosionResistance(100f)
			.bucket(() -> KamenridergavvModItems.EGG_MILK_BUCKET.get()).block(() -> (LiquidBlock) KamenridergavvModBlocks.EGG_MILK.get());

	/**
	 * Private, so Source and Flowing below are the only subclasses.
	 */
	private EggMilkFluid() {
		super(PROPERTIES);
	}

	public static class Source extends EggMilkFluid {
		public Source() {
			super();
		}

		@Override
		public int m_7430_(FluidState state) {
			// This is a fixed 8 whatever the state, while Flowing takes the value from the state.
			return 8;
		}

		@Override
		public boolean m_7444_(FluidState state) {
			// The source form answers true for every state, and the flowing form answers false.
			return true;
		}
	}

	public static class Flowing extends EggMilkFluid {
		public Flowing() {
			super();
		}

		@Override
		protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
			// The super call comes first so the parent's properties stay, then f_75948_ is added.
			// Without it, m_7430_'s lookup of f_75948_ would throw for a missing property.
			super.m_7180_(builder);
			builder.m_61104_(f_75948_);
		}

		@Override
		public int m_7430_(FluidState state) {
			// This is read from the state's f_75948_ value, which the override above makes
			// present.
			return state.m_61143_(f_75948_);
		}

		@Override
		public boolean m_7444_(FluidState state) {
			return false;
		}
	}
}
