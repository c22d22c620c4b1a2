// Stand-in for Forge 40 (Minecraft 1.18.2): client render hooks of an item; nothing is drawn.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IItemRenderProperties {
	IItemRenderProperties DUMMY = new IItemRenderProperties() {
	};

	default HumanoidModel<?> getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> _default) {
		return null;
	}

	default BlockEntityWithoutLevelRenderer getItemStackRenderer() {
		Minecraft mc = Minecraft.m_91087_();
		// Builds a new renderer on each call; Forge returns the item renderer's shared one.
		return new BlockEntityWithoutLevelRenderer(mc.m_167982_(), mc.m_167973_());
	}
}
