/*
 * Extends Player with an all-visible countdown, stored as a synced integer, and with input and
 * eating limits driven by capability flags. The countdown is registered after vanilla's entity
 * data and saved and loaded as "all_visible". It drops by one at the start of each tick and is
 * zeroed when no armor is worn. gavv$setAllVisible starts it, and gavv$allVisible reports it as on
 * while 20 or more ticks remain. isImmobile is forced true while AnimatedTick is set, and eat is
 * cut short while YamiKashi is positive.
 */
package net.welbero.kamenridergavv.mixins;

import net.welbero.kamenridergavv.init.KamenridergavvModItems;
import net.welbero.kamenridergavv.interfaces.ModelVisibleInterface;
import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity implements ModelVisibleInterface {
    /**
     * Defined with Player as owner, so its id is allocated among Player's synced entries. It must
     * get its default in defineSynchedData before any get or set.
     */
    @Unique private static final EntityDataAccessor<Integer> ALL_VISIBLE = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135028_);

    @Shadow public InventoryMenu f_36095_;

    protected PlayerMixin(EntityType<? extends LivingEntity> entityType, Level world) {
        super(entityType, world);
    }

    @Inject(method = "isImmobile", at = @At(value = "HEAD"), cancellable = true)
    public void isImmobile(CallbackInfoReturnable<Boolean> cir) {
        // When the flag is false, the return value is left alone and vanilla decides.
        boolean nmove = this.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).AnimatedTick;
        if (nmove) {
            cir.setReturnValue(true);
        }
    }

    @Shadow
    public abstract Inventory m_150109_();

    @Shadow
    public abstract ItemStack m_6844_(EquipmentSlot slot);

    /**
     * While YamiKashi is positive, eating anything other than YAMI_KASHI skips vanilla. m_36022_
     * is called with a matcher on the eaten item and a count of 1, and the rest of the stack is
     * returned.
     */
    @Inject(method = "eat", at = @At(value = "HEAD"), cancellable = true)
    public void eat(Level world, ItemStack itemstack, CallbackInfoReturnable<ItemStack> cir) {
        if (itemstack.m_41720_() != KamenridergavvModItems.YAMI_KASHI.get() && this.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables()).YamiKashi > 0) {
            this.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, this.f_36095_.m_39730_());
            cir.setReturnValue(itemstack);
        }
    }

    @Inject(method = "defineSynchedData", at = @At(value = "TAIL"), cancellable = true)
    protected void defineSynchedData(CallbackInfo ci) {
        // Injecting at TAIL keeps vanilla's definitions first. The starting value is 0, which
        // means off.
        this.f_19804_.m_135372_(ALL_VISIBLE, 0);
    }

    @Inject(method = "addAdditionalSaveData", at = @At(value = "TAIL"), cancellable = true)
    public void addAdditionalSaveData(CompoundTag compound, CallbackInfo ci) {
        compound.m_128405_("all_visible", this.f_19804_.m_135370_(ALL_VISIBLE));
    }

    @Inject(method = "readAdditionalSaveData", at = @At(value = "TAIL"), cancellable = true)
    public void readAdditionalSaveData(CompoundTag compound, CallbackInfo ci) {
        // The value is read only when the key exists, so saves without it keep the default of 0.
        if (compound.m_128441_("all_visible")) {
            this.f_19804_.m_135381_(ALL_VISIBLE, compound.m_128451_("all_visible"));
        }
    }

    @Inject(method = "tick", at = @At(value = "HEAD"))
    public void tick(CallbackInfo ci) {
        // The value never drops below 0. A value of 100 counts down to 19 after 81 ticks, at which
        // point gavv$allVisible turns false.
        this.f_19804_.m_135381_(ALL_VISIBLE, Math.max(this.f_19804_.m_135370_(ALL_VISIBLE) - 1, 0));
        // Slots are compared by identity with the shared empty stack. When all four armor slots
        // match, the countdown resets at once.
        if (m_6844_(EquipmentSlot.HEAD) == ItemStack.f_41583_ && m_6844_(EquipmentSlot.CHEST) == ItemStack.f_41583_ && m_6844_(EquipmentSlot.LEGS) == ItemStack.f_41583_ && m_6844_(EquipmentSlot.FEET) == ItemStack.f_41583_) {
            this.f_19804_.m_135381_(ALL_VISIBLE, 0);
        }
    }

    @Override
    public boolean gavv$allVisible() {
        // Integer division means 0 to 19 give false, and 20 and above give true.
        return this.f_19804_.m_135370_(ALL_VISIBLE) / 20 > 0;
    }

    @Override
    public void gavv$setAllVisible(int value) {
        // The value is stored as given; a negative value becomes 0 on the next tick.
        this.f_19804_.m_135381_(ALL_VISIBLE, value);
    }
}
