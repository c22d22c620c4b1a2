// Stand-in for Minecraft 1.18.2 (host): items with the vanilla hooks (use, eating, ticking, tooltips) and the Forge item hooks.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class Item extends net.minecraftforge.registries.ForgeRegistryEntry<Item> implements ItemLike {
	public static final Map<Block, Item> f_41373_ = new IdentityHashMap<>();
	protected final CreativeModeTab f_41377_;
	private final Rarity rarity;
	private final int maxStackSize;
	private final int maxDamage;
	private final boolean isFireResistant;
	@Nullable
	private final Item craftingRemainingItem;
	@Nullable
	private final FoodProperties foodProperties;
	private final boolean canRepair;

	public Item(Item.Properties properties) {
		this.f_41377_ = properties.f_41481_;
		this.rarity = properties.f_41482_;
		this.craftingRemainingItem = properties.f_41480_;
		this.maxDamage = properties.f_41479_;
		this.maxStackSize = properties.f_41478_;
		this.foodProperties = properties.f_41484_;
		this.isFireResistant = properties.f_41485_;
		this.canRepair = properties.canRepair;
	}

	public static Item m_41439_(Block block) {
		Item item = f_41373_.get(block);
		return item != null ? item : Items.f_41852_;
	}

	@Override
	public Item m_5456_() {
		return this;
	}

	// ---- vanilla hooks (ItemStack calls these) ----

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (this.m_41472_()) {
			if (player.m_36391_(this.m_41473_().m_38747_())) {
				player.m_6672_(hand);
				return InteractionResultHolder.m_19096_(stack);
			}
			return InteractionResultHolder.m_19100_(stack);
		}
		return InteractionResultHolder.m_19098_(stack);
	}

	public InteractionResult m_6225_(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		return this.m_41472_() ? entity.m_5584_(level, stack) : stack;
	}

	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
	}

	public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) {
	}

	public int m_8105_(ItemStack stack) {
		if (stack.m_41720_().m_41472_())
			return this.m_41473_().m_38748_() ? 16 : 32;
		return 0;
	}

	public UseAnim m_6164_(ItemStack stack) {
		return stack.m_41720_().m_41472_() ? UseAnim.EAT : UseAnim.NONE;
	}

	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
	}

	public void m_7836_(ItemStack stack, Level level, Player player) {
	}

	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		return false;
	}

	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
	}

	public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
		if (this.m_41389_(tab))
			items.add(new ItemStack(this));
	}

	protected boolean m_41389_(CreativeModeTab tab) {
		CreativeModeTab mine = this.f_41377_;
		return mine != null && (tab == CreativeModeTab.f_40754_ || tab == mine);
	}

	@Nullable
	public final CreativeModeTab m_41471_() {
		return f_41377_;
	}

	public boolean m_5812_(ItemStack stack) {
		return stack.m_41793_();
	}

	public Rarity m_41460_(ItemStack stack) {
		if (!stack.m_41793_())
			return rarity;
		return rarity == Rarity.COMMON || rarity == Rarity.UNCOMMON ? Rarity.RARE : rarity == Rarity.RARE ? Rarity.EPIC : rarity;
	}

	public boolean m_8120_(ItemStack stack) {
		return this.m_41459_() == 1 && this.m_41465_();
	}

	public int m_6473_() {
		return 0;
	}

	public boolean m_6832_(ItemStack stack, ItemStack repair) {
		return false;
	}

	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
		return ImmutableMultimap.of();
	}

	public ItemStack m_7968_() {
		return new ItemStack(this);
	}

	// ---- properties ----

	public final int m_41459_() {
		return maxStackSize;
	}

	public final int m_41462_() {
		return maxDamage;
	}

	public boolean m_41465_() {
		return maxDamage > 0;
	}

	public boolean m_41472_() {
		return foodProperties != null;
	}

	@Nullable
	public FoodProperties m_41473_() {
		return foodProperties;
	}

	public boolean m_41475_() {
		return isFireResistant;
	}

	@Nullable
	public final Item m_41469_() {
		return craftingRemainingItem;
	}

	public boolean m_41470_() {
		return craftingRemainingItem != null;
	}

	public String m_5524_() {
		// An unregistered item gives item.unregistered in this stub, where Minecraft gives
		// item.unregistered_sadface; Minecraft also caches the id, which this stub rebuilds on
		// each call.
		ResourceLocation id = getRegistryName();
		return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
	}

	public String m_5671_(ItemStack stack) {
		return m_5524_();
	}

	public Component m_41466_() {
		return new TranslatableComponent(m_5524_());
	}

	public Component m_7626_(ItemStack stack) {
		return new TranslatableComponent(m_5671_(stack));
	}

	protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
		float xRot = player.m_146909_(), yRot = player.m_146908_();
		Vec3 eye = player.m_20299_(1.0F);
		Vec3 look = Vec3.m_82498_(xRot, yRot);
		// The ray always reaches 5 blocks in this stub; with Forge, Minecraft reads the player's
		// reach-distance attribute instead.
		Vec3 end = eye.m_82549_(look.m_82490_(5.0D));
		return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluid, player));
	}

	// ---- Forge (IForgeItem) hooks ----

	public ItemStack getContainerItem(ItemStack stack) {
		return m_41470_() ? new ItemStack(m_41469_()) : ItemStack.f_41583_;
	}

	public boolean hasContainerItem(ItemStack stack) {
		return m_41470_();
	}

	public boolean isRepairable(ItemStack stack) {
		return canRepair && m_41465_();
	}

	public void onArmorTick(ItemStack stack, Level level, Player player) {
	}

	public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
		return false;
	}

	public boolean onEntityItemUpdate(ItemStack stack, net.minecraft.world.entity.item.ItemEntity entity) {
		return false;
	}

	@Nullable
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
		return null;
	}

	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
	}

	private IItemRenderProperties renderProperties;

	/** What initializeClient gives (asked once, on the client); DUMMY when it gives nothing. */
	public IItemRenderProperties getRenderPropertiesInternal() {
		// The first call on either side runs initializeClient here; Forge runs it from the Item
		// constructor, on the client only.
		if (renderProperties == null) {
			renderProperties = IItemRenderProperties.DUMMY;
			initializeClient(p -> renderProperties = p);
		}
		return renderProperties;
	}

	@Nullable
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		return null;
	}

	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
		return m_7167_(slot);
	}

	public int getMaxDamage(ItemStack stack) {
		return m_41462_();
	}

	public int getItemStackLimit(ItemStack stack) {
		return m_41459_();
	}

	public boolean isDamageable(ItemStack stack) {
		return m_41465_();
	}

	@Nullable
	public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
		return m_41473_();
	}

	@Override
	public String toString() {
		// Minecraft prints only the registry path; this stub prints the whole registry name, or
		// null when the item is unregistered.
		return String.valueOf(getRegistryName());
	}

	public static class Properties {
		int f_41478_ = 64;
		int f_41479_;
		Item f_41480_;
		CreativeModeTab f_41481_;
		Rarity f_41482_ = Rarity.COMMON;
		FoodProperties f_41484_;
		boolean f_41485_;
		boolean canRepair = true;

		public Item.Properties m_41489_(FoodProperties food) {
			this.f_41484_ = food;
			return this;
		}

		public Item.Properties m_41487_(int max) {
			if (this.f_41479_ > 0)
				throw new RuntimeException("Unable to have damage AND stack.");
			this.f_41478_ = max;
			return this;
		}

		public Item.Properties m_41499_(int maxDamage) {
			return this.f_41479_ == 0 ? this.m_41503_(maxDamage) : this;
		}

		public Item.Properties m_41503_(int maxDamage) {
			this.f_41479_ = maxDamage;
			this.f_41478_ = 1;
			return this;
		}

		public Item.Properties m_41495_(Item remainder) {
			this.f_41480_ = remainder;
			return this;
		}

		public Item.Properties m_41491_(CreativeModeTab tab) {
			this.f_41481_ = tab;
			return this;
		}

		public Item.Properties m_41497_(Rarity rarity) {
			this.f_41482_ = rarity;
			return this;
		}

		public Item.Properties m_41486_() {
			this.f_41485_ = true;
			return this;
		}

		public Item.Properties setNoRepair() {
			this.canRepair = false;
			return this;
		}
	}
}
