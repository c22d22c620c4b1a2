// Stand-in for Minecraft 1.18.2 (host): hands an item to its own renderer; draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
	/** renderStatic: the item's own renderer (its render properties' BlockEntityWithoutLevelRenderer) renders it. */
	public void m_174269_(ItemStack stack, ItemTransforms.TransformType transformType, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, int seed) {
		if (!stack.m_41619_())
			stack.m_41720_().getRenderPropertiesInternal().getItemStackRenderer().m_108829_(stack, transformType, poseStack, buffer, light, overlay);
	}

	public void m_174243_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType transformType, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, Level level, int light, int overlay, int seed) {
		this.m_174269_(stack, transformType, light, overlay, poseStack, buffer, seed);
	}
}
