/*
 * Draws one COCO particle per call on a ring around (x, z), so repeated calls build a rising
 * spiral. Progress lives in the entity's persistent data: loop1 is the step around the circle and
 * y is the height offset. particleamount, xra and zra are rewritten to 32, 2 and 2 on every call.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.init.KamenridergavvModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BitterGavvParticleProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("particleamount", 32);
		entity.getPersistentData().m_128347_("xra", 2);
		entity.getPersistentData().m_128347_("zra", 2);
		// The angle is 2π/32 × loop1 with radius 2. At loop1 = 8 the angle is π/2, which places
		// the particle at (x, z + 2). Each particle gets velocity (0, 0.05, 0), and the next call
		// draws 0.2 higher.
		if (entity.getPersistentData().m_128459_("loop1") < entity.getPersistentData().m_128459_("particleamount")) {
			world.m_7106_((SimpleParticleType) KamenridergavvModParticleTypes.COCO.get(),
					x + Math.cos((2 * Math.PI / entity.getPersistentData().m_128459_("particleamount"))
							* entity.getPersistentData().m_128459_("loop1")) * entity.getPersistentData().m_128459_("xra"),
					y + entity.getPersistentData().m_128459_("y"),
					z + Math.sin((2 * Math.PI / entity.getPersistentData().m_128459_("particleamount"))
							* entity.getPersistentData().m_128459_("loop1")) * entity.getPersistentData().m_128459_("zra"), 0, 0.05, 0);
			entity.getPersistentData().m_128347_("y", (entity.getPersistentData().m_128459_("y") + 0.2));
			entity.getPersistentData().m_128347_("loop1", (entity.getPersistentData().m_128459_("loop1") + 1));
			entity.getPersistentData().m_128347_("flame", 0);
		}
		// loop1 wraps to 0 after the 32nd step, so it stays between 0 and 31 between calls. y
		// resets on its own once it reaches 2, so the height and angle cycles do not line up.
		if (entity.getPersistentData().m_128459_("loop1") == 32)
			entity.getPersistentData().m_128347_("loop1", 0);
		if (entity.getPersistentData().m_128459_("y") >= 2)
			entity.getPersistentData().m_128347_("y", 0);
	}
}
