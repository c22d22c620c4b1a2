package net.welbero.kamenridergavv.mixins;

import net.welbero.kamenridergavv.interfaces.LEInterface;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives every living entity the freeze flag and the delayed attack of LEInterface.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity implements LEInterface {
    /**
     * The freeze flag is synced, because the client renderers read it to draw the ice texture.
     */
    @Unique private static final EntityDataAccessor<Boolean> FREEZE_EFFECT = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Ticks a freeze lasts before it wears off.
     */
    @Unique private static final int FREEZE_TICKS = 100;

    @Unique private int gavv$freezeTime = 0;
    @Unique private Runnable gavv$delayAttackRunnable = null;
    @Unique private boolean gavv$delayAttack = false;

    public LivingEntityMixin(EntityType<?> type, Level world) {
        super(type, world);
    }

    @Inject(method = "defineSynchedData", at = @At(value = "TAIL"))
    protected void defineSynchedData(CallbackInfo ci) {
        this.f_19804_.m_135372_(FREEZE_EFFECT, false);
    }

    /**
     * A queued delayed attack runs on the first tick after it is armed, then both are cleared, so
     * the entity can be marked again. A freeze holds the entity still and wears off after
     * FREEZE_TICKS.
     */
    @Inject(method = "tick", at = @At(value = "HEAD"))
    public void tick(CallbackInfo ci) {
        if (this.gavv$delayAttack) {
            Runnable attack = this.gavv$delayAttackRunnable;
            this.gavv$delayAttack = false;
            this.gavv$delayAttackRunnable = null;
            if (attack != null && !this.f_19853_.m_5776_())
                attack.run();
        }
        if (this.gavv$getFreezeEffect()) {
            this.m_20256_(this.m_20184_().m_82542_(0, 1, 0));
            if (!this.f_19853_.m_5776_() && ++this.gavv$freezeTime >= FREEZE_TICKS)
                this.gavv$setFreezeEffect(false);
        }
    }

    @Override
    public void gavv$setDelayAttackRunnable(Runnable r) {
        this.gavv$delayAttackRunnable = r;
    }

    @Override
    public void gavv$setDelayAttack(boolean b) {
        this.gavv$delayAttack = b;
    }

    /**
     * True while a delayed attack is queued and not yet run.
     */
    @Override
    public boolean gavv$DelayAttackMark() {
        return this.gavv$delayAttackRunnable != null;
    }

    @Override
    public void gavv$setFreezeEffect(boolean b) {
        this.gavv$freezeTime = 0;
        this.f_19804_.m_135381_(FREEZE_EFFECT, b);
    }

    @Override
    public boolean gavv$getFreezeEffect() {
        return this.f_19804_.m_135370_(FREEZE_EFFECT);
    }
}
