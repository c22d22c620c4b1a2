// Stand-in for what a player sees of the game (host side): the console's `status` answer.
package standin.host;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public class Status {
	static final double NEARBY = 32;

	static String stack(ItemStack s) {
		if (s == null || s.m_41619_())
			return "empty";
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(s.m_41720_());
		String tag = s.m_41783_() != null ? " " + s.m_41783_() : "";
		return (id != null ? id.toString() : s.m_41720_().getClass().getSimpleName()) + " x" + s.m_41613_() + tag;
	}

	static String entityName(Entity e) {
		ResourceLocation id = ForgeRegistries.ENTITIES.getKey(e.m_6095_());
		return id != null ? id.toString() : e.getClass().getSimpleName();
	}

	static String blockName(BlockState s) {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(s.m_60734_());
		return id != null ? id.toString() : s.m_60734_().getClass().getSimpleName();
	}

	static String healthOf(Entity e) {
		return e instanceof LivingEntity le ? String.format(" health %.1f/%.1f", le.m_21223_(), le.m_21233_()) + (le.m_21224_() ? " (dead)" : "") : "";
	}

	static String pos(Entity e) {
		return String.format("%.2f %.2f %.2f", e.m_20185_(), e.m_20186_(), e.m_20189_());
	}

	/** Every message the player received (chat and action bar), oldest first. */
	static List<String> chat(Player p) {
		List<String> list = new ArrayList<>();
		if (p != null)
			for (Component m : p.standinMessages)
				list.add(m.m_6111_());
		return list;
	}

	/** Public fields of every capability attached to the entity. */
	static List<String> capabilities(Entity e) {
		List<String> lines = new ArrayList<>();
		for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : e.getAttachedCapabilities().entrySet()) {
			for (Capability<?> cap : CapabilityManager.INSTANCE.getCapabilities()) {
				LazyOptional<?> lo = entry.getValue().getCapability(cap, null);
				if (lo == null || !lo.isPresent())
					continue;
				Object inst = lo.orElse(null);
				StringBuilder sb = new StringBuilder("capability " + entry.getKey() + " (" + inst.getClass().getSimpleName() + "):");
				for (Field f : inst.getClass().getFields()) {
					if (Modifier.isStatic(f.getModifiers()))
						continue;
					try {
						Object v = f.get(inst);
						sb.append(' ').append(f.getName()).append('=').append(v instanceof ItemStack s ? "[" + stack(s) + "]" : String.valueOf(v));
					} catch (IllegalAccessException ex) {
						sb.append(' ').append(f.getName()).append("=?");
					}
				}
				lines.add(sb.toString());
			}
		}
		return lines;
	}

	static void print(Host h) {
		var p = h.player;
		h.println("player " + p.m_36316_().getName() + " id " + p.m_142049_() + healthOf(p) + " food " + p.m_36324_().m_38702_() + " pos " + pos(p) + " in " + p.f_19853_.m_46472_().m_135782_());
		h.println("mainhand: " + stack(p.m_21205_()));
		h.println("offhand: " + stack(p.m_21206_()));
		for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
			h.println(slot.name().toLowerCase() + ": " + stack(p.m_6844_(slot)));
		List<String> inv = new ArrayList<>();
		for (int i = 0; i < p.m_150109_().f_35974_.size(); i++)
			if (!p.m_150109_().f_35974_.get(i).m_41619_())
				inv.add(i + "=" + stack(p.m_150109_().f_35974_.get(i)));
		h.println("inventory: " + (inv.isEmpty() ? "empty" : String.join(", ", inv)));
		List<String> effects = new ArrayList<>();
		for (MobEffectInstance e : p.m_21220_())
			effects.add(ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_()) + " amplifier " + e.m_19564_() + " duration " + e.m_19557_());
		h.println("effects: " + (effects.isEmpty() ? "none" : String.join(", ", effects)));
		List<String> clientEffects = new ArrayList<>();
		for (MobEffectInstance e : h.localPlayer.m_21220_())
			clientEffects.add(ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_()) + " amplifier " + e.m_19564_() + " duration " + e.m_19557_());
		h.println("client effects: " + (clientEffects.isEmpty() ? "none" : String.join(", ", clientEffects)));
		for (String line : capabilities(p))
			h.println(line);
		for (String line : capabilities(h.localPlayer))
			h.println("client " + line);
		h.println("client animations: " + PlayerAnimationAccess.getPlayerAssociatedData(h.localPlayer));
		List<String> adv = new ArrayList<>();
		for (ResourceLocation a : p.getDoneAdvancements())
			adv.add(a.toString());
		h.println("advancements: " + (adv.isEmpty() ? "none" : String.join(", ", adv)));
		List<String> chat = chat(p);
		h.println("chat: " + (chat.isEmpty() ? "none" : String.join(" | ", chat.subList(Math.max(0, chat.size() - 5), chat.size()))));
		// The particles the server sent since the last status, by type, with how many sends.
		Map<String, Integer> sent = new java.util.TreeMap<>();
		for (var r : h.level.particles)
			sent.merge(String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(r.particle().m_6012_())), 1, Integer::sum);
		h.level.particles.clear();
		h.println("particles: " + (sent.isEmpty() ? "none" : String.join(", ", sent.entrySet().stream().map(e -> e.getKey() + " x" + e.getValue()).toList())));
		h.println("screen: " + (h.mc.f_91080_ != null ? h.mc.f_91080_.getClass().getSimpleName() : "none"));
		List<String> slots = new ArrayList<>();
		for (Slot s : p.f_36096_.f_38839_)
			if (s.m_6657_())
				slots.add(s.f_40219_ + "=" + stack(s.m_7993_()));
		h.println("menu " + p.f_36096_.getClass().getSimpleName() + ": " + (slots.isEmpty() ? "empty" : String.join(", ", slots)));
		h.println(String.format("fov: %.1f", h.mc.f_91063_.getFov()));
		List<Entity> near = new ArrayList<>();
		for (Entity e : h.level.getEntityList())
			if (e != p && !e.m_146910_() && e.m_20280_(p) <= NEARBY * NEARBY)
				near.add(e);
		h.println("nearby: " + (near.isEmpty() ? "none" : near.size() + " entities"));
		for (Entity e : near)
			h.println("  id " + e.m_142049_() + " " + entityName(e) + " pos " + pos(e) + healthOf(e) + (e instanceof ItemEntity item ? " item " + stack(item.m_32055_()) : "") + (e instanceof AbstractVillager v && v.m_7962_() != null ? " trading with " + v.m_7962_().m_7755_().m_6111_() : ""));
	}
}
