// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Enchantments live in the stack's "Enchantments" list of {id, lvl}. */
public class EnchantmentHelper {
	public static CompoundTag m_182443_(@Nullable ResourceLocation id, int level) {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("id", String.valueOf(id));
		tag.m_128376_("lvl", (short) level);
		return tag;
	}

	@Nullable
	public static ResourceLocation m_182446_(CompoundTag tag) {
		return ResourceLocation.m_135820_(tag.m_128461_("id"));
	}

	public static int m_182438_(CompoundTag tag) {
		return Math.max(0, Math.min(255, tag.m_128451_("lvl")));
	}

	@Nullable
	public static ResourceLocation m_182432_(Enchantment enchantment) {
		return ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
	}

	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		if (stack.m_41619_())
			return 0;
		ResourceLocation id = m_182432_(enchantment);
		ListTag list = stack.m_41785_();
		for (int i = 0; i < list.size(); ++i) {
			CompoundTag tag = list.m_128728_(i);
			ResourceLocation other = m_182446_(tag);
			if (other != null && other.equals(id))
				return m_182438_(tag);
		}
		return 0;
	}

	public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
		return m_44882_(stack.m_41785_());
	}

	public static Map<Enchantment, Integer> m_44882_(ListTag list) {
		Map<Enchantment, Integer> map = new LinkedHashMap<>();
		for (int i = 0; i < list.size(); ++i) {
			CompoundTag tag = list.m_128728_(i);
			Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(m_182446_(tag));
			if (e != null)
				map.put(e, m_182438_(tag));
		}
		return map;
	}

	public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
		ListTag list = new ListTag();
		for (Map.Entry<Enchantment, Integer> e : enchantments.entrySet()) {
			if (e.getKey() != null && e.getValue() > 0)
				list.add(m_182443_(m_182432_(e.getKey()), e.getValue()));
		}
		// Every stack, books included, gets the list under "Enchantments" here, unlike Minecraft,
		// which does not write that key on an enchanted book.
		if (list.isEmpty())
			stack.m_41749_("Enchantments");
		else
			stack.m_41784_().m_128365_("Enchantments", list);
	}

	public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
		int best = 0;
		for (EquipmentSlot slot : enchantment.slots())
			best = Math.max(best, m_44843_(enchantment, entity.m_6844_(slot)));
		return best;
	}

	/** Enchanting-table style: the enchantments whose cost window holds the power, picked by weight. */
	public static List<EnchantmentInstance> m_44909_(Random random, ItemStack stack, int power, boolean treasure) {
		List<EnchantmentInstance> result = new ArrayList<>();
		int value = stack.m_41720_().m_6473_();
		if (value <= 0)
			return result;
		power = power + 1 + random.nextInt(value / 4 + 1) + random.nextInt(value / 4 + 1);
		float f = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
		power = Math.max(1, Math.round(power + power * f));
		List<EnchantmentInstance> available = m_44817_(power, stack, treasure);
		if (available.isEmpty())
			return result;
		result.add(pick(random, available));
		while (random.nextInt(50) <= power) {
			EnchantmentInstance last = result.get(result.size() - 1);
			available.removeIf(e -> !last.f_44947_.m_44695_(e.f_44947_));
			if (available.isEmpty())
				break;
			result.add(pick(random, available));
			power /= 2;
		}
		return result;
	}

	private static EnchantmentInstance pick(Random random, List<EnchantmentInstance> list) {
		int total = 0;
		for (EnchantmentInstance e : list)
			total += e.f_44947_.m_44699_().m_44716_();
		int r = random.nextInt(Math.max(1, total));
		for (EnchantmentInstance e : list) {
			r -= e.f_44947_.m_44699_().m_44716_();
			if (r < 0)
				return e;
		}
		// When every weight is zero this returns the last entry, where Minecraft's weighted pick
		// returns nothing.
		return list.get(list.size() - 1);
	}

	public static List<EnchantmentInstance> m_44817_(int power, ItemStack stack, boolean treasure) {
		List<EnchantmentInstance> list = new ArrayList<>();
		for (Enchantment e : ForgeRegistries.ENCHANTMENTS.getValues()) {
			// Books get no special case here; Minecraft also lets a plain book take any
			// enchantment that is allowed on books.
			if ((e.m_6591_() && !treasure) || !e.m_6592_() || !e.canApplyAtEnchantingTable(stack))
				continue;
			for (int level = e.m_6586_(); level > e.m_44702_() - 1; --level) {
				if (power >= e.m_6183_(level) && power <= e.m_6175_(level)) {
					list.add(new EnchantmentInstance(e, level));
					break;
				}
			}
		}
		return list;
	}

	public static ItemStack m_44877_(Random random, ItemStack stack, int power, boolean treasure) {
		// A book stays a plain book here, unlike Minecraft, which turns it into an enchanted book
		// and stores the enchantments there.
		for (EnchantmentInstance e : m_44909_(random, stack, power, treasure))
			stack.m_41663_(e.f_44947_, e.f_44948_);
		return stack;
	}
}
