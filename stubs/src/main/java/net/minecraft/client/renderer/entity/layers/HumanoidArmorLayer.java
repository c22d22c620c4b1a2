// Stand-in for Minecraft 1.18.2 (host): asks each worn armor piece for its model (Forge's armor model hook) and texture and renders it; draws nothing.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
	private final A innerModel;
	private final A outerModel;

	public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel) {
		super(renderer);
		this.innerModel = innerModel;
		this.outerModel = outerModel;
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
			ItemStack stack = entity.m_6844_(slot);
			if (!(stack.m_41720_() instanceof ArmorItem armor) || armor.m_40402_() != slot)
				continue;
			A base = slot == EquipmentSlot.LEGS ? innerModel : outerModel;
			// Copies the pose but, unlike Minecraft, hides no model parts for the slot.
			this.m_117386_().m_102872_(base);
			String texture = armor.getArmorTexture(stack, entity, slot, null);
			if (texture == null)
				texture = "textures/models/armor/" + armor.m_40401_().m_6082_() + "_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + ".png";
			// Dye colour, the dyed overlay texture and enchantment glint are skipped, unlike
			// Minecraft.
			ForgeHooksClient.getArmorModel(entity, stack, slot, base).m_7695_(poseStack, buffer.m_6299_(RenderType.m_110458_(new ResourceLocation(texture))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
		}
	}
}
