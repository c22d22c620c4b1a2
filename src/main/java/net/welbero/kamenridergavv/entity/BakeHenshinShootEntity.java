/*
 * Arrow-based projectile that a shooter fires through the static shoot method, which builds it
 * with the shooter as owner, sets its velocity, damage and knockback, adds it to the world and
 * plays the arrow sound. Forge's spawn packet carries it to clients, where the packet constructor
 * rebuilds it from the registered type alone. In the m_8119_ override the inherited step runs
 * first, then BakeHenshinShootClearProcedure is started when f_19797_ equals 1, and then the
 * entity calls m_146870_ on itself if f_36703_ is set.
 */
package net.welbero.kamenridergavv.entity;

import java.util.Random;

import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.procedures.BakeHenshinShootClearProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;


/**
 * Henshin shot of the Bake magnum. It flies without gravity and clears itself 38 ticks after it
 * starts.
 */
public class BakeHenshinShootEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * Client-side constructor used with the spawn packet; the packet itself is never read, and the
	 * type comes from the BAKE_HENSHIN_SHOOT registry object.
	 */
	public BakeHenshinShootEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(KamenridergavvModEntities.BAKE_HENSHIN_SHOOT.get(), world);
	}

	public BakeHenshinShootEntity(EntityType<? extends BakeHenshinShootEntity> type, Level world) {
		super(type, world);
	}

	public BakeHenshinShootEntity(EntityType<? extends BakeHenshinShootEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public ItemStack m_7846_() {
		// Builds a new stack from the registered BAKE_HENSHIN_SHOOT item on every call.
		return new ItemStack(KamenridergavvModItems.BAKE_HENSHIN_SHOOT.get());
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		// The shot does not stay stuck in the entity it hit.
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// The clear is scheduled once, on the first tick.
		if (this.f_19797_ == 1)
			BakeHenshinShootClearProcedure.execute(this);
		if (this.f_36703_)
			this.m_146870_();
	}

	/**
	 * Velocity follows the three components of the shooter's m_20252_(1) vector, which is read
	 * once per component, with speed power * 2 and 0 as the last argument. Pitch is 1 / (r * 0.5 +
	 * 1) + power / 2 for r from nextFloat in [0, 1): with power 1 it runs from 1.5 at r = 0 down
	 * to about 1.17 as r nears 1.
	 */
	public static BakeHenshinShootEntity shoot(Level world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		BakeHenshinShootEntity entityarrow = new BakeHenshinShootEntity(KamenridergavvModEntities.BAKE_HENSHIN_SHOOT.get(), entity, world);
		entityarrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, power * 2, 0);
		entityarrow.m_20225_(true);
		entityarrow.m_36762_(false);
		entityarrow.m_36781_(damage);
		entityarrow.m_36735_(knockback);
		world.m_7967_(entityarrow);
		world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.PLAYERS, 1,
				1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}
}
