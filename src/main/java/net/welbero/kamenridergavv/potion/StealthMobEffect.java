/*
 * Neutral effect that, when applied, hands a visibility timer to entities implementing
 * ModelVisibleInterface. On each m_6742_ call it removes itself once gavv$allVisible reports
 * false. Its client renderer returns false from every should-method and draws nothing.
 */
package net.welbero.kamenridergavv.potion;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.welbero.kamenridergavv.interfaces.ModelVisibleInterface;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.client.EffectRenderer;

public class StealthMobEffect extends MobEffect {
	public StealthMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.kamenridergavv.stealth";
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// Entities without the interface get neither the timer nor the early removal.
		if (entity instanceof ModelVisibleInterface visible){
			// The value passed is this effect instance's m_19557_ times 20, so 100 becomes 2000.
			// The lookup needs the instance to be on the entity already when m_6385_ runs.
			visible.gavv$setAllVisible(entity.m_21124_(this).m_19557_() * 20);
		}
		super.m_6385_(entity, attributeMap, amplifier);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		if (entity instanceof ModelVisibleInterface visible){
			if (!visible.gavv$allVisible()){
				// This ties the effect's lifetime to the interface's flag rather than only to its
				// own duration.
				entity.m_21195_(this);
			}
		}

		super.m_6742_(entity, amplifier);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void initializeClient(Consumer<EffectRenderer> consumer) {
		consumer.accept(new EffectRenderer() {
			@Override
			public boolean shouldRender(MobEffectInstance effect) {
				return false;
			}

			@Override
			public boolean shouldRenderInvText(MobEffectInstance effect) {
				return false;
			}

			@Override
			public boolean shouldRenderHUD(MobEffectInstance effect) {
				return false;
			}

			@Override
			public void renderInventoryEffect(MobEffectInstance effect, EffectRenderingInventoryScreen<?> gui, PoseStack mStack, int x, int y, float z) {
			}

			@Override
			public void renderHUDEffect(MobEffectInstance instance, GuiComponent gui, PoseStack mStack, int x, int y, float z, float alpha) {
			}
		});
	}
}
