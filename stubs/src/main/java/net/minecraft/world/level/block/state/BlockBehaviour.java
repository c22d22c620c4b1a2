// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.block.state;

import java.util.Random;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The behaviour hooks of a block; the level and the host call them at the vanilla moments. */
public abstract class BlockBehaviour extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.world.level.block.Block> {
	protected final Material f_60443_;
	protected final float f_60444_;
	protected final BlockBehaviour.Properties f_60445_;
	protected final SoundType f_60446_;
	protected final boolean f_60442_;

	public BlockBehaviour(BlockBehaviour.Properties properties) {
		this.f_60445_ = properties;
		this.f_60443_ = properties.f_60882_;
		this.f_60444_ = properties.f_60889_;
		this.f_60446_ = properties.f_60885_;
		this.f_60442_ = properties.f_60883_;
	}

	public Material material() {
		return f_60443_;
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
	}

	public boolean m_6724_(BlockState state) {
		return f_60445_.f_60890_;
	}

	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
		m_7458_(state, level, pos, random);
	}

	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
	}

	/**
	 * The body is empty here; vanilla removes the block entity at pos when the old state has one
	 * and the new state is another block.
	 */
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
	}

	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
	}

	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.m_83144_();
	}

	/**
	 * Forwards the caller's context to m_5940_; vanilla asks the state for its shape with an empty
	 * collision context instead.
	 */
	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return f_60442_ ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
	}

	/**
	 * Fixed at 15 here; vanilla gives the level's maximum light for states that render solid, 0
	 * when skylight passes down and 1 otherwise.
	 */
	public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
		return 15;
	}

	public FluidState m_5888_(BlockState state) {
		return Fluids.f_76191_.m_76145_();
	}

	public boolean m_7899_(BlockState state) {
		return false;
	}

	public float m_7325_() {
		return f_60444_;
	}

	public static class Properties {
		Material f_60882_;
		boolean f_60883_ = true;
		SoundType f_60885_ = SoundType.f_56742_;
		ToIntFunction<BlockState> f_60886_ = s -> 0;
		float f_60889_;
		float f_60888_;
		boolean f_60890_;
		boolean f_60891_;
		boolean f_60892_ = true;
		float f_60893_ = 0.6F;

		private Properties(Material material) {
			this.f_60882_ = material;
		}

		public static BlockBehaviour.Properties m_60939_(Material material) {
			return new Properties(material);
		}

		public static BlockBehaviour.Properties m_60926_(BlockBehaviour block) {
			Properties p = new Properties(block.f_60443_);
			Properties o = block.f_60445_;
			p.f_60883_ = o.f_60883_;
			p.f_60885_ = o.f_60885_;
			p.f_60886_ = o.f_60886_;
			p.f_60889_ = o.f_60889_;
			p.f_60888_ = o.f_60888_;
			p.f_60890_ = o.f_60890_;
			p.f_60891_ = o.f_60891_;
			p.f_60892_ = o.f_60892_;
			p.f_60893_ = o.f_60893_;
			return p;
		}

		public BlockBehaviour.Properties m_60910_() {
			this.f_60883_ = false;
			this.f_60892_ = false;
			return this;
		}

		public BlockBehaviour.Properties m_60955_() {
			this.f_60892_ = false;
			return this;
		}

		public BlockBehaviour.Properties m_60911_(float friction) {
			this.f_60893_ = friction;
			return this;
		}

		public BlockBehaviour.Properties m_60918_(SoundType sound) {
			this.f_60885_ = sound;
			return this;
		}

		public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> light) {
			this.f_60886_ = light;
			return this;
		}

		public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) {
			this.f_60888_ = destroyTime;
			this.f_60889_ = Math.max(0.0F, explosionResistance);
			return this;
		}

		public BlockBehaviour.Properties m_60966_() {
			return m_60978_(0.0F);
		}

		public BlockBehaviour.Properties m_60978_(float strength) {
			return m_60913_(strength, strength);
		}

		public BlockBehaviour.Properties m_60977_() {
			this.f_60890_ = true;
			return this;
		}

		public BlockBehaviour.Properties m_60999_() {
			this.f_60891_ = true;
			return this;
		}

		public BlockBehaviour.Properties m_60993_() {
			return this;
		}
	}
}
