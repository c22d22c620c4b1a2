// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.SpawnEggItem;

/** A spawn egg whose entity type is read late (registry objects fill after items). */
public class ForgeSpawnEggItem extends SpawnEggItem {
	private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

	public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
		super(null, backgroundColor, highlightColor, props);
		this.typeSupplier = type;
	}

	/** The stack's EntityTag id when present, else the supplied type. */
	@Override
	public EntityType<?> m_43228_(CompoundTag tag) {
		EntityType<?> type = super.m_43228_(tag);
		return type != null ? type : typeSupplier.get();
	}
}
