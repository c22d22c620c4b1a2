/*
 * Defines a tameable mob that mirrors a player. A synced string holds the copied player's name,
 * with "null" meaning none; it drives the display name and can be filled from a "SkullOwner"
 * persistent tag during the tick. A synced follow flag gates most AI goals, so clearing it leaves
 * mainly the melee and door goals active. Interaction follows the usual tameable pattern, then
 * every server-side interaction while the mob is not sneaking also goes to
 * BitterGavvNpcEatProcedure. While it has a target it keeps an effect applied and wears a
 * chestplate that is cleared once the effect ends.
 */
package net.welbero.kamenridergavv.entity;

import api.ankrya.hero_core_api.help.ConditionsToRun;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.interfaces.BitterGavvNpcInterface;
import net.welbero.kamenridergavv.procedures.BitterGavvNpcEatProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class CopyPlayerEntity extends TamableAnimal implements BitterGavvNpcInterface {

	/**
	 * Synced name of the copied player. The string "null" is the sentinel for an unset value, not
	 * a Java null.
	 */
	public static final EntityDataAccessor<String> PLAYER = SynchedEntityData.m_135353_(CopyPlayerEntity.class,
			EntityDataSerializers.f_135030_);

	/**
	 * Synced flag that the wrapped goals below check before they may start. It defaults to true
	 * and is flipped by setFollow.
	 */
	public static final EntityDataAccessor<Boolean> FOLLOW = SynchedEntityData.m_135353_(CopyPlayerEntity.class,
			EntityDataSerializers.f_135035_);

	/**
	 * Master UUID for BitterGavvNpcInterface. The save and load methods here neither write nor
	 * read it, so it is not restored from this entity's saved data.
	 */
	public UUID master;

	public CopyPlayerEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(KamenridergavvModEntities.COPY_PLAYER.get(), world);
	}

	/**
	 * Sets a step height of 0.6, gives no experience reward, keeps AI enabled and marks the mob
	 * persistent so it is not despawned.
	 */
	public CopyPlayerEntity(EntityType<CopyPlayerEntity> type, Level world) {
		super(type, world);
		f_19793_ = 0.6F;
		f_21364_ = 0;
		m_21557_(false);
		m_21530_();
	}

	/**
	 * Returns true for any persistent "texture" value other than the exact string "default".
	 */
	public boolean isSlimeArm() {
		String tex = getPersistentData().m_128461_("texture");
		
		return !tex.equals("default");
	}
	
	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lets path finding route through doors, which the two OpenDoorGoal entries below depend
		// on.
		this.m_21573_().m_26575_().m_77355_(true);
		// Each anonymous subclass that overrides canUse ANDs the FOLLOW flag with the normal
		// condition, so clearing FOLLOW stops that goal from starting.
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this) {
			@Override
			public boolean m_8036_() {
				return CopyPlayerEntity.this.f_19804_.m_135370_(FOLLOW) && super.m_8036_();
			}
		});
		this.f_21345_.m_25352_(3, new OwnerHurtByTargetGoal(this) {
			@Override
			public boolean m_8036_() {
				return CopyPlayerEntity.this.f_19804_.m_135370_(FOLLOW) && super.m_8036_();
			}
		});
		this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, (double) 1, (float) 10, (float) 2, false) {
			@Override
			public boolean m_8036_() {
				return CopyPlayerEntity.this.f_19804_.m_135370_(FOLLOW) && super.m_8036_();
			}
		});
        // Melee is the highest-priority goal and is not gated by FOLLOW, so the mob still fights
        // when following is off.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Reach is own width squared plus the target's width, not the target width
                // squared. With both widths at 0.6 this gives 0.36 + 0.6 = 0.96.
                double reach = (double)(this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
                
                return reach;
            }
        });
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1) {
			@Override
			public boolean m_8036_() {
				return CopyPlayerEntity.this.f_19804_.m_135370_(FOLLOW) && super.m_8036_();
			}
		});
		this.f_21345_.m_25352_(6, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(7, new OpenDoorGoal(this, false));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this) {
			@Override
			public boolean m_8036_() {
				return CopyPlayerEntity.this.f_19804_.m_135370_(FOLLOW) && super.m_8036_();
			}
		});
		this.f_21345_.m_25352_(9, new FloatGoal(this) {
			@Override
			public boolean m_8036_() {
				return CopyPlayerEntity.this.f_19804_.m_135370_(FOLLOW) && super.m_8036_();
			}
		});
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The defaults registered here are what a fresh entity holds until save data or the
		// setters replace them.
		this.f_19804_.m_135372_(PLAYER, "null");
		this.f_19804_.m_135372_(FOLLOW, true);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("copy_player", this.f_19804_.m_135370_(PLAYER));
		compound.m_128379_("follow", this.f_19804_.m_135370_(FOLLOW));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Keys are only applied when present, so data without them keeps the "null" name and
		// follow = true.
		if (compound.m_128441_("copy_player")) {
			this.f_19804_.m_135381_(PLAYER, compound.m_128461_("copy_player"));
		}
		if (compound.m_128441_("follow")) {
			this.f_19804_.m_135381_(FOLLOW, compound.m_128471_("follow"));
		}
	}
	
	public void setCopyPlayer(String player) {
		this.f_19804_.m_135381_(PLAYER, player);
	}

	public String getCopyPlayer() {
		return this.f_19804_.m_135370_(PLAYER);
	}
	
	public boolean hasTarget() {
		return this.m_5448_() != null;
	}

	/**
	 * Uses the Minecraft client singleton, so it must only be called on the client. A player skull
	 * with a profile uses the downloaded skin when the skin manager has one, otherwise the default
	 * skin chosen from the profile's id. Any other case uses the renderer's fixed texture for that
	 * skull type.
	 */
	public static RenderType getSkinRenderType(SkullBlock.Type skullType, @Nullable GameProfile profile) {
		ResourceLocation resourcelocation = SkullBlockRenderer.f_112519_.get(skullType);
		if (skullType == SkullBlock.Types.PLAYER && profile != null) {
			Minecraft minecraft = Minecraft.m_91087_();
			Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = minecraft.m_91109_().m_118815_(profile);
			return map.containsKey(MinecraftProfileTexture.Type.SKIN) ? RenderType.m_110458_(minecraft
					.m_91109_().m_118825_(map.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN))
					: RenderType.m_110458_(DefaultPlayerSkin.m_118627_(Player.m_36198_(profile)));
		} else {
			return RenderType.m_110464_(resourcelocation);
		}
	}

	@Override
	public Component m_5446_() {
		// Shows the copied name once it is set, and falls back to the normal entity name while it
		// is still the "null" sentinel.
		return getCopyPlayer() != null && !getCopyPlayer().equals("null") ? new TextComponent(getCopyPlayer())
				: super.m_5446_();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// "hj" is a countdown in the persistent data, lowered by 1 each tick until it reaches 0.
		// For example, 3 becomes 2, then 1, then 0, and then stays at 0.
		double hj = this.getPersistentData().m_128459_("hj");
		if (hj > 0) {
			this.getPersistentData().m_128347_("hj", (hj - 1));
		}
		// Copies the skull owner name only while no name is set, so a name that has already been
		// copied is never overwritten from this tag.
		if(getCopyPlayer().equals("null") && this.getPersistentData().m_128441_("SkullOwner")) {
			setCopyPlayer(this.getPersistentData().m_128461_("SkullOwner"));
		}
		if (hasTarget()) {
			// Reapplied every tick while a target exists, lasting 20 ticks at amplifier 0 with
			// particles and icon hidden. The effect therefore lapses about one second after the
			// target is lost.
			this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 20, 0, false, false));
		}
		if (this.m_21023_(MobEffects.f_19609_)) {
			// While the effect is active, the chest slot holds the NPC chestplate. ConditionsToRun
			// receives an action that empties the slot and a predicate that is true once the
			// effect is gone.
			this.m_8061_(EquipmentSlot.CHEST,
					new ItemStack(KamenridergavvModItems.BITTER_GAVV_TO_NPC_CHESTPLATE.get()));
			// clear the chest slot again once the effect has ended
			new ConditionsToRun(() -> this.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_), value -> !this.m_21023_(MobEffects.f_19609_));
		}
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Always false, so distance from players never causes despawning.
		return false;
	}

	@Override
	public double m_6049_() {
		return -0.35D;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.m_21120_(hand);
		// Starts from the usual side-dependent success result. Every branch below replaces it,
		// except a tamed mob used by someone other than its owner.
		InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
		Item item = itemstack.m_41720_();
		if (itemstack.m_41720_() instanceof SpawnEggItem) {
			retval = super.m_6071_(sourceentity, hand);
		} else if (this.f_19853_.m_5776_()) {
			retval = (this.m_21824_() && this.m_21830_(sourceentity)) || this.m_6898_(itemstack)
					? InteractionResult.m_19078_(this.f_19853_.m_5776_())
					: InteractionResult.PASS;
		} else {
			if (this.m_21824_()) {
				if (this.m_21830_(sourceentity)) {
					// Edible food heals by its nutrition value, while other accepted items heal a
					// flat 4. Both need the mob to be below max health.
					if (item.m_41472_() && this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
						this.m_142075_(sourceentity, hand, itemstack);
						this.m_5634_((float) item.m_41473_().m_38744_());
						retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
					} else if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
						this.m_142075_(sourceentity, hand, itemstack);
						this.m_5634_(4);
						retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
					} else {
						retval = super.m_6071_(sourceentity, hand);
					}
				}
			} else if (this.m_6898_(itemstack)) {
				this.m_142075_(sourceentity, hand, itemstack);
				// Taming succeeds on a 1-in-3 roll, and only if the Forge tame event is not
				// cancelled. Byte 7 marks success and byte 6 marks failure.
				if (this.f_19796_.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
					this.m_21828_(sourceentity);
					this.f_19853_.m_7605_(this, (byte) 7);
				} else {
					this.f_19853_.m_7605_(this, (byte) 6);
				}
				this.m_21530_();
				retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
			} else {
				retval = super.m_6071_(sourceentity, hand);
				if (retval == InteractionResult.SUCCESS || retval == InteractionResult.CONSUME)
					this.m_21530_();
			}
		}
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Entity entity = this;
		Level world = this.f_19853_;
		{
			// Runs after whatever result was chosen above, on the server only, when the entity is
			// not sneaking, so the procedure sees every such interaction.
			if (!entity.m_6144_() && !world.m_5776_()) {
				BitterGavvNpcEatProcedure.execute(world, x, y, z, entity, sourceentity, itemstack);
			}
		}
		return retval;
	}

	/**
	 * Flips FOLLOW rather than setting it, so each call toggles the gated goals on or off.
	 */
	public void setFollow() {
		this.f_19804_.m_135381_(FOLLOW, !this.f_19804_.m_135370_(FOLLOW));
	}

	public boolean getFollow() {
		return this.f_19804_.m_135370_(FOLLOW);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// The offspring gets only spawn finalization for breeding; the copied name, follow flag
		// and master are not passed on.
		CopyPlayerEntity retval = KamenridergavvModEntities.COPY_PLAYER.get().m_20615_(serverWorld);
		retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_142538_()),
				MobSpawnType.BREEDING, null, null);
		return retval;
	}

	@Override
	public boolean m_6898_(ItemStack stack) {
		List<Item> items = List.of();
		return items.contains(stack.m_41720_());
	}

	public static void init() {
	}

	/**
	 * In order, sets movement speed 0.3, max health 800, armor 0, attack damage 9 and follow range
	 * 16 on top of the base mob attributes.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 800);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 9);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	@Override
	public void setMaster(UUID player) {
		this.master = player;
	}

	@Override
	public UUID getMaster() {
		return this.master;
	}

}
