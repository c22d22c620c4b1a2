// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Base of all entities: position, motion, rotation, box, level, id/UUID, synched data, Forge persistent data and
 * capabilities, riding, removal. No collision with blocks: the motion is applied as it is.
 */
public abstract class Entity extends CapabilityProvider<Entity> implements CommandSource {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID f_19820_;
	public Level f_19853_;
	protected final Random f_19796_ = new Random();
	public int f_19797_;
	public float f_19793_;
	public boolean f_19794_;
	public int f_19802_;
	protected final SynchedEntityData f_19804_;
	public float f_19859_;
	public float f_19860_;
	public double f_19854_;
	public double f_19855_;
	public double f_19856_;
	protected boolean f_19861_;
	public boolean f_19864_;
	public float f_19789_;
	private Vec3 position = new Vec3(0, 0, 0);
	private double floorY = Double.NaN;
	private boolean internalMove;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private float yRot;
	private float xRot;
	private AABB bb;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private final java.util.Set<ServerPlayer> seenBy = new java.util.LinkedHashSet<>();
	private RemovalReason removalReason;
	private CompoundTag persistentData;
	/**
	 * These are plain fields here. Minecraft keeps them in the synched entity data so that clients
	 * see changes.
	 */
	private Component customName;
	private boolean customNameVisible;
	private boolean silent;
	private boolean noGravity;
	private boolean invulnerable;
	private boolean shiftKeyDown;
	private boolean sprinting;
	private boolean invisible;
	private int remainingFireTicks;
	protected boolean f_19798_;

	public Entity(EntityType<?> type, Level level) {
		super(Entity.class);
		this.type = type;
		this.f_19853_ = level;
		this.f_19820_ = UUID.randomUUID();
		this.f_19804_ = new SynchedEntityData(this);
		this.m_6034_(0, 0, 0);
		this.m_8097_();
		// Forge also posts an EntityConstructing event during construction. None is posted here.
		this.gatherCapabilities();
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	// ---- id, uuid
	public int m_142049_() {
		return id;
	}

	public void m_20234_(int id) {
		this.id = id;
	}

	public UUID m_142081_() {
		return f_19820_;
	}

	public void m_20084_(UUID uuid) {
		this.f_19820_ = uuid;
	}

	public String m_20149_() {
		return f_19820_.toString();
	}

	// ---- level, server
	public Level m_183503_() {
		return f_19853_;
	}

	@Nullable
	public MinecraftServer m_20194_() {
		return f_19853_ == null ? null : f_19853_.m_142572_();
	}

	// ---- synched data
	protected void m_8097_() {
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	public void m_7350_(EntityDataAccessor<?> key) {
	}

	// ---- position
	public double m_20185_() {
		return position.f_82479_;
	}

	public double m_20186_() {
		return position.f_82480_;
	}

	public double m_20189_() {
		return position.f_82481_;
	}

	public Vec3 m_20182_() {
		return position;
	}

	public BlockPos m_142538_() {
		return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_()));
	}

	public void m_6034_(double x, double y, double z) {
		if (!this.internalMove)
			this.floorY = y;
		this.position = new Vec3(x, y, z);
		float w = type == null ? 0.6F : type.m_20678_() / 2.0F;
		float h = type == null ? 1.8F : type.m_20679_();
		this.bb = new AABB(new Vec3(x - w, y, z - w), new Vec3(x + w, y + h, z + w));
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		this.f_19854_ = x;
		this.f_19855_ = y;
		this.f_19856_ = z;
		this.m_146922_(yRot);
		this.m_146926_(xRot);
		this.f_19859_ = yRot;
		this.f_19860_ = xRot;
		this.m_6034_(x, y, z);
	}

	public void m_20035_(BlockPos pos, float yRot, float xRot) {
		this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, xRot);
	}

	public void m_6027_(double x, double y, double z) {
		this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
	}

	public void m_6021_(double x, double y, double z) {
		this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
		for (Entity p : passengers)
			this.m_7332_(p);
	}

	public AABB m_142469_() {
		return bb;
	}

	public void m_20011_(AABB bb) {
		this.bb = bb;
	}

	public float m_20205_() {
		return type == null ? 0.6F : type.m_20678_();
	}

	public float m_20206_() {
		return type == null ? 1.8F : type.m_20679_();
	}

	public float m_20192_() {
		return m_20206_() * 0.85F;
	}

	public double m_20188_() {
		return m_20186_() + m_20192_();
	}

	public final Vec3 m_146892_() {
		return new Vec3(m_20185_(), m_20188_(), m_20189_());
	}

	public Vec3 m_20299_(float partialTicks) {
		return new Vec3(m_20185_(), m_20188_(), m_20189_());
	}

	public double m_20280_(Entity other) {
		return m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_());
	}

	public float m_20270_(Entity other) {
		return (float) Math.sqrt(m_20280_(other));
	}

	public double m_20275_(double x, double y, double z) {
		double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20238_(Vec3 v) {
		return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	// ---- motion
	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) {
		this.deltaMovement = new Vec3(x, y, z);
	}

	// ---- rotation
	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		if (Float.isFinite(yRot))
			this.yRot = yRot;
	}

	/**
	 * Clamps to -90..90, so 120 is stored as 90. Minecraft's setter keeps any finite value as
	 * given.
	 */
	public void m_146926_(float xRot) {
		if (Float.isFinite(xRot))
			this.xRot = Math.max(-90, Math.min(90, xRot));
	}

	public void m_5616_(float yHeadRot) {
	}

	public void m_5618_(float yBodyRot) {
	}

	public float m_6080_() {
		return 0;
	}

	public float m_5675_(float partialTicks) {
		return partialTicks == 1.0F ? yRot : f_19859_ + (yRot - f_19859_) * partialTicks;
	}

	public float m_5686_(float partialTicks) {
		return partialTicks == 1.0F ? xRot : f_19860_ + (xRot - f_19860_) * partialTicks;
	}

	public Vec3 m_20154_() {
		return m_20252_(1.0F);
	}

	public Vec3 m_20252_(float partialTicks) {
		float x = m_5686_(partialTicks) * ((float) Math.PI / 180F);
		float y = -m_5675_(partialTicks) * ((float) Math.PI / 180F);
		double cy = Math.cos(y), sy = Math.sin(y), cx = Math.cos(x), sx = Math.sin(x);
		return new Vec3(sy * cx, -sx, cy * cx);
	}

	public Direction m_6350_() {
		return Direction.m_122364_(m_146908_());
	}

	// ---- names
	public Component m_7755_() {
		return customName != null ? customName : new TranslatableComponent(type == null ? "entity.unknown" : type.m_20675_());
	}

	/**
	 * Returns the bare name. Minecraft adds team formatting, a hover showing the entity, and its
	 * UUID as click insertion.
	 */
	public Component m_5446_() {
		return m_7755_();
	}

	public void m_6593_(@Nullable Component name) {
		this.customName = name;
	}

	@Nullable
	public Component m_7770_() {
		return customName;
	}

	public boolean m_8077_() {
		return customName != null;
	}

	public void m_20340_(boolean visible) {
		this.customNameVisible = visible;
	}

	public boolean m_20151_() {
		return customNameVisible;
	}

	// ---- flags
	public boolean m_20067_() {
		return silent;
	}

	public void m_20225_(boolean silent) {
		this.silent = silent;
	}

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean m_20147_() {
		return invulnerable;
	}

	public void m_20331_(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean down) {
		this.shiftKeyDown = down;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public void m_6858_(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean m_20096_() {
		return f_19861_;
	}

	public void m_6853_(boolean onGround) {
		this.f_19861_ = onGround;
	}

	public boolean m_20069_() {
		return f_19798_;
	}

	/**
	 * Always false here. Minecraft reports whether the entity touches lava.
	 */
	public boolean m_20077_() {
		return false;
	}

	/**
	 * Fire Protection on a living entity's armour does not shorten the time here, as it does in
	 * Minecraft.
	 */
	public void m_20254_(int seconds) {
		this.remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	public void m_20095_() {
		this.remainingFireTicks = 0;
	}

	/**
	 * Ignores fire immunity, which makes Minecraft report false.
	 */
	public boolean m_6060_() {
		return remainingFireTicks > 0;
	}

	public boolean m_20145_() {
		return invisible;
	}

	public void m_6842_(boolean invisible) {
		this.invisible = invisible;
	}

	/**
	 * Skips Minecraft's team rule, under which teammates allowed to see friendly invisibles still
	 * see it.
	 */
	public boolean m_20177_(Player player) {
		return !player.m_5833_() && this.m_20145_();
	}

	public boolean m_6094_() {
		return false;
	}

	/**
	 * Minecraft skips entities that share a vehicle or have noPhysics set, and never asks m_6094_.
	 * Here only a direct rider pair is skipped, and a side moves only when its m_6094_ is true.
	 * For an entity 4 blocks away along x, d becomes 2 and each is pushed 0.05 apart.
	 */
	public void m_7334_(Entity other) {
		if (this.m_20363_(other) || other.m_20363_(this))
			return;
		double dx = other.m_20185_() - this.m_20185_();
		double dz = other.m_20189_() - this.m_20189_();
		double d = Math.max(Math.abs(dx), Math.abs(dz));
		if (d >= 0.01D) {
			d = Math.sqrt(d);
			dx /= d;
			dz /= d;
			double f = Math.min(1.0D, 1.0D / d);
			dx *= f * 0.05D;
			dz *= f * 0.05D;
			if (!this.m_20160_() && this.m_6094_())
				this.m_5997_(-dx, 0.0D, -dz);
			if (!other.m_20160_() && other.m_6094_())
				other.m_5997_(dx, 0.0D, dz);
		}
	}

	public void m_5997_(double x, double y, double z) {
		this.m_20256_(new Vec3(deltaMovement.f_82479_ + x, deltaMovement.f_82480_ + y, deltaMovement.f_82481_ + z));
		this.f_19864_ = true;
	}

	public boolean m_6072_() {
		return true;
	}

	// ---- tick
	public void m_8119_() {
		this.m_6075_();
	}

	public void m_6075_() {
		this.f_19854_ = m_20185_();
		this.f_19855_ = m_20186_();
		this.f_19856_ = m_20189_();
		this.f_19859_ = m_146908_();
		this.f_19860_ = m_146909_();
		if (vehicle != null && vehicle.m_146910_())
			this.m_8127_();
		if (f_19853_ != null) {
			net.minecraft.world.level.material.Fluid fluid = f_19853_.m_6425_(m_142538_()).m_76152_();
			this.f_19798_ = fluid == net.minecraft.world.level.material.Fluids.f_76193_ || fluid == net.minecraft.world.level.material.Fluids.f_76192_;
			if (this.f_19798_)
				this.remainingFireTicks = 0;
		}
		if (remainingFireTicks > 0) {
			if (remainingFireTicks % 20 == 0 && !f_19853_.m_5776_())
				this.m_6469_(DamageSource.f_19307_, 1.0F);
			remainingFireTicks--;
		}
		// Uses a fixed -128. Minecraft uses the level's minimum build height minus 64, which
		// equals -128 only where that minimum is -64.
		if (m_20186_() < -128)
			this.m_6088_();
		if (f_19853_ != null && !f_19853_.m_5776_())
			this.updateSeenBy();
		this.f_19797_++;
	}

	/** Players within 64 blocks in the same level see this entity: m_6452_ when one starts, m_6457_ when one stops. */
	private void updateSeenBy() {
		java.util.Set<ServerPlayer> now = new java.util.LinkedHashSet<>();
		if (!this.m_146910_())
			for (Player p : f_19853_.m_6907_())
				if (p instanceof ServerPlayer sp && sp != this && !sp.m_146910_() && sp.m_20280_(this) <= 64.0D * 64.0D)
					now.add(sp);
		for (ServerPlayer sp : new ArrayList<>(seenBy))
			if (!now.contains(sp)) {
				seenBy.remove(sp);
				this.m_6457_(sp);
			}
		for (ServerPlayer sp : now)
			if (seenBy.add(sp))
				this.m_6452_(sp);
	}

	protected void m_6088_() {
		this.m_146870_();
	}

	/**
	 * Moves by the motion. No block collision: the floor is the height the entity was last placed at (spawn, teleport,
	 * setPos from outside); a move never ends below it, and ending on it counts as on ground.
	 */
	public void m_6478_(MoverType type, Vec3 motion) {
		double ny = m_20186_() + motion.f_82480_;
		if (!Double.isNaN(floorY) && ny < floorY)
			ny = floorY;
		this.internalMove = true;
		try {
			this.m_6034_(m_20185_() + motion.f_82479_, ny, m_20189_() + motion.f_82481_);
		} finally {
			this.internalMove = false;
		}
		this.f_19861_ = Double.isNaN(floorY) || ny <= floorY;
	}

	// ---- damage, removal
	public boolean m_6469_(DamageSource source, float amount) {
		if (this.m_6673_(source))
			return false;
		this.f_19864_ = true;
		return false;
	}

	/**
	 * Unlike Minecraft, a removed entity is not treated as invulnerable, and a creative player's
	 * attack does not get through.
	 */
	public boolean m_6673_(DamageSource source) {
		return invulnerable && !source.m_19378_();
	}

	public void m_6074_() {
		this.m_142687_(RemovalReason.KILLED);
	}

	public void m_146870_() {
		this.m_142687_(RemovalReason.DISCARDED);
	}

	/**
	 * Only passengers are dismounted. Minecraft also makes this entity stop riding when the reason
	 * destroys it.
	 */
	public void m_142687_(RemovalReason reason) {
		if (this.removalReason == null)
			this.removalReason = reason;
		this.m_20153_();
		for (ServerPlayer sp : new ArrayList<>(seenBy)) {
			seenBy.remove(sp);
			this.m_6457_(sp);
		}
		if (reason.m_146965_())
			this.invalidateCaps();
	}

	public boolean m_146910_() {
		return removalReason != null;
	}

	@Nullable
	public RemovalReason m_146911_() {
		return removalReason;
	}

	public boolean m_6084_() {
		return !m_146910_();
	}

	@Nullable
	public ItemEntity m_19983_(ItemStack stack) {
		return this.m_20000_(stack, 0.0F);
	}

	@Nullable
	public ItemEntity m_20000_(ItemStack stack, float yOffset) {
		// Always adds the item to the level. Forge's Entity first puts it into the captured-drops
		// list when capture is on.
		if (stack.m_41619_() || f_19853_.m_5776_())
			return null;
		ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
		item.m_32060_();
		f_19853_.m_7967_(item);
		return item;
	}

	// ---- riding
	public boolean m_20329_(Entity vehicle) {
		return this.m_7998_(vehicle, false);
	}

	public boolean m_7998_(Entity vehicle, boolean force) {
		// The force flag is ignored. Without force, Minecraft also asks canRide and the vehicle's
		// canAddPassenger, and neither is checked here.
		if (vehicle == this.vehicle || vehicle == this)
			return false;
		for (Entity e = vehicle; e != null; e = e.vehicle)
			if (e == this)
				return false;
		if (!ForgeEventFactory.canMountEntity(this, vehicle, true))
			return false;
		if (this.m_20159_())
			this.m_8127_();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		vehicle.m_7332_(this);
		return true;
	}

	public void m_6038_() {
		if (this.vehicle != null) {
			Entity old = this.vehicle;
			if (!ForgeEventFactory.canMountEntity(this, old, false))
				return;
			this.vehicle = null;
			old.passengers.remove(this);
		}
	}

	public void m_8127_() {
		this.m_6038_();
	}

	public void m_20153_() {
		for (Entity p : new ArrayList<>(passengers))
			p.m_8127_();
	}

	@Nullable
	public Entity m_20202_() {
		return vehicle;
	}

	public boolean m_20159_() {
		return vehicle != null;
	}

	public boolean m_20160_() {
		return !passengers.isEmpty();
	}

	public List<Entity> m_20197_() {
		return List.copyOf(passengers);
	}

	@Nullable
	public Entity m_146895_() {
		return passengers.isEmpty() ? null : passengers.get(0);
	}

	public boolean m_20363_(Entity entity) {
		return passengers.contains(entity);
	}

	public void m_7332_(Entity passenger) {
		if (this.m_20363_(passenger))
			passenger.m_6034_(m_20185_(), m_20186_() + m_6048_() + passenger.m_6049_(), m_20189_());
	}

	public double m_6048_() {
		return m_20206_() * 0.75D;
	}

	public double m_6049_() {
		return 0.0D;
	}

	public void m_6083_() {
		this.m_20256_(new Vec3(0, 0, 0));
		this.m_8119_();
		if (vehicle != null)
			vehicle.m_7332_(this);
	}

	public boolean canBeRiddenInWater(Entity rider) {
		return true;
	}

	// ---- interaction
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public boolean m_6087_() {
		return false;
	}

	public void m_6452_(ServerPlayer player) {
	}

	public void m_6457_(ServerPlayer player) {
	}

	/**
	 * Returns null here. In Minecraft this is abstract, so each entity supplies its own spawn
	 * packet.
	 */
	@Nullable
	public Packet<?> m_5654_() {
		return null;
	}

	// ---- commands
	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, m_20182_(), new Vec2(m_146909_(), m_146908_()),
				f_19853_ instanceof ServerLevel sl ? sl : null, this.m_8088_(), m_7755_().getString(), m_5446_(), m_20194_(), this);
	}

	protected int m_8088_() {
		return 0;
	}

	@Override
	public void m_6352_(Component message, UUID sender) {
	}

	@Override
	public boolean m_6999_() {
		return false;
	}

	@Override
	public boolean m_7028_() {
		return false;
	}

	@Override
	public boolean m_6102_() {
		return false;
	}

	// ---- save / load
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public CompoundTag m_20240_(CompoundTag tag) {
		// Uses its own keys (PosX, MotionX, Yaw, UUID as a string, CustomName as plain text)
		// rather than Minecraft's Pos, Motion and Rotation lists, int-array UUID and JSON name.
		tag.m_128347_("PosX", m_20185_());
		tag.m_128347_("PosY", m_20186_());
		tag.m_128347_("PosZ", m_20189_());
		tag.m_128347_("MotionX", deltaMovement.f_82479_);
		tag.m_128347_("MotionY", deltaMovement.f_82480_);
		tag.m_128347_("MotionZ", deltaMovement.f_82481_);
		tag.m_128347_("Yaw", yRot);
		tag.m_128347_("Pitch", xRot);
		tag.m_128359_("UUID", f_19820_.toString());
		tag.m_128379_("Invulnerable", invulnerable);
		tag.m_128379_("NoGravity", noGravity);
		tag.m_128379_("Silent", silent);
		if (customName != null)
			tag.m_128359_("CustomName", customName.getString());
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData);
		tag.m_128365_("ForgeCaps", serializeCaps());
		this.m_7380_(tag);
		return tag;
	}

	public void m_20258_(CompoundTag tag) {
		this.m_7678_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"), (float) tag.m_128459_("Yaw"), (float) tag.m_128459_("Pitch"));
		this.m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
		if (tag.m_128441_("UUID"))
			this.f_19820_ = UUID.fromString(tag.m_128461_("UUID"));
		this.invulnerable = tag.m_128471_("Invulnerable");
		this.noGravity = tag.m_128471_("NoGravity");
		this.silent = tag.m_128471_("Silent");
		// The name comes back as plain text, so any formatting is lost on a round trip.
		if (tag.m_128441_("CustomName"))
			this.customName = new TextComponent(tag.m_128461_("CustomName"));
		if (tag.m_128441_("ForgeData"))
			this.persistentData = tag.m_128469_("ForgeData");
		if (tag.m_128441_("ForgeCaps"))
			this.deserializeCaps(tag.m_128469_("ForgeCaps"));
		this.m_7378_(tag);
	}

	protected void m_7378_(CompoundTag tag) {
	}

	protected void m_7380_(CompoundTag tag) {
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + String.format("%.2f", m_20185_())
				+ ", y=" + String.format("%.2f", m_20186_()) + ", z=" + String.format("%.2f", m_20189_()) + "]";
	}

	public enum RemovalReason {
		KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);

		private final boolean destroy;
		private final boolean save;

		RemovalReason(boolean destroy, boolean save) {
			this.destroy = destroy;
			this.save = save;
		}

		public boolean m_146965_() {
			return destroy;
		}

		public boolean m_146966_() {
			return save;
		}
	}
}
