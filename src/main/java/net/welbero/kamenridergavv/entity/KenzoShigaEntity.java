/*
 * A passive NPC that wanders, panics when needed, and never fights. On spawn, NpcSetProcedure runs
 * after the inherited spawn setup. On the server, a right click opens one of two text menus
 * through NetworkHooks.openGui. The entity's block position is sent as the menu's extra data so
 * that both sides build the same menu at the same place.
 */
package net.welbero.kamenridergavv.entity;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.welbero.kamenridergavv.procedures.NpcSetProcedure;
import net.welbero.kamenridergavv.world.inventory.TextToKenzoShiga2Menu;
import net.welbero.kamenridergavv.world.inventory.TextToKenzoShigaMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Kenzo Shiga, a researcher NPC. A right click opens his dialog; while sneaking, the second
 * dialog, with the combat data and the Bake challenge, opens instead.
 */
public class KenzoShigaEntity extends PathfinderMob {
	public KenzoShigaEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Takes the type from the KENZO_SHIGA registry entry; the packet itself is not read.
		this(KamenridergavvModEntities.KENZO_SHIGA.get(), world);
	}

	public KenzoShigaEntity(EntityType<? extends KenzoShigaEntity> type, Level world) {
		super(type, world);
		f_19793_ = 0.6F;
		f_21364_ = 0;
		m_21557_(false);
		m_21530_();
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Only action goals are added here, and no target goals. Panicking at speed 1.2 beats
		// strolling at 0.8, which beats looking at players within 8 blocks.
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.2));
		this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returns false for every distance; the argument is never read.
		return false;
	}

	@Override
	public double m_6049_() {
		// Constant offset, the same -0.35 that both Nierb Stomak entities use.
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
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The inherited spawn setup runs first, so NpcSetProcedure can change what that setup
		// left. The returned group data is passed through untouched.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		NpcSetProcedure.execute(this);
		return retval;
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The result is fixed up front from the level's m_5776_ flag. The super call's return
		// value is discarded, so this is what the caller always gets.
		InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
		super.m_6071_(sourceentity, hand);
		// Only the server-side player opens the menu. On the client, the check fails and nothing
		// is opened here; Forge sends the menu over instead.
		if (sourceentity instanceof ServerPlayer _ent) {
			// Read once, so the title, the server-side buffer and the position sent to the client
			// all agree.
			BlockPos _bpos = this.m_142538_();
			// Sneaking picks the second dialog (combat data and the Bake challenge).
			boolean second = sourceentity.m_6144_();
			NetworkHooks.openGui(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// The title uses the same captured flag as the menu, so a sneaking click gets
					// the TextToKenzoShiga2 title together with its matching menu.
					return new TextComponent(second ? "TextToKenzoShiga2" : "TextToKenzoShiga");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// A new buffer is made for each menu, holding only the block position. This is
					// the same data that openGui sends to the client from _bpos, so both menu
					// classes must read exactly one BlockPos.
					FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos);
					return second ? new TextToKenzoShiga2Menu(id, inventory, extraData) : new TextToKenzoShigaMenu(id, inventory, extraData);
				}
			}, _bpos);
		}
		return retval;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Same base values as the other NPC builders in this package, except that the last
		// attribute is 16.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
