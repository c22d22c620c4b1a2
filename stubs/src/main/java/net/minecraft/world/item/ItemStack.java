// Stand-in for Minecraft 1.18.2 (host): item, count, tag (damage and enchantments live in it) and Forge capabilities.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack extends CapabilityProvider<ItemStack> {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	/** The attributes named in stack modifiers so far (by registry name, else description id). */
	private static final java.util.Map<String, Attribute> ATTRIBUTES_BY_NAME = new java.util.concurrent.ConcurrentHashMap<>();
	private final Item item;
	private int count;
	@Nullable
	private CompoundTag tag;
	private boolean emptyCacheFlag;
	@Nullable
	private CompoundTag capNBT;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this(item, count, null);
	}

	public ItemStack(@Nullable ItemLike item, int count, @Nullable CompoundTag capNBT) {
		super(ItemStack.class);
		this.capNBT = capNBT;
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
		this.forgeInit();
		this.updateEmptyCacheFlag();
	}

	private ItemStack(CompoundTag compound) {
		super(ItemStack.class);
		this.capNBT = compound.m_128441_("ForgeCaps") ? compound.m_128469_("ForgeCaps") : null;
		Item read = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.m_128461_("id")));
		this.item = read;
		this.count = compound.m_128445_("Count");
		// The tag read here is kept as it is; Minecraft stores a copy and lets the item check it
		// after loading.
		if (compound.m_128425_("tag", Tag.TAG_COMPOUND))
			this.tag = compound.m_128469_("tag");
		this.forgeInit();
		this.updateEmptyCacheFlag();
	}

	private void forgeInit() {
		if (this.item != null && this != f_41583_ && f_41583_ != null) {
			this.gatherCapabilities(this.item.initCapabilities(this, this.capNBT));
			if (this.capNBT != null)
				this.deserializeCaps(this.capNBT);
		}
	}

	public static ItemStack m_41712_(CompoundTag compound) {
		try {
			return new ItemStack(compound);
		} catch (RuntimeException e) {
			return f_41583_;
		}
	}

	private void updateEmptyCacheFlag() {
		this.emptyCacheFlag = false;
		this.emptyCacheFlag = this.m_41619_();
	}

	public boolean m_41619_() {
		if (this == f_41583_)
			return true;
		return item == null || item == Items.f_41852_ || count <= 0;
	}

	public Item m_41720_() {
		return emptyCacheFlag || item == null ? Items.f_41852_ : item;
	}

	public boolean m_150930_(Item other) {
		return m_41720_() == other;
	}

	public int m_41613_() {
		return emptyCacheFlag ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
		this.updateEmptyCacheFlag();
	}

	public void m_41769_(int n) {
		m_41764_(this.count + n);
	}

	public void m_41774_(int n) {
		m_41769_(-n);
	}

	public int m_41741_() {
		return m_41720_().getItemStackLimit(this);
	}

	public boolean m_41753_() {
		return m_41741_() > 1 && (!m_41763_() || !m_41768_());
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(m_41720_(), count, this.serializeCaps());
		if (tag != null)
			copy.tag = tag.m_6426_();
		return copy;
	}

	public ItemStack m_41620_(int n) {
		int i = Math.min(n, count);
		ItemStack split = m_41777_();
		split.m_41764_(i);
		m_41774_(i);
		return split;
	}

	public CompoundTag m_41739_(CompoundTag compound) {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
		compound.m_128359_("id", id == null ? "minecraft:air" : id.toString());
		compound.m_128344_("Count", (byte) count);
		if (tag != null)
			compound.m_128365_("tag", tag.m_6426_());
		CompoundTag caps = this.serializeCaps();
		if (caps != null && !caps.m_128456_())
			compound.m_128365_("ForgeCaps", caps);
		return compound;
	}

	// ---- tag ----

	public boolean m_41782_() {
		return !emptyCacheFlag && tag != null && !tag.m_128456_();
	}

	@Nullable
	public CompoundTag m_41783_() {
		return tag;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			m_41751_(new CompoundTag());
		return tag;
	}

	public void m_41751_(@Nullable CompoundTag tag) {
		this.tag = tag;
		if (m_41763_())
			m_41721_(m_41773_());
	}

	public CompoundTag m_41698_(String key) {
		if (tag != null && tag.m_128425_(key, Tag.TAG_COMPOUND))
			return tag.m_128469_(key);
		CompoundTag sub = new CompoundTag();
		m_41700_(key, sub);
		return sub;
	}

	@Nullable
	public CompoundTag m_41737_(String key) {
		return tag != null && tag.m_128425_(key, Tag.TAG_COMPOUND) ? tag.m_128469_(key) : null;
	}

	public void m_41749_(String key) {
		if (tag != null && tag.m_128441_(key)) {
			tag.m_128473_(key);
			if (tag.m_128456_())
				tag = null;
		}
	}

	public void m_41700_(String key, Tag value) {
		m_41784_().m_128365_(key, value);
	}

	// ---- damage ----

	public boolean m_41763_() {
		if (!emptyCacheFlag && m_41720_().isDamageable(this))
			return tag == null || !tag.m_128471_("Unbreakable");
		return false;
	}

	public boolean m_41768_() {
		return m_41763_() && m_41773_() > 0;
	}

	public int m_41773_() {
		return tag == null ? 0 : tag.m_128451_("Damage");
	}

	public void m_41721_(int damage) {
		m_41784_().m_128405_("Damage", Math.max(0, damage));
	}

	public int m_41776_() {
		return m_41720_().getMaxDamage(this);
	}

	/** Adds damage (unbreaking may spare it); true when the stack is used up. */
	public boolean m_41629_(int amount, Random random, @Nullable ServerPlayer player) {
		if (!m_41763_())
			return false;
		if (amount > 0) {
			int unbreaking = EnchantmentHelper.m_44843_(Enchantments.f_44986_, this);
			int spared = 0;
			// Every damageable item gets the same unbreaking chance in this stub; Minecraft gives
			// armor a weaker one, and also fires the durability-change advancement trigger for the
			// player, whom this stub never uses.
			for (int i = 0; unbreaking > 0 && i < amount; ++i)
				if (random.nextInt(unbreaking + 1) > 0)
					++spared;
			amount -= spared;
			if (amount <= 0)
				return false;
		}
		int damage = m_41773_() + amount;
		m_41721_(damage);
		return damage >= m_41776_();
	}

	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		// Forge's item damage hook is not consulted and no broken-item stat is awarded here,
		// unlike Minecraft with Forge.
		if (!entity.f_19853_.m_5776_() && (!(entity instanceof Player p) || !p.m_150110_().f_35937_) && m_41763_()) {
			if (m_41629_(amount, entity.f_19853_.m_5822_(), entity instanceof ServerPlayer sp ? sp : null)) {
				onBroken.accept(entity);
				m_41774_(1);
				m_41721_(0);
			}
		}
	}

	// ---- enchantments ----

	public boolean m_41793_() {
		return tag != null && tag.m_128425_("Enchantments", Tag.TAG_LIST) && !tag.m_128437_("Enchantments", Tag.TAG_COMPOUND).isEmpty();
	}

	public ListTag m_41785_() {
		return tag != null ? tag.m_128437_("Enchantments", Tag.TAG_COMPOUND) : new ListTag();
	}

	public void m_41663_(Enchantment enchantment, int level) {
		m_41784_();
		if (!tag.m_128425_("Enchantments", Tag.TAG_LIST))
			tag.m_128365_("Enchantments", new ListTag());
		ListTag list = tag.m_128437_("Enchantments", Tag.TAG_COMPOUND);
		list.add(EnchantmentHelper.m_182443_(EnchantmentHelper.m_182432_(enchantment), (byte) level));
		tag.m_128365_("Enchantments", list);
	}

	public boolean m_41792_() {
		return m_41720_().m_8120_(this) && !m_41793_();
	}

	// ---- attributes ----

	public void m_41643_(Attribute attribute, AttributeModifier modifier, @Nullable EquipmentSlot slot) {
		m_41784_();
		if (!tag.m_128425_("AttributeModifiers", Tag.TAG_LIST))
			tag.m_128365_("AttributeModifiers", new ListTag());
		ListTag list = tag.m_128437_("AttributeModifiers", Tag.TAG_COMPOUND);
		CompoundTag entry = modifier.m_22219_();
		String attributeName = attribute.getRegistryName() != null ? attribute.getRegistryName().toString() : attribute.m_22087_();
		ATTRIBUTES_BY_NAME.put(attributeName, attribute);
		entry.m_128359_("AttributeName", attributeName);
		if (slot != null)
			entry.m_128359_("Slot", slot.m_20751_());
		list.add(entry);
		tag.m_128365_("AttributeModifiers", list);
	}

	public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
		if (m_41782_() && tag.m_128425_("AttributeModifiers", Tag.TAG_LIST)) {
			Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
			ListTag list = tag.m_128437_("AttributeModifiers", Tag.TAG_COMPOUND);
			for (int i = 0; i < list.size(); ++i) {
				CompoundTag entry = list.m_128728_(i);
				if (entry.m_128425_("Slot", Tag.TAG_STRING) && !entry.m_128461_("Slot").equals(slot.m_20751_()))
					continue;
				// Names resolve only through ATTRIBUTES_BY_NAME, which m_41643_ fills during this
				// run, so a modifier read from a saved tag for an attribute never added that way
				// is dropped; Minecraft looks the name up in the attribute registry and also fires
				// Forge's attribute-modifier event, which this stub does not.
				Attribute attribute = ATTRIBUTES_BY_NAME.get(entry.m_128461_("AttributeName"));
				AttributeModifier modifier = AttributeModifier.m_22212_(entry);
				if (attribute != null && modifier != null)
					map.put(attribute, modifier);
			}
			return map;
		}
		return m_41720_().getAttributeModifiers(slot, this);
	}

	// ---- names ----

	public String m_41778_() {
		return m_41720_().m_5671_(this);
	}

	public Component m_41786_() {
		CompoundTag display = m_41737_("display");
		// The stored name is shown as plain text in this stub; Minecraft parses it as a JSON text
		// component.
		if (display != null && display.m_128425_("Name", Tag.TAG_STRING))
			return new TextComponent(display.m_128461_("Name"));
		return m_41720_().m_7626_(this);
	}

	public ItemStack m_41714_(@Nullable Component name) {
		CompoundTag display = m_41698_("display");
		if (name != null)
			display.m_128359_("Name", name.getString());
		else
			display.m_128473_("Name");
		return this;
	}

	public boolean m_41788_() {
		CompoundTag display = m_41737_("display");
		return display != null && display.m_128425_("Name", Tag.TAG_STRING);
	}

	public Rarity m_41791_() {
		return m_41720_().m_41460_(this);
	}

	public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
		// Only the name and the item's own lines appear in this stub; Minecraft also lists
		// enchantments and attribute modifiers and fires Forge's tooltip event.
		List<Component> lines = new ArrayList<>();
		lines.add(m_41786_());
		m_41720_().m_7373_(this, player == null ? null : player.f_19853_, lines, flag);
		return lines;
	}

	// ---- behaviour (delegates to the item) ----

	public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
		return m_41720_().m_7203_(level, player, hand);
	}

	public InteractionResult m_41661_(UseOnContext context) {
		// Minecraft also checks adventure-mode placement limits, awards the item-used stat and, on
		// the server, runs Forge's block-place hooks; this stub only delegates.
		return m_41720_().m_6225_(context);
	}

	public ItemStack m_41671_(Level level, LivingEntity entity) {
		return m_41720_().m_5922_(this, level, entity);
	}

	public void m_41674_(Level level, LivingEntity entity, int timeLeft) {
		m_41720_().m_5551_(this, level, entity, timeLeft);
	}

	public int m_41779_() {
		return m_41720_().m_8105_(this);
	}

	public UseAnim m_41780_() {
		return m_41720_().m_6164_(this);
	}

	public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
		if (!m_41619_())
			m_41720_().m_6883_(this, level, entity, slot, selected);
	}

	public void m_41678_(Level level, Player player, int amount) {
		// The amount is ignored here; Minecraft awards the crafted stat by that amount before
		// calling the item.
		m_41720_().m_7836_(this, level, player);
	}

	public void m_41640_(LivingEntity target, Player attacker) {
		// The item's result is dropped here; Minecraft awards the item-used stat when it is true.
		m_41720_().m_7579_(this, target, attacker);
	}

	public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) {
		return m_41720_().m_6880_(this, player, target, hand);
	}

	public boolean m_41790_() {
		return m_41720_().m_5812_(this);
	}

	/** Forge: the worn-armor tick. */
	public void onArmorTick(Level level, Player player) {
		m_41720_().onArmorTick(this, level, player);
	}

	public ItemStack getContainerItem() {
		return m_41720_().getContainerItem(this);
	}

	public boolean hasContainerItem() {
		return m_41720_().hasContainerItem(this);
	}

	// ---- comparisons ----

	public static boolean m_41656_(ItemStack a, ItemStack b) {
		return a == b || (!a.m_41619_() && !b.m_41619_() && a.m_150930_(b.m_41720_()));
	}

	public static boolean m_41746_(ItemStack a, ItemStack b) {
		if (a.m_41619_() && b.m_41619_())
			return true;
		if (a.m_41619_() || b.m_41619_())
			return false;
		return Objects.equals(a.tag, b.tag) && a.areCapsCompatible(b);
	}

	public static boolean m_41728_(ItemStack a, ItemStack b) {
		if (a.m_41619_() && b.m_41619_())
			return true;
		return !a.m_41619_() && !b.m_41619_() && a.count == b.count && a.m_41720_() == b.m_41720_() && m_41746_(a, b);
	}

	public static boolean m_150942_(ItemStack a, ItemStack b) {
		return a.m_150930_(b.m_41720_()) && m_41746_(a, b);
	}

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_();
	}
}
