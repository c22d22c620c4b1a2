// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Food level, saturation and exhaustion of a player; natural regeneration and starving as in survival. */
public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;
	private float exhaustionLevel;
	private int tickTimer;
	private int lastFoodLevel = 20;

	public void m_38707_(int food, float saturationModifier) {
		this.foodLevel = Math.min(food + this.foodLevel, 20);
		this.saturationLevel = Math.min(this.saturationLevel + food * saturationModifier * 2.0F, this.foodLevel);
	}

	public void eat(Item item, ItemStack stack, LivingEntity entity) {
		FoodProperties food = item.m_41473_();
		if (food != null)
			this.m_38707_(food.m_38744_(), food.m_38745_());
	}

	public void m_38710_(Player player) {
		Difficulty difficulty = player.f_19853_.m_46791_();
		this.lastFoodLevel = this.foodLevel;
		if (this.exhaustionLevel > 4.0F) {
			this.exhaustionLevel -= 4.0F;
			if (this.saturationLevel > 0.0F)
				this.saturationLevel = Math.max(this.saturationLevel - 1.0F, 0.0F);
			else if (difficulty != Difficulty.PEACEFUL)
				this.foodLevel = Math.max(this.foodLevel - 1, 0);
		}
		// Natural regeneration is always on here; the game reads the naturalRegeneration game
		// rule.
		boolean regen = true;
		if (regen && this.saturationLevel > 0.0F && player.m_36325_() && this.foodLevel >= 20) {
			++this.tickTimer;
			if (this.tickTimer >= 10) {
				float f = Math.min(this.saturationLevel, 6.0F);
				player.m_5634_(f / 6.0F);
				this.m_38703_(f);
				this.tickTimer = 0;
			}
		} else if (regen && this.foodLevel >= 18 && player.m_36325_()) {
			++this.tickTimer;
			if (this.tickTimer >= 80) {
				player.m_5634_(1.0F);
				this.m_38703_(6.0F);
				this.tickTimer = 0;
			}
		} else if (this.foodLevel <= 0) {
			++this.tickTimer;
			if (this.tickTimer >= 80) {
				if (player.m_21223_() > 10.0F || difficulty == Difficulty.HARD || player.m_21223_() > 1.0F && difficulty == Difficulty.NORMAL)
					player.m_6469_(DamageSource.f_19313_, 1.0F);
				this.tickTimer = 0;
			}
		} else {
			this.tickTimer = 0;
		}
	}

	public void m_38715_(CompoundTag tag) {
		if (tag.m_128441_("foodLevel")) {
			this.foodLevel = tag.m_128451_("foodLevel");
			this.tickTimer = tag.m_128451_("foodTickTimer");
			this.saturationLevel = (float) tag.m_128459_("foodSaturationLevel");
			this.exhaustionLevel = (float) tag.m_128459_("foodExhaustionLevel");
		}
	}

	public void m_38719_(CompoundTag tag) {
		tag.m_128405_("foodLevel", this.foodLevel);
		tag.m_128405_("foodTickTimer", this.tickTimer);
		tag.m_128347_("foodSaturationLevel", this.saturationLevel);
		tag.m_128347_("foodExhaustionLevel", this.exhaustionLevel);
	}

	public int m_38702_() {
		return foodLevel;
	}

	public int m_150380_() {
		return lastFoodLevel;
	}

	public boolean m_38721_() {
		return this.foodLevel < 20;
	}

	public void m_38703_(float exhaustion) {
		this.exhaustionLevel = Math.min(this.exhaustionLevel + exhaustion, 40.0F);
	}

	public float m_150381_() {
		return exhaustionLevel;
	}

	public float m_38722_() {
		return saturationLevel;
	}

	public void m_38705_(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void m_38717_(float saturation) {
		this.saturationLevel = saturation;
	}
}
