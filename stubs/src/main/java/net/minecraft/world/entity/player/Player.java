// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * A player: inventory (its armor and hands are the equipment), menus, food, abilities, cooldowns, game profile, experience
 * levels. Messages shown to the player are kept in standinMessages. A dead player comes back to full health where it fell
 * 20 ticks later, keeping its inventory, off any vehicle, with fresh capabilities (PlayerEvent.Clone from the old ones, then PlayerRespawnEvent).
 */
public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public final InventoryMenu f_36095_;
	public AbstractContainerMenu f_36096_;
	protected FoodData f_36097_ = new FoodData();
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final GameProfile gameProfile;
	public int f_36078_;
	public int f_36079_;
	public float f_36080_;
	/** What m_5661_ and sendMessage showed to this player, in order (the console prints and clears it). */
	public final List<Component> standinMessages = new ArrayList<>();

	public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
		super(EntityType.f_20532_, level);
		this.m_20084_(m_36198_(profile));
		this.gameProfile = profile;
		this.f_36095_ = new InventoryMenu(this.inventory, !level.m_5776_(), this);
		this.f_36096_ = this.f_36095_;
		this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1, pos.m_123343_() + 0.5D, yRot, 0.0F);
	}

	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1F).m_22266_(Attributes.f_22283_)
				.m_22266_(Attributes.f_22286_);
	}

	public static UUID m_36198_(GameProfile profile) {
		UUID id = profile.getId();
		return id != null ? id : m_36283_(profile.getName());
	}

	public static UUID m_36283_(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public abstract boolean m_5833_();

	public abstract boolean m_7500_();

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	public FoodData m_36324_() {
		return f_36097_;
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	@Override
	public Component m_7755_() {
		return new net.minecraft.network.chat.TextComponent(gameProfile.getName());
	}

	// ---- hooks named by mixins (declared here)
	@Override
	protected void m_8097_() {
		super.m_8097_();
	}

	@Override
	public void m_8119_() {
		ForgeEventFactory.onPlayerPreTick(this);
		this.f_19794_ = this.m_5833_();
		super.m_8119_();
		if (!this.f_19853_.m_5776_() && this.f_36096_ != null && !this.f_36096_.m_6875_(this)) {
			this.m_6915_();
			this.f_36096_ = this.f_36095_;
		}
		this.cooldowns.m_41518_();
		ForgeEventFactory.onPlayerPostTick(this);
	}

	/** rideTick: on the server, a passenger whose shift key is down gets off and lets the key go. */
	@Override
	public void m_6083_() {
		if (!this.f_19853_.m_5776_() && this.m_6144_() && this.m_20159_()) {
			this.m_8127_();
			this.m_20260_(false);
		} else
			super.m_6083_();
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		this.inventory.m_36068_();
		if (!this.f_19853_.m_5776_())
			this.f_36097_.m_38710_(this);
	}

	@Override
	public boolean m_6107_() {
		return super.m_6107_();
	}

	@Override
	public ItemStack m_5584_(Level level, ItemStack stack) {
		this.f_36097_.eat(stack.m_41720_(), stack, this);
		return super.m_5584_(level, stack);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Saved as a compound keyed by container slot number, not as Minecraft's list of stacks
		// with Slot bytes.
		CompoundTag inv = new CompoundTag();
		for (int i = 0; i < this.inventory.m_6643_(); i++) {
			ItemStack s = this.inventory.m_8020_(i);
			if (!s.m_41619_())
				inv.m_128365_(String.valueOf(i), s.m_41739_(new CompoundTag()));
		}
		tag.m_128365_("Inventory", inv);
		tag.m_128405_("SelectedItemSlot", this.inventory.f_35977_);
		tag.m_128405_("XpLevel", this.f_36078_);
		tag.m_128405_("XpTotal", this.f_36079_);
		this.f_36097_.m_38719_(tag);
		CompoundTag ab = new CompoundTag();
		this.abilities.m_35945_(ab);
		tag.m_128365_("abilities", ab);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128441_("Inventory")) {
			CompoundTag inv = tag.m_128469_("Inventory");
			for (int i = 0; i < this.inventory.m_6643_(); i++)
				this.inventory.m_6836_(i, inv.m_128441_(String.valueOf(i)) ? ItemStack.m_41712_(inv.m_128469_(String.valueOf(i))) : ItemStack.f_41583_);
		}
		this.inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
		this.f_36078_ = tag.m_128451_("XpLevel");
		this.f_36079_ = tag.m_128451_("XpTotal");
		this.f_36097_.m_38715_(tag);
		if (tag.m_128441_("abilities"))
			this.abilities.m_35950_(tag.m_128469_("abilities"));
	}

	// ---- equipment through the inventory
	@Override
	public Iterable<ItemStack> m_6168_() {
		return this.inventory.f_35975_;
	}

	@Override
	public Iterable<ItemStack> m_6167_() {
		return List.of(this.m_21205_(), this.m_21206_());
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		if (slot == EquipmentSlot.MAINHAND)
			return this.inventory.m_36056_();
		if (slot == EquipmentSlot.OFFHAND)
			return this.inventory.f_35976_.get(0);
		return this.inventory.f_35975_.get(slot.m_20749_());
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (stack == null)
			stack = ItemStack.f_41583_;
		if (slot == EquipmentSlot.MAINHAND)
			this.inventory.f_35974_.set(this.inventory.f_35977_, stack);
		else if (slot == EquipmentSlot.OFFHAND)
			this.inventory.f_35976_.set(0, stack);
		else
			this.inventory.f_35975_.set(slot.m_20749_(), stack);
	}

	// ---- damage, death
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (this.abilities.f_35934_ && !source.m_19378_())
			return false;
		// Minecraft also scales damage by difficulty for sources that ask for it; this stub does
		// not.
		return super.m_6469_(source, amount);
	}

	@Override
	protected void m_6153_() {
		++this.f_20919_;
		if (this.f_20919_ >= 20 && !this.f_19853_.m_5776_()) {
			this.m_21219_();
			this.f_20890_ = false;
			this.f_20919_ = 0;
			this.m_21153_(this.m_21233_());
			this.f_36097_ = new FoodData();
			if (this instanceof ServerPlayer self) {
				ServerPlayer original = new ServerPlayer(self.f_8924_, (ServerLevel) this.f_19853_, this.gameProfile);
				this.m_8127_();
				this.standinMoveCapsTo(original);
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, original, true));
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(this, false));
			}
		}
	}

	@Override
	public SoundSource m_5720_() {
		return SoundSource.PLAYERS;
	}

	public boolean m_36325_() {
		return this.m_21223_() > 0.0F && this.m_21223_() < this.m_21233_();
	}

	public void m_36399_(float exhaustion) {
		if (!this.abilities.f_35934_ && !this.f_19853_.m_5776_())
			this.f_36097_.m_38703_(exhaustion);
	}

	public boolean m_36391_(boolean canAlwaysEat) {
		return this.abilities.f_35934_ || canAlwaysEat || this.f_36097_.m_38721_();
	}

	public boolean m_36341_() {
		return this.m_6144_();
	}

	public void m_6756_(int levels) {
		// Unlike Minecraft, a level that lands exactly on 0 also clears f_36080_, and a negative
		// result leaves f_36079_ as is.
		this.f_36078_ = Math.max(0, this.f_36078_ + levels);
		if (this.f_36078_ == 0)
			this.f_36080_ = 0.0F;
	}

	// ---- items
	public boolean m_36356_(ItemStack stack) {
		return this.inventory.m_36054_(stack);
	}

	@Nullable
	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
		return this.m_7197_(stack, false, includeThrowerName);
	}

	@Nullable
	public ItemEntity m_7197_(ItemStack stack, boolean throwRandomly, boolean includeThrowerName) {
		if (stack.m_41619_())
			return null;
		ItemEntity item = new ItemEntity(this.f_19853_, this.m_20185_(), this.m_20188_() - 0.3D, this.m_20189_(), stack);
		item.m_32010_(40);
		if (includeThrowerName)
			item.m_32052_(this.m_142081_());
		// throwRandomly is ignored here: the stack always follows the look direction without
		// spread, whereas Minecraft throws it at random when the flag is set.
		Vec3 look = this.m_20154_();
		item.m_20334_(look.f_82479_ * 0.3D, look.f_82480_ * 0.3D + 0.1D, look.f_82481_ * 0.3D);
		if (!this.f_19853_.m_5776_())
			this.f_19853_.m_7967_(item);
		return item;
	}

	// ---- interaction, attack
	public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
		if (this.m_5833_())
			return InteractionResult.PASS;
		InteractionResult cancel = ForgeHooks.onInteractEntity(this, entity, hand);
		if (cancel != null)
			return cancel;
		ItemStack stack = this.m_21120_(hand);
		ItemStack copy = stack.m_41777_();
		InteractionResult result = entity.m_6096_(this, hand);
		if (result.m_19077_()) {
			if (this.abilities.f_35937_ && stack == this.m_21120_(hand) && stack.m_41613_() < copy.m_41613_())
				stack.m_41764_(copy.m_41613_());
			return result;
		}
		if (!stack.m_41619_() && entity instanceof LivingEntity living) {
			if (this.abilities.f_35937_)
				stack = copy;
			InteractionResult r = stack.m_41647_(this, living, hand);
			if (r.m_19077_()) {
				if (stack.m_41619_() && !this.abilities.f_35937_)
					this.m_21008_(hand, ItemStack.f_41583_);
				return r;
			}
		}
		return InteractionResult.PASS;
	}

	/** A melee hit: damage from the attack damage attribute (the held item's modifiers included), knockback, the item's hurtEnemy. */
	public void m_5706_(Entity target) {
		if (!ForgeHooks.onPlayerAttackTarget(this, target))
			return;
		// Unlike Minecraft, there is no attack-cooldown scaling, critical hit, enchantment bonus
		// or sweeping here.
		float damage = (float) this.m_21133_(Attributes.f_22281_);
		if (damage <= 0.0F)
			return;
		if (target.m_6469_(net.minecraft.world.damagesource.DamageSource.m_19344_(this), damage)) {
			float knockback = this.m_21204_().m_22171_(Attributes.f_22282_) ? (float) this.m_21133_(Attributes.f_22282_) : 0.0F;
			if (this.m_20142_())
				knockback++;
			if (knockback > 0 && target instanceof LivingEntity living)
				living.m_147240_(knockback * 0.5F, Math.sin(this.m_146908_() * ((float) Math.PI / 180F)),
						-Math.cos(this.m_146908_() * ((float) Math.PI / 180F)));
			this.m_21335_(target);
			ItemStack held = this.m_21205_();
			if (!held.m_41619_() && target instanceof LivingEntity living)
				held.m_41640_(living, this);
			this.m_36399_(0.1F);
		}
	}

	// ---- menus, messages
	public void m_6915_() {
		this.f_36096_ = this.f_36095_;
	}

	public List<Component> getReceivedMessages() {
		return this.standinMessages;
	}

	public void m_5661_(Component message, boolean actionBar) {
		this.standinMessages.add(message);
	}

	@Override
	public void m_6352_(Component message, UUID sender) {
		this.standinMessages.add(message);
	}

	@Override
	public boolean m_6999_() {
		return true;
	}

	@Override
	public boolean m_7028_() {
		return true;
	}

	@Override
	protected int m_8088_() {
		// Always 4 in this stub; a Minecraft server player's level comes from the server's
		// operator list.
		return 4;
	}
}
