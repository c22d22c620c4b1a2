package net.welbero.kamenridergavv.init;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Villager professions of this mod. The mod adds none yet, so the register is attached but holds
 * no entries.
 */
public class KamenridergavvModVillagerProfessions {
	public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(ForgeRegistries.PROFESSIONS, "kamenridergavv");
}
