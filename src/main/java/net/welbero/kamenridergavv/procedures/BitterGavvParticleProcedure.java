package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BitterGavvParticleProcedure {
	/**
	 * Each call draws one particle on a ring of 32 points with radius 2, rising by 0.2 per call,
	 * so repeated calls trace a spiral.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("particleamount", 32);
		entity.getPersistentData().putDouble("xra", 2);
		entity.getPersistentData().putDouble("zra", 2);
		if (entity.getPersistentData().getDouble("loop1") < entity.getPersistentData().getDouble("particleamount")) {
			world.addParticle((SimpleParticleType) KamenridergavvModParticleTypes.COCO.get(),
					x + Math.cos((2 * Math.PI / entity.getPersistentData().getDouble("particleamount"))
							* entity.getPersistentData().getDouble("loop1")) * entity.getPersistentData().getDouble("xra"),
					y + entity.getPersistentData().getDouble("y"),
					z + Math.sin((2 * Math.PI / entity.getPersistentData().getDouble("particleamount"))
							* entity.getPersistentData().getDouble("loop1")) * entity.getPersistentData().getDouble("zra"), 0, 0.05, 0);
			entity.getPersistentData().putDouble("y", (entity.getPersistentData().getDouble("y") + 0.2));
			entity.getPersistentData().putDouble("loop1", (entity.getPersistentData().getDouble("loop1") + 1));
			entity.getPersistentData().putDouble("flame", 0);
		}
		// The step count wraps at 32 and the height wraps once it reaches 2, so the two cycles run
		// independently.
		if (entity.getPersistentData().getDouble("loop1") == 32)
			entity.getPersistentData().putDouble("loop1", 0);
		if (entity.getPersistentData().getDouble("y") >= 2)
			entity.getPersistentData().putDouble("y", 0);
	}
}
