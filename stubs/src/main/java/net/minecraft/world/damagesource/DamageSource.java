// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSource {
	public static final DamageSource f_19305_ = new DamageSource("inFire").m_19380_().m_19383_();
	public static final DamageSource f_19306_ = new DamageSource("lightningBolt");
	public static final DamageSource f_19307_ = new DamageSource("onFire").m_19380_().m_19383_();
	public static final DamageSource f_19308_ = new DamageSource("lava").m_19383_();
	public static final DamageSource f_19309_ = new DamageSource("hotFloor").m_19383_();
	public static final DamageSource f_19310_ = new DamageSource("inWall").m_19380_();
	public static final DamageSource f_19311_ = new DamageSource("cramming").m_19380_();
	public static final DamageSource f_19312_ = new DamageSource("drown").m_19380_();
	public static final DamageSource f_19313_ = new DamageSource("starve").m_19380_().m_19382_();
	public static final DamageSource f_19314_ = new DamageSource("cactus");
	public static final DamageSource f_19315_ = new DamageSource("fall").m_19380_();
	public static final DamageSource f_19316_ = new DamageSource("flyIntoWall").m_19380_();
	public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_().m_19381_();
	public static final DamageSource f_19318_ = new DamageSource("generic").m_19380_();
	public static final DamageSource f_19319_ = new DamageSource("magic").m_19380_().m_19389_();
	public static final DamageSource f_19320_ = new DamageSource("wither").m_19380_();

	public final String f_19326_;
	private boolean bypassArmor;
	private boolean bypassInvul;
	private boolean bypassMagic;
	private boolean isFireSource;
	private boolean isProjectile;
	private boolean isExplosion;
	private boolean isMagic;

	public DamageSource(String msgId) {
		this.f_19326_ = msgId;
	}

	public static DamageSource m_19370_(LivingEntity mob) {
		return new EntityDamageSource("mob", mob);
	}

	public static DamageSource m_19344_(Player player) {
		return new EntityDamageSource("player", player);
	}

	public static DamageSource m_19346_(AbstractArrow arrow, @Nullable Entity owner) {
		return new IndirectEntityDamageSource("arrow", arrow, owner).m_19366_();
	}

	public static DamageSource m_19361_(Entity projectile, @Nullable Entity owner) {
		return new IndirectEntityDamageSource("thrown", projectile, owner).m_19366_();
	}

	public static DamageSource m_19367_(Entity source, @Nullable Entity owner) {
		return new IndirectEntityDamageSource("indirectMagic", source, owner).m_19380_().m_19389_();
	}

	/**
	 * Unlike Minecraft, the result is not marked as scaling with difficulty. Only the explosion
	 * flag is set.
	 */
	public static DamageSource m_19358_(@Nullable net.minecraft.world.level.Explosion explosion) {
		LivingEntity source = explosion == null ? null : explosion.m_46079_();
		return source != null ? new EntityDamageSource("explosion.player", source).m_19375_() : new DamageSource("explosion").m_19375_();
	}

	public DamageSource m_19380_() {
		this.bypassArmor = true;
		return this;
	}

	public DamageSource m_19381_() {
		this.bypassInvul = true;
		return this;
	}

	public DamageSource m_19382_() {
		this.bypassMagic = true;
		return this;
	}

	public DamageSource m_19383_() {
		this.isFireSource = true;
		return this;
	}

	public DamageSource m_19389_() {
		this.isMagic = true;
		return this;
	}

	public DamageSource m_19366_() {
		this.isProjectile = true;
		return this;
	}

	public DamageSource m_19375_() {
		this.isExplosion = true;
		return this;
	}

	public boolean m_19376_() {
		return bypassArmor;
	}

	public boolean m_19378_() {
		return bypassInvul;
	}

	public boolean m_19379_() {
		return bypassMagic;
	}

	public boolean m_19384_() {
		return isFireSource;
	}

	public boolean m_19387_() {
		return isMagic;
	}

	public boolean m_19360_() {
		return isProjectile;
	}

	public boolean m_19372_() {
		return isExplosion;
	}

	public String m_19385_() {
		return f_19326_;
	}

	@Nullable
	public Entity m_7640_() {
		return this.m_7639_();
	}

	@Nullable
	public Entity m_7639_() {
		return null;
	}

	/**
	 * This always uses the plain key. Minecraft switches to the key ending in .player, with the
	 * victim's kill-credit entity as a second argument, when there is one.
	 */
	public Component m_6157_(LivingEntity victim) {
		return new TranslatableComponent("death.attack." + f_19326_, victim.m_5446_());
	}

	@Override
	public String toString() {
		return "DamageSource (" + f_19326_ + ")";
	}
}
