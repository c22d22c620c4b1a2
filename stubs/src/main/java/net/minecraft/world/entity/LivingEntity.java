// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.datafixers.util.Pair;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Health, damage and death (Forge attack/hurt/death events), effects, attributes, equipment, item use, swinging,
 * jumping. Movement: the motion is applied and damped each tick; there is no gravity and no block collision.
 */
public abstract class LivingEntity extends Entity {
	private static final EntityDataAccessor<Float> f_20961_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
	private AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final ItemStack[] handItems = { ItemStack.f_41583_, ItemStack.f_41583_ };
	private final ItemStack[] armorItems = { ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_ };
	public boolean f_20911_;
	public InteractionHand f_20912_;
	public int f_20913_;
	public int f_20916_;
	public int f_20917_;
	public int f_20919_;
	public float f_20921_;
	public float f_20883_;
	public float f_20884_;
	public float f_20885_;
	public float f_20886_;
	protected boolean f_20890_;
	protected float f_20898_;
	protected boolean f_20899_;
	public float f_20900_;
	public float f_20901_;
	public float f_20902_;
	protected ItemStack f_20935_ = ItemStack.f_41583_;
	protected int f_20936_;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private boolean usingItem;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	@Nullable
	private Entity lastHurtMob;
	private int lastHurtMobTimestamp;
	private float absorptionAmount;
	private float speed;
	private int arrowCount;
	protected Brain<?> f_20939_ = new Brain<>();
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new java.util.EnumMap<>(EquipmentSlot.class);

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
		this.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
		this.m_21153_(this.m_21233_());
		this.f_20883_ = this.m_146908_();
		this.f_20885_ = this.m_146908_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
				.m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
	}

	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(f_20961_, 1.0F);
	}

	// ---- attributes
	public AttributeMap m_21204_() {
		return attributes;
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22181_(attribute);
	}

	public double m_21172_(Attribute attribute) {
		return attributes.m_22185_(attribute);
	}

	public int m_21230_() {
		return attributes.m_22171_(Attributes.f_22284_) ? (int) Math.floor(m_21133_(Attributes.f_22284_)) : 0;
	}

	/**
	 * Minecraft returns the stored speed as it is. This stub falls back to the movement speed
	 * attribute, or to 0.1 without that attribute, while no positive speed has been set.
	 */
	public float m_6113_() {
		if (this.speed > 0.0F)
			return this.speed;
		return attributes.m_22171_(Attributes.f_22279_) ? (float) m_21133_(Attributes.f_22279_) : 0.1F;
	}

	public void m_7910_(float speed) {
		this.speed = speed;
	}

	// ---- health
	public float m_21223_() {
		return this.f_19804_.m_135370_(f_20961_);
	}

	public void m_21153_(float health) {
		this.f_19804_.m_135381_(f_20961_, Math.max(0.0F, Math.min(health, this.m_21233_())));
	}

	public float m_21233_() {
		return attributes == null ? 20.0F : (float) m_21133_(Attributes.f_22276_);
	}

	public void m_5634_(float amount) {
		float h = this.m_21223_();
		if (h > 0.0F)
			this.m_21153_(h + amount);
	}

	public boolean m_21224_() {
		return this.m_21223_() <= 0.0F;
	}

	@Override
	public boolean m_6084_() {
		return !this.m_146910_() && this.m_21223_() > 0.0F;
	}

	public float m_6103_() {
		return absorptionAmount;
	}

	public void m_7911_(float amount) {
		this.absorptionAmount = Math.max(0.0F, amount);
	}

	// ---- damage and death
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Unlike Minecraft, this stub has no shield blocking, no helmet damage from falling blocks
		// and no totem check before death.
		if (!ForgeHooks.onLivingAttack(this, source, amount))
			return false;
		if (this.m_6673_(source))
			return false;
		if (this.f_19853_.m_5776_())
			return false;
		if (this.m_21224_())
			return false;
		if (source.m_19384_() && this.m_21023_(MobEffects.f_19607_))
			return false;
		boolean full = true;
		if (this.f_19802_ > 10) {
			if (amount <= this.f_20898_)
				return false;
			this.m_6475_(source, amount - this.f_20898_);
			this.f_20898_ = amount;
			full = false;
		} else {
			this.f_20898_ = amount;
			this.f_19802_ = 20;
			this.m_6475_(source, amount);
			this.f_20917_ = 10;
			this.f_20916_ = this.f_20917_;
		}
		this.f_19864_ = true;
		Entity attacker = source.m_7639_();
		if (attacker instanceof LivingEntity living && attacker != this)
			this.m_6703_(living);
		Entity direct = source.m_7640_();
		if (full && direct != null && direct != this && !source.m_19372_()) {
			double dx = direct.m_20185_() - this.m_20185_();
			double dz = direct.m_20189_() - this.m_20189_();
			if (dx * dx + dz * dz >= 1.0E-8D)
				this.m_147240_(0.4D, dx, dz);
		}
		if (attacker instanceof LivingEntity living)
			living.m_21335_(this);
		if (this.m_21224_()) {
			this.playSound(this.m_5592_());
			this.m_6667_(source);
		} else if (full) {
			this.playSound(this.m_7975_(source));
		}
		return true;
	}

	protected void m_6475_(DamageSource source, float amount) {
		if (this.m_6673_(source))
			return;
		// Minecraft also wears down armour, applies enchantment protection and fires Forge's
		// living-damage event after absorption. None of these happen here.
		amount = ForgeHooks.onLivingHurt(this, source, amount);
		if (amount <= 0)
			return;
		if (!source.m_19376_())
			amount = net.minecraft.world.damagesource.CombatRules.m_19272_(amount, (float) this.m_21230_(),
					this.m_21204_().m_22171_(Attributes.f_22285_) ? (float) this.m_21133_(Attributes.f_22285_) : 0.0F);
		if (this.m_21023_(MobEffects.f_19606_) && source != DamageSource.f_19317_) {
			int resistance = (this.m_21124_(MobEffects.f_19606_).m_19564_() + 1) * 5;
			amount = Math.max(amount * (25 - resistance) / 25.0F, 0.0F);
		}
		float absorbed = Math.min(amount, this.m_6103_());
		this.m_7911_(this.m_6103_() - absorbed);
		amount -= absorbed;
		if (amount != 0.0F)
			this.m_21153_(this.m_21223_() - amount);
	}

	public void m_6667_(DamageSource source) {
		if (ForgeHooks.onLivingDeath(this, source))
			return;
		// Minecraft also credits the killer, broadcasts the death entity event and sets the dying
		// pose. This stub only marks the entity dead and drops its loot.
		if (!this.m_146910_() && !this.f_20890_) {
			this.f_20890_ = true;
			if (!this.f_19853_.m_5776_())
				this.m_6668_(source);
		}
	}

	protected void m_6668_(DamageSource source) {
		// Looting is fixed at 0, and no loot table, experience or Forge drops event takes part,
		// unlike Minecraft's death drops.
		this.m_7472_(source, 0, this.lastHurtByMob instanceof Player);
		this.m_5907_();
	}

	protected void m_5907_() {
	}

	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
	}

	protected void m_6153_() {
		++this.f_20919_;
		if (this.f_20919_ >= 20 && !this.f_19853_.m_5776_() && !this.m_146910_())
			this.m_142687_(RemovalReason.KILLED);
	}

	@Override
	public void m_6074_() {
		this.m_6469_(DamageSource.f_19317_, Float.MAX_VALUE);
	}

	@Nullable
	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	public int m_21213_() {
		return lastHurtByMobTimestamp;
	}

	public void m_6703_(@Nullable LivingEntity entity) {
		this.lastHurtByMob = entity;
		this.lastHurtByMobTimestamp = this.f_19797_;
	}

	@Nullable
	public Entity m_21214_() {
		return lastHurtMob;
	}

	public int m_21215_() {
		return lastHurtMobTimestamp;
	}

	public void m_21335_(Entity entity) {
		this.lastHurtMob = entity;
		this.lastHurtMobTimestamp = this.f_19797_;
	}

	@Nullable
	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent m_5592_() {
		return null;
	}

	protected float m_6121_() {
		return 1.0F;
	}

	public float m_6100_() {
		return 1.0F;
	}

	public SoundSource m_5720_() {
		return SoundSource.NEUTRAL;
	}

	private void playSound(@Nullable SoundEvent sound) {
		if (sound != null && !this.m_20067_())
			this.f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, this.m_5720_(), this.m_6121_(), this.m_6100_());
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public boolean m_6162_() {
		return false;
	}

	public boolean m_6107_() {
		return this.m_21224_();
	}

	/**
	 * Only the level and the 128-block range are checked. Minecraft also traces a ray between the
	 * two entities' eyes, so blocks can break sight.
	 */
	public boolean m_142582_(Entity other) {
		return other.f_19853_ == this.f_19853_ && this.m_20280_(other) < 128.0D * 128.0D;
	}

	public int m_21234_() {
		return arrowCount;
	}

	public void m_21317_(int count) {
		this.arrowCount = count;
	}

	/**
	 * In Minecraft, Forge fires a knockback event first that can change or cancel the push. This
	 * stub fires none.
	 */
	public void m_147240_(double strength, double x, double z) {
		strength *= 1.0D - m_21133_(Attributes.f_22278_);
		if (strength > 0.0D) {
			this.f_19864_ = true;
			double len = Math.sqrt(x * x + z * z);
			if (len < 1.0E-4D)
				return;
			Vec3 dm = this.m_20184_();
			this.m_20334_(dm.f_82479_ / 2.0D - x / len * strength, this.m_20096_() ? Math.min(0.4D, dm.f_82480_ / 2.0D + strength) : dm.f_82480_,
					dm.f_82481_ / 2.0D - z / len * strength);
		}
	}

	// ---- effects
	public boolean m_7292_(MobEffectInstance effect) {
		return this.m_147207_(effect, null);
	}

	public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
		if (!this.m_7301_(effect))
			return false;
		MobEffectInstance old = this.activeEffects.get(effect.m_19544_());
		if (old == null) {
			this.activeEffects.put(effect.m_19544_(), effect);
			this.onEffectAdded(effect, source);
			return true;
		} else if (old.m_19558_(effect)) {
			this.onEffectUpdated(old, true, source);
			return true;
		}
		return false;
	}

	/**
	 * Always true in this stub. Minecraft refuses regeneration and poison for undead mobs and lets
	 * Forge veto the effect.
	 */
	public boolean m_7301_(MobEffectInstance effect) {
		return true;
	}

	public void m_147215_(MobEffectInstance effect, @Nullable Entity source) {
		if (this.m_7301_(effect)) {
			MobEffectInstance old = this.activeEffects.put(effect.m_19544_(), effect);
			if (old == null)
				this.onEffectAdded(effect, source);
			else
				this.onEffectUpdated(effect, true, source);
		}
	}

	public boolean m_21023_(MobEffect effect) {
		return this.activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return this.activeEffects.get(effect);
	}

	public Collection<MobEffectInstance> m_21220_() {
		return this.activeEffects.values();
	}

	public Map<MobEffect, MobEffectInstance> m_21221_() {
		return this.activeEffects;
	}

	@Nullable
	public MobEffectInstance m_6234_(@Nullable MobEffect effect) {
		return this.activeEffects.remove(effect);
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance inst = this.m_6234_(effect);
		if (inst != null) {
			this.onEffectRemoved(inst);
			return true;
		}
		return false;
	}

	public boolean m_21219_() {
		if (this.f_19853_.m_5776_())
			return false;
		boolean any = false;
		for (MobEffect effect : new ArrayList<>(this.activeEffects.keySet()))
			any |= this.m_21195_(effect);
		return any;
	}

	protected void onEffectAdded(MobEffectInstance effect, @Nullable Entity source) {
		if (!this.f_19853_.m_5776_())
			effect.m_19544_().m_6385_(this, this.m_21204_(), effect.m_19564_());
	}

	protected void onEffectUpdated(MobEffectInstance effect, boolean reapply, @Nullable Entity source) {
		if (reapply && !this.f_19853_.m_5776_()) {
			MobEffect e = effect.m_19544_();
			e.m_6386_(this, this.m_21204_(), effect.m_19564_());
			e.m_6385_(this, this.m_21204_(), effect.m_19564_());
		}
	}

	protected void onEffectRemoved(MobEffectInstance effect) {
		if (!this.f_19853_.m_5776_()) {
			effect.m_19544_().m_6386_(this, this.m_21204_(), effect.m_19564_());
			if (this.m_21223_() > this.m_21233_())
				this.m_21153_(this.m_21233_());
		}
	}

	protected void m_21217_() {
		this.m_6842_(this.activeEffects.containsKey(MobEffects.f_19609_));
		for (MobEffect effect : new ArrayList<>(this.activeEffects.keySet())) {
			MobEffectInstance inst = this.activeEffects.get(effect);
			if (inst == null)
				continue;
			if (!inst.m_19552_(this, () -> this.onEffectUpdated(inst, true, null))) {
				if (!this.f_19853_.m_5776_() && this.activeEffects.get(effect) == inst) {
					this.activeEffects.remove(effect);
					this.onEffectRemoved(inst);
				}
			}
		}
	}

	// ---- equipment
	public Iterable<ItemStack> m_6168_() {
		return List.of(armorItems);
	}

	public Iterable<ItemStack> m_6167_() {
		return List.of(handItems);
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems[slot.m_20749_()] : armorItems[slot.m_20749_()];
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (stack == null)
			stack = ItemStack.f_41583_;
		if (slot.m_20743_() == EquipmentSlot.Type.HAND)
			handItems[slot.m_20749_()] = stack;
		else
			armorItems[slot.m_20749_()] = stack;
	}

	public HumanoidArm m_5737_() {
		return HumanoidArm.RIGHT;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	/**
	 * Empty here. Minecraft sends an entity event so that clients show the item breaking.
	 */
	public void m_21166_(EquipmentSlot slot) {
	}

	public ItemStack m_21205_() {
		return this.m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return this.m_6844_(EquipmentSlot.OFFHAND);
	}

	/** The attribute modifiers of what is worn or held follow the equipment (checked each server tick). */
	private void applyEquipmentChanges() {
		if (this.f_19853_.m_5776_())
			return;
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack now = this.m_6844_(slot);
			ItemStack last = this.lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
			if (now.m_41619_() == last.m_41619_() && now.m_41720_() == last.m_41720_() && java.util.Objects.equals(now.m_41783_(), last.m_41783_()))
				continue;
			if (!last.m_41619_())
				last.m_41638_(slot).forEach((attribute, modifier) -> {
					AttributeInstance inst = this.m_21051_(attribute);
					if (inst != null)
						inst.m_22130_(modifier);
				});
			if (!now.m_41619_())
				now.m_41638_(slot).forEach((attribute, modifier) -> {
					AttributeInstance inst = this.m_21051_(attribute);
					if (inst != null) {
						inst.m_22130_(modifier);
						inst.m_22125_(modifier);
					}
				});
			this.lastEquipment.put(slot, now.m_41777_());
		}
	}

	// ---- swinging, jumping
	public void m_6674_(InteractionHand hand) {
		this.m_21011_(hand, false);
	}

	/**
	 * Minecraft bases the swing length on haste and mining fatigue and sends an animation packet
	 * to watching players. This stub uses a fixed 6-tick swing and sends nothing.
	 */
	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		if (!this.f_20911_ || this.f_20913_ >= 3 || this.f_20913_ < 0) {
			this.f_20913_ = -1;
			this.f_20911_ = true;
			this.f_20912_ = hand;
		}
	}

	protected void m_21203_() {
		if (this.f_20911_) {
			++this.f_20913_;
			if (this.f_20913_ >= 6) {
				this.f_20913_ = 0;
				this.f_20911_ = false;
			}
		} else {
			this.f_20913_ = 0;
		}
		this.f_20921_ = (float) this.f_20913_ / 6.0F;
	}

	/**
	 * partialTicks is ignored, so there is none of Minecraft's interpolation between the last and
	 * the current tick.
	 */
	public float m_21324_(float partialTicks) {
		return this.f_20921_;
	}

	public void m_6862_(boolean jumping) {
		this.f_20899_ = jumping;
	}

	/**
	 * Fixed at 0.42 here, without Minecraft's block jump factor. The jump below also leaves out
	 * the sprinting boost.
	 */
	protected float m_6118_() {
		return 0.42F;
	}

	protected void m_6135_() {
		double jump = this.m_6118_();
		if (this.m_21023_(MobEffects.f_19603_))
			jump += 0.1F * (this.m_21124_(MobEffects.f_19603_).m_19564_() + 1);
		Vec3 dm = this.m_20184_();
		this.m_20334_(dm.f_82479_, jump, dm.f_82481_);
		this.f_19864_ = true;
		ForgeHooks.onLivingJump(this);
	}

	// ---- item use
	public void m_6672_(InteractionHand hand) {
		ItemStack stack = this.m_21120_(hand);
		if (!stack.m_41619_() && !this.m_6117_()) {
			int duration = ForgeEventFactory.onItemUseStart(this, stack, stack.m_41720_().m_8105_(stack));
			if (duration <= 0)
				return;
			this.f_20935_ = stack;
			this.f_20936_ = duration;
			this.usedHand = hand;
			this.usingItem = true;
		}
	}

	public boolean m_6117_() {
		return this.usingItem;
	}

	public InteractionHand m_7655_() {
		return this.usedHand;
	}

	public ItemStack m_21211_() {
		return this.f_20935_;
	}

	public int m_21212_() {
		return this.f_20936_;
	}

	public int m_21252_() {
		return this.m_6117_() ? this.f_20935_.m_41720_().m_8105_(this.f_20935_) - this.f_20936_ : 0;
	}

	protected void m_21329_() {
		if (this.m_6117_()) {
			if (this.m_21120_(this.usedHand) == this.f_20935_) {
				this.f_20935_.m_41720_().m_5929_(this.f_19853_, this, this.f_20935_, this.f_20936_);
				if (--this.f_20936_ == 0 && !this.f_19853_.m_5776_())
					this.m_8095_();
			} else {
				this.m_5810_();
			}
		}
	}

	protected void m_8095_() {
		if (!this.f_20935_.m_41619_() && this.m_6117_()) {
			this.f_20936_ = 0;
			ItemStack copy = this.f_20935_.m_41777_();
			ItemStack result = this.f_20935_.m_41720_().m_5922_(this.f_20935_, this.f_19853_, this);
			result = ForgeEventFactory.onItemUseFinish(this, copy, this.f_20936_, result);
			if (result != this.f_20935_)
				this.m_21008_(this.usedHand, result);
			this.m_5810_();
		}
	}

	public void m_5810_() {
		this.f_20935_ = ItemStack.f_41583_;
		this.f_20936_ = 0;
		this.usingItem = false;
	}

	public void m_21253_() {
		if (!this.f_20935_.m_41619_())
			this.f_20935_.m_41720_().m_5551_(this.f_20935_, this.f_19853_, this, this.f_20936_);
		this.m_5810_();
	}

	public ItemStack m_5584_(Level level, ItemStack stack) {
		Item item = stack.m_41720_();
		if (item.m_41472_()) {
			FoodProperties food = item.m_41473_();
			if (food != null && !level.m_5776_())
				for (Pair<MobEffectInstance, Float> p : food.m_38749_())
					if (p.getFirst() != null && level.m_5822_().nextFloat() < p.getSecond())
						this.m_7292_(new MobEffectInstance(p.getFirst()));
			if (!(this instanceof Player player && player.m_150110_().f_35937_))
				stack.m_41774_(1);
		}
		return stack;
	}

	// ---- tick
	@Override
	public void m_8119_() {
		if (ForgeHooks.onLivingUpdate(this))
			return;
		super.m_8119_();
		this.applyEquipmentChanges();
		this.m_21329_();
		if (!this.m_146910_())
			this.m_8107_();
		this.f_20883_ = this.m_146908_();
	}

	/**
	 * Minecraft's base tick also deals suffocation damage inside blocks and tracks air supply with
	 * drowning damage. Neither happens here.
	 */
	@Override
	public void m_6075_() {
		this.f_20921_ = (float) this.f_20913_ / 6.0F;
		super.m_6075_();
		if (this.m_6084_() && this.m_21223_() > this.m_21233_())
			this.m_21153_(this.m_21233_());
		if (this.f_20916_ > 0)
			--this.f_20916_;
		if (this.f_19802_ > 0)
			--this.f_19802_;
		if (this.m_21224_())
			this.m_6153_();
		if (this.lastHurtByMob != null && (!this.lastHurtByMob.m_6084_() || this.f_19797_ - this.lastHurtByMobTimestamp > 100))
			this.m_6703_(null);
		this.m_21217_();
		this.f_20884_ = this.f_20883_;
		this.f_20886_ = this.f_20885_;
	}

	public void m_8107_() {
		if (this.f_20899_ && this.m_20096_())
			this.m_6135_();
		if (this.m_6107_()) {
			this.f_20899_ = false;
			this.f_20900_ = 0.0F;
			this.f_20902_ = 0.0F;
		} else if (!this.f_19853_.m_5776_()) {
			this.m_6140_();
		}
		this.m_7023_(new Vec3(this.f_20900_, this.f_20901_, this.f_20902_));
		this.m_21203_();
		if (!this.f_19853_.m_5776_())
			this.m_6138_();
	}

	protected void m_6140_() {
	}

	/** Moves by the motion plus the walking input (strafe, forward) at the movement speed; gravity, drag and friction. */
	public void m_7023_(Vec3 input) {
		// Horizontal damping is a fixed 0.6 whatever the block below. Water, lava, slow falling
		// and elytra flight get no handling here, unlike Minecraft's travel.
		Vec3 dm = this.m_20184_();
		if (input.f_82479_ != 0 || input.f_82481_ != 0) {
			double speed = this.m_6113_();
			float rad = this.m_146908_() * ((float) Math.PI / 180F);
			double sin = Math.sin(rad), cos = Math.cos(rad);
			double len = Math.max(1.0D, Math.sqrt(input.f_82479_ * input.f_82479_ + input.f_82481_ * input.f_82481_));
			double sx = input.f_82479_ / len * speed, sz = input.f_82481_ / len * speed;
			dm = new Vec3(dm.f_82479_ + sx * cos - sz * sin, dm.f_82480_, dm.f_82481_ + sz * cos + sx * sin);
		}
		double dy = dm.f_82480_;
		if (this.m_21023_(MobEffects.f_19620_))
			dy += (0.05D * (this.m_21124_(MobEffects.f_19620_).m_19564_() + 1) - dy) * 0.2D;
		else if (!this.m_20068_())
			dy -= 0.08D;
		this.m_6478_(MoverType.SELF, new Vec3(dm.f_82479_, dy, dm.f_82481_));
		if (this.m_20096_() && dy < 0)
			dy = 0;
		Vec3 after = new Vec3(dm.f_82479_ * 0.6D, dy * 0.98D, dm.f_82481_ * 0.6D);
		if (Math.abs(after.f_82479_) < 0.003D && Math.abs(after.f_82480_) < 0.003D && Math.abs(after.f_82481_) < 0.003D)
			after = new Vec3(0, 0, 0);
		this.m_20256_(after);
	}

	protected void m_6138_() {
		// Minecraft filters with its push rules, such as spectators and shared vehicles, and
		// applies entity cramming damage. Here every pushable entity in the box is pushed.
		List<Entity> list = this.f_19853_.m_6249_(this, this.m_142469_(), e -> e.m_6094_());
		for (Entity e : list)
			this.m_7324_(e);
	}

	protected void m_7324_(Entity entity) {
		entity.m_7334_(this);
	}

	@Override
	public boolean m_6094_() {
		return this.m_6084_();
	}

	@Override
	public boolean m_6087_() {
		return !this.m_146910_();
	}

	// ---- save / load
	@Override
	public void m_7380_(CompoundTag tag) {
		// Only these four values are stored. Minecraft also saves attributes, active effects, the
		// brain and more, so in this stub those are lost on reload.
		tag.m_128347_("Health", this.m_21223_());
		tag.m_128347_("AbsorptionAmount", this.m_6103_());
		tag.m_128405_("HurtTime", this.f_20916_);
		tag.m_128405_("DeathTime", this.f_20919_);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		this.m_7911_((float) tag.m_128459_("AbsorptionAmount"));
		if (tag.m_128441_("Health"))
			this.m_21153_((float) tag.m_128459_("Health"));
		this.f_20916_ = tag.m_128451_("HurtTime");
		this.f_20919_ = tag.m_128451_("DeathTime");
	}

	public java.util.Random m_21187_() {
		return this.f_19796_;
	}

	public Brain<?> m_6274_() {
		return this.f_20939_;
	}
}
