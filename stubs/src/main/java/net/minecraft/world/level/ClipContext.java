// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;
	private final ClipContext.Block block;
	private final ClipContext.Fluid fluid;
	@Nullable
	private final Entity entity;

	public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, @Nullable Entity entity) {
		this.from = from;
		this.to = to;
		// The block mode is stored but never read by the ray cast in this stub, unlike Minecraft,
		// which picks a block shape by it.
		this.block = block;
		this.fluid = fluid;
		this.entity = entity;
	}

	public Vec3 m_45693_() {
		return to;
	}

	public Vec3 m_45702_() {
		return from;
	}

	@Nullable
	public Entity getEntity() {
		return entity;
	}

	boolean fluidHit(FluidState state) {
		return switch (fluid) {
			case NONE -> false;
			case SOURCE_ONLY -> !state.m_76178_() && state.m_76170_();
			case ANY -> !state.m_76178_();
			case WATER -> state.m_76152_().m_6212_(Fluids.f_76193_);
		};
	}

	public enum Block {
		COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING
	}

	public enum Fluid {
		NONE, SOURCE_ONLY, ANY, WATER
	}
}
