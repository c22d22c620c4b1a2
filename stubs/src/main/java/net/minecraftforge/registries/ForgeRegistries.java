// Stand-in for Forge 40 (Minecraft 1.18.2): plain working bodies, no rendering.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block", Block.class, "net.minecraft.world.level.block.Blocks", null);
	public static final IForgeRegistry<Fluid> FLUIDS = new ForgeRegistry<>("fluid", Fluid.class, "net.minecraft.world.level.material.Fluids", null);
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item", Item.class, "net.minecraft.world.item.Items", null);
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>("mob_effect", MobEffect.class, "net.minecraft.world.effect.MobEffects", null);
	/** Vanilla has a sound event for every sound id; any minecraft: id asked for is one. */
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event", SoundEvent.class, "net.minecraft.sounds.SoundEvents", SoundEvent::new);
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>("enchantment", Enchantment.class, "net.minecraft.world.item.enchantment.Enchantments", null);
	public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>("entity_type", EntityType.class, "net.minecraft.world.entity.EntityType", null);
	/**
	 * With no bootstrap class, this registry and those for menus, features and professions load no
	 * vanilla class on lookup, so they hold only what is registered into them, whereas Forge's
	 * come filled with vanilla entries.
	 */
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new ForgeRegistry<>("block_entity_type", BlockEntityType.class, null, null);
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>("particle_type", ParticleType.class, "net.minecraft.core.particles.ParticleTypes", null);
	public static final IForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>("menu", MenuType.class, null, null);
	public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>("recipe_serializer", RecipeSerializer.class, "net.minecraft.world.item.crafting.RecipeSerializer", null);
	public static final IForgeRegistry<Feature<?>> FEATURES = new ForgeRegistry<>("worldgen/feature", Feature.class, null, null);
	public static final IForgeRegistry<VillagerProfession> PROFESSIONS = new ForgeRegistry<>("villager_profession", VillagerProfession.class, null, null);

	/** Every registry, in the order the host fires their RegistryEvent.Register (blocks, then items, then the rest). */
	public static final List<IForgeRegistry<?>> ALL = List.of(BLOCKS, FLUIDS, ITEMS, MOB_EFFECTS, SOUND_EVENTS, ENCHANTMENTS, ENTITIES, BLOCK_ENTITIES, PARTICLE_TYPES, CONTAINERS, RECIPE_SERIALIZERS, FEATURES, PROFESSIONS);
}
