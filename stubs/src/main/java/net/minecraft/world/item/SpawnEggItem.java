// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class SpawnEggItem extends Item {
	private static final Map<EntityType<? extends Mob>, SpawnEggItem> BY_ID = new IdentityHashMap<>();
	private final int backgroundColor;
	private final int highlightColor;
	@Nullable
	private final EntityType<?> defaultType;

	public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.defaultType = type;
		this.backgroundColor = backgroundColor;
		this.highlightColor = highlightColor;
		if (type != null)
			BY_ID.put(type, this);
	}

	public int m_43211_(int layer) {
		return layer == 0 ? backgroundColor : highlightColor;
	}

	/** The entity type: from the stack's EntityTag id when present, else the egg's own. */
	public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
		if (tag != null && tag.m_128425_("EntityTag", 10)) {
			CompoundTag entityTag = tag.m_128469_("EntityTag");
			if (entityTag.m_128425_("id", 8)) {
				EntityType<?> t = ForgeRegistries.ENTITIES.getValue(ResourceLocation.m_135820_(entityTag.m_128461_("id")));
				if (t != null)
					return t;
			}
		}
		return defaultType;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		if (!(level instanceof ServerLevel server))
			return InteractionResult.SUCCESS;
		ItemStack stack = context.m_43722_();
		BlockPos pos = context.m_8083_();
		// Unlike vanilla, a clicked spawner block is not handled here, and vanilla chooses this
		// spot by an empty collision shape rather than by material.
		BlockPos at = level.m_8055_(pos).m_60767_().m_76336_() ? pos : pos.m_142300_(context.m_43719_());
		EntityType<?> type = this.m_43228_(stack.m_41783_());
		// The last argument is always false here, where vanilla sets it when the egg is used on a
		// block's top face.
		if (type != null && type.m_20592_(server, stack.m_41783_(), stack.m_41788_() ? stack.m_41786_() : null, context.m_43723_(), at, MobSpawnType.SPAWN_EGG, true, false) != null)
			stack.m_41774_(1);
		return InteractionResult.CONSUME;
	}
}
